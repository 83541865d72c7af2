/*
 * Inflates the notices_type_action_sheet layout, or wraps a given root, and keeps typed references
 * to its ConstraintLayout root, the four buttons btnClose, btnDetails, btnPickedUp and btnRemove,
 * and the tvTName text view. bind is the single place that resolves these ids; both inflate
 * overloads feed it, and it either returns a complete binding or throws.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class NoticesTypeActionSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final Button btnPickedUp;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final TextView tvTName;

  private NoticesTypeActionSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClose, @NonNull Button btnDetails, @NonNull Button btnPickedUp,
      @NonNull Button btnRemove, @NonNull TextView tvTName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDetails = btnDetails;
    this.btnPickedUp = btnPickedUp;
    this.btnRemove = btnRemove;
    this.tvTName = tvTName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticesTypeActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticesTypeActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used for layout parameters only; adding to it happens after
    // inflation and only if attachToParent is true.
    View root = inflater.inflate(R.layout.notices_type_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticesTypeActionSheetBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in field order, buttons first and tvTName last, and a break skips the
    // constructor with id left on the missing view.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDetails;
      Button btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btnPickedUp;
      Button btnPickedUp = ViewBindings.findChildViewById(rootView, id);
      if (btnPickedUp == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      Button btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.tvTName;
      TextView tvTName = ViewBindings.findChildViewById(rootView, id);
      if (tvTName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException instead of
      // the NullPointerException below.
      return new NoticesTypeActionSheetBinding((ConstraintLayout) rootView, btnClose, btnDetails,
          btnPickedUp, btnRemove, tvTName);
    }
    // Turns the numeric id into its resource name for the message, so only the first missing id is
    // reported even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
