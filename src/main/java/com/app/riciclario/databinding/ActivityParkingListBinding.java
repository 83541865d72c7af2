/*
 * Binds the activity_parking_list layout, rooted in a RelativeLayout, to typed final fields, with
 * the included header as a nested binding. Obtain an instance through inflate or bind. bind
 * resolves each required child by id in order and throws for the first one missing, so any binding
 * it returns has every field set.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class ActivityParkingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built by HeaderLayoutBinding.bind from the view under R.id.header, so header children are
   * reached through this object.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final LinearLayout llAddParking;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvParking;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityParkingListBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderLayoutBinding header, @NonNull LinearLayout llAddParking,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvParking,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.header = header;
    this.llAddParking = llAddParking;
    this.llEmpty = llEmpty;
    this.rvParking = rvParking;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of layout params; attaching is done below when asked for,
    // keeping the layout root as the view that gets bound.
    View root = inflater.inflate(R.layout.activity_parking_list, parent, false);
    // Calling with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The header is looked up first; if it and llEmpty are both absent, the error names header.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Executes only after the header view was found; its exceptions propagate directly.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.llAddParking;
      LinearLayout llAddParking = ViewBindings.findChildViewById(rootView, id);
      if (llAddParking == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rvParking;
      RecyclerView rvParking = ViewBindings.findChildViewById(rootView, id);
      if (rvParking == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The lookup result is assigned straight to SwipeRefreshLayout; a view of another type under
      // this id throws ClassCastException here instead of reaching the missing-view error.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; another root type throws ClassCastException here.
      return new ActivityParkingListBinding((RelativeLayout) rootView, binding_header, llAddParking,
          llEmpty, rvParking, swipeRefreshLayout);
    }
    // id still holds the failed lookup; getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
