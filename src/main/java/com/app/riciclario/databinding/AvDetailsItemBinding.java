/*
 * Binds the av_details_item layout, a LinearLayout root with the ImageView imgD and the TextView
 * tvDName, into a typed holder. The inflate overloads build the view tree and pass its root to
 * bind, which looks up each child and constructs the holder. A missing child aborts with an
 * exception rather than giving a partly filled holder.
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

public final class AvDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgD;

  @NonNull
  public final TextView tvDName;

  private AvDetailsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgD,
      @NonNull TextView tvDName) {
    this.rootView = rootView;
    this.imgD = imgD;
    this.tvDName = tvDName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here, and attaching happens in the next step only when
    // asked. This lets parent supply layout params without attaching the view twice.
    View root = inflater.inflate(R.layout.av_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvDetailsItemBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.imgD;
      ImageView imgD = ViewBindings.findChildViewById(rootView, id);
      if (imgD == null) {
        break missingId;
      }

      id = R.id.tvDName;
      TextView tvDName = ViewBindings.findChildViewById(rootView, id);
      if (tvDName == null) {
        break missingId;
      }

      return new AvDetailsItemBinding((LinearLayout) rootView, imgD, tvDName);
    }
    // getResourceName turns the failing id into its full resource name for the message. For
    // example, a missing tvDName yields a name ending in id/tvDName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
