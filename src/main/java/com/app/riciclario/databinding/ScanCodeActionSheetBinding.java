/*
 * Binds the scan_code_action_sheet layout: a ConstraintLayout root with three ImageViews,
 * imgClose, imgScan and imgType. Inflating goes through either inflate method into bind, which
 * searches the root for each image by id in that order. All three found yields a binding, and the
 * first one absent ends bind with an exception naming its id.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class ScanCodeActionSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final ImageView imgType;

  /**
   * Only bind constructs this, after each ImageView lookup returned non-null.
   */
  private ScanCodeActionSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgScan, @NonNull ImageView imgType) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgScan = imgScan;
    this.imgType = imgType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanCodeActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanCodeActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the sheet's root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.scan_code_action_sheet, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanCodeActionSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null breaks out with id still set: if imgClose is found but imgScan is not, the
    // message names imgScan and imgType is never looked up.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgScan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.imgType;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ScanCodeActionSheetBinding((ConstraintLayout) rootView, imgClose, imgScan, imgType);
    }
    // getResourceName turns the failed int id into the resource name used in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
