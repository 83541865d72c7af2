/*
 * Binds the report_status_item layout: a LinearLayout root with the ImageView imgIcon, the
 * LinearLayout llClick and the TextViews tvDate, tvIdType and tvType. Inflate methods and direct
 * bind calls meet in bind, which resolves the five children by id in that order. When every lookup
 * succeeds it builds the binding, and otherwise it throws with the resource name of the first id
 * not found. Instances hold only these view references and are immutable once made.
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

public final class ReportStatusItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llClick;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIdType;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, after checking each view for null, so the fields are never null.
   */
  private ReportStatusItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull LinearLayout llClick, @NonNull TextView tvDate, @NonNull TextView tvIdType,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.llClick = llClick;
    this.tvDate = tvDate;
    this.tvIdType = tvIdType;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root, which bind requires; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.report_status_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportStatusItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null ends the block: with imgIcon, llClick and tvDate found but tvIdType missing,
    // id is R.id.tvIdType and tvType is never searched.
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

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvIdType;
      TextView tvIdType = ViewBindings.findChildViewById(rootView, id);
      if (tvIdType == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all five views were found; rootView must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ReportStatusItemBinding((LinearLayout) rootView, imgIcon, llClick, tvDate, tvIdType,
          tvType);
    }
    // The missing id's resource name goes into a NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
