/*
 * Wraps the activity_select_location layout with a recenter icon and a use-position container. It
 * holds the same two fields as ActivitySelectAddressBinding and runs the same lookups, but
 * inflates a different layout. bind builds the instance only when both views are found under a
 * RelativeLayout root, and otherwise it throws.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class ActivitySelectLocationBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRecenter;

  @NonNull
  public final LinearLayout llUsePosition;

  /**
   * Private; bind is its only caller and passes only views it has found.
   */
  private ActivitySelectLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRecenter, @NonNull LinearLayout llUsePosition) {
    this.rootView = rootView;
    this.ivRecenter = ivRecenter;
    this.llUsePosition = llUsePosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLocationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The layout ID is iv_recenter even though the field is ivRecenter, so renaming either side
      // needs the other kept in step.
      id = R.id.iv_recenter;
      ImageView ivRecenter = ViewBindings.findChildViewById(rootView, id);
      if (ivRecenter == null) {
        break missingId;
      }

      id = R.id.llUsePosition;
      LinearLayout llUsePosition = ViewBindings.findChildViewById(rootView, id);
      if (llUsePosition == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, or a ClassCastException is thrown.
      return new ActivitySelectLocationBinding((RelativeLayout) rootView, ivRecenter,
          llUsePosition);
    }
    // For example, a missing llUsePosition leaves id at R.id.llUsePosition, and the message ends
    // with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
