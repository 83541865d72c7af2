/*
 * Inflates the parking_item layout, or wraps an existing root, and exposes its LinearLayout root
 * with imgIcon, llParking, tvPAddress and tvPTitle as final fields. bind looks up those four ids
 * in that order and builds the binding only if all are found; otherwise it throws naming the first
 * missing one.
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

public final class ParkingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llParking;

  @NonNull
  public final TextView tvPAddress;

  @NonNull
  public final TextView tvPTitle;

  private ParkingItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull LinearLayout llParking, @NonNull TextView tvPAddress, @NonNull TextView tvPTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.llParking = llParking;
    this.tvPAddress = tvPAddress;
    this.tvPTitle = tvPTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root view that bind received, not llParking, which is a child found inside it.
    return rootView;
  }

  @NonNull
  public static ParkingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the item root; it is added to parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.parking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkingItemBinding bind(@NonNull View rootView) {
    int id;
    // If tvPAddress is missing, say, the break exits with id equal to R.id.tvPAddress and tvPTitle
    // is never searched.
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.llParking;
      LinearLayout llParking = ViewBindings.findChildViewById(rootView, id);
      if (llParking == null) {
        break missingId;
      }

      id = R.id.tvPAddress;
      TextView tvPAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPAddress == null) {
        break missingId;
      }

      id = R.id.tvPTitle;
      TextView tvPTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ParkingItemBinding((LinearLayout) rootView, imgIcon, llParking, tvPAddress,
          tvPTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
