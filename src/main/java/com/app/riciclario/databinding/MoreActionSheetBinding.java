/*
 * Inflates the more_action_sheet layout, or wraps an existing root, and gives typed access to its
 * ConstraintLayout root and five child views: imgClose, llMyNotices, rlAddNotice, rlCategory and
 * rlNear. bind resolves them one by one in that order and stops at the first one that is missing,
 * so a caller gets either a fully populated binding or a NullPointerException naming a single id.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class MoreActionSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llMyNotices;

  @NonNull
  public final RelativeLayout rlAddNotice;

  @NonNull
  public final LinearLayout rlCategory;

  @NonNull
  public final LinearLayout rlNear;

  private MoreActionSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
      @NonNull LinearLayout llMyNotices, @NonNull RelativeLayout rlAddNotice,
      @NonNull LinearLayout rlCategory, @NonNull LinearLayout rlNear) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llMyNotices = llMyNotices;
    this.rlAddNotice = rlAddNotice;
    this.rlCategory = rlCategory;
    this.rlNear = rlNear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the add below is the only attach step, and it runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.more_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreActionSheetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path with id still set.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llMyNotices;
      LinearLayout llMyNotices = ViewBindings.findChildViewById(rootView, id);
      if (llMyNotices == null) {
        break missingId;
      }

      id = R.id.rlAddNotice;
      RelativeLayout rlAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlAddNotice == null) {
        break missingId;
      }

      // The generic lookup is assigned to a LinearLayout, so a view of another type under this id
      // throws ClassCastException here.
      id = R.id.rlCategory;
      LinearLayout rlCategory = ViewBindings.findChildViewById(rootView, id);
      if (rlCategory == null) {
        break missingId;
      }

      id = R.id.rlNear;
      LinearLayout rlNear = ViewBindings.findChildViewById(rootView, id);
      if (rlNear == null) {
        break missingId;
      }

      return new MoreActionSheetBinding((ConstraintLayout) rootView, imgClose, llMyNotices,
          rlAddNotice, rlCategory, rlNear);
    }
    // Resolves the numeric id to its resource name so the message shows the id's name rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
