/*
 * Binds the avstreet_item layout into a typed holder. Its LinearLayout root holds the ImageView
 * imgIcon, the LinearLayout llClick and the TextViews tvAddress and tvkm. inflate creates the view
 * tree and defers to bind, which checks the four children in order and only then builds the
 * holder, so no holder is returned with a null view.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class AvstreetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llClick;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvkm;

  private AvstreetItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull LinearLayout llClick, @NonNull TextView tvAddress, @NonNull TextView tvkm) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.llClick = llClick;
    this.tvAddress = tvAddress;
    this.tvkm = tvkm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvstreetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent, the root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvstreetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed here only for layout params. The root is added to parent by hand when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.avstreet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvstreetItemBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.llClick;
      LinearLayout llClick = ViewBindings.findChildViewById(rootView, id);
      if (llClick == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // tvkm is looked up last, so it is reported as missing only when imgIcon, llClick and
      // tvAddress were all found.
      id = R.id.tvkm;
      TextView tvkm = ViewBindings.findChildViewById(rootView, id);
      if (tvkm == null) {
        break missingId;
      }

      return new AvstreetItemBinding((LinearLayout) rootView, imgIcon, llClick, tvAddress, tvkm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
