/*
 * Gives typed access to the activity_street_mechanical layout: a LinearLayout root, four views,
 * and a header whose contents are wrapped in a nested HeaderLayoutBinding rather than held as a
 * plain view. inflate leads to bind, which checks the ids in order and binds the header as soon as
 * it is found. It builds an instance only when every lookup succeeded.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class ActivityStreetMechanicalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding rather than a view, built by HeaderLayoutBinding.bind from the view found under
   * R.id.header.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final LinearLayout llAddStreet;

  @NonNull
  public final RecyclerView rvStreetList;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvStreetTitle;

  private ActivityStreetMechanicalBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderLayoutBinding header, @NonNull LinearLayout llAddStreet,
      @NonNull RecyclerView rvStreetList, @NonNull TextView tvAddress,
      @NonNull TextView tvStreetTitle) {
    this.rootView = rootView;
    this.header = header;
    this.llAddStreet = llAddStreet;
    this.rvStreetList = rvStreetList;
    this.tvAddress = tvAddress;
    this.tvStreetTitle = tvStreetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreetMechanicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreetMechanicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root rather than parent; any
    // requested attachment follows by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_street_mechanical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreetMechanicalBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.header;
      // Only the existence of the header view is checked here; its inner views are left to
      // HeaderLayoutBinding.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception from HeaderLayoutBinding.bind leaves this method as it is, since only a null
      // lookup leads to the break; it also runs before llAddStreet and the rest are looked up.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.llAddStreet;
      LinearLayout llAddStreet = ViewBindings.findChildViewById(rootView, id);
      if (llAddStreet == null) {
        break missingId;
      }

      id = R.id.rvStreetList;
      RecyclerView rvStreetList = ViewBindings.findChildViewById(rootView, id);
      if (rvStreetList == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvStreetTitle;
      TextView tvStreetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStreetTitle == null) {
        break missingId;
      }

      return new ActivityStreetMechanicalBinding((LinearLayout) rootView, binding_header,
          llAddStreet, rvStreetList, tvAddress, tvStreetTitle);
    }
    // id holds whichever lookup failed first; for example, with rvStreetList and tvAddress both
    // absent, the message names rvStreetList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
