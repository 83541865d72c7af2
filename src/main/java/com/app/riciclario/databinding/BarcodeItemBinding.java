/*
 * Binds the barcode_item layout, a LinearLayout root containing the RecyclerView rvGarbageType and
 * the TextView tvName, into a typed holder. inflate creates the tree and passes its root to bind,
 * which finds both children and calls the private constructor. Nothing here sets an adapter or
 * text; the holder only exposes the views.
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

public final class BarcodeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGarbageType;

  @NonNull
  public final TextView tvName;

  private BarcodeItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGarbageType, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rvGarbageType = rvGarbageType;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies parent's layout params without attaching. Attachment
    // follows only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.barcode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeItemBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, reported if that view is missing.
    int id;
    missingId: {
      // rvGarbageType is checked before tvName, so if both are missing the message names
      // rvGarbageType.
      id = R.id.rvGarbageType;
      RecyclerView rvGarbageType = ViewBindings.findChildViewById(rootView, id);
      if (rvGarbageType == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new BarcodeItemBinding((LinearLayout) rootView, rvGarbageType, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
