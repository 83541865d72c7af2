/*
 * Binds the activity_conferment_waste layout, whose root is a RelativeLayout, so getRoot and the
 * constructor use that type. bind finds two ImageViews, a ProgressBar, a nested RelativeLayout, a
 * RecyclerView and a TextView by id. It stops at the first absent one with a NullPointerException
 * that names it. No include is bound here, so every field is a plain view.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class ActivityConfermentWasteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A RelativeLayout child found by id, not the root; the two share a type, but getRoot returns
   * only rootView.
   */
  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RecyclerView rvWaste;

  @NonNull
  public final TextView tvError;

  private ActivityConfermentWasteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivFile, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlBack, @NonNull RecyclerView rvWaste, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFile = ivFile;
    this.progressBar = progressBar;
    this.rlBack = rlBack;
    this.rvWaste = rvWaste;
    this.tvError = tvError;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfermentWasteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfermentWasteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent, if any, only supplies layout params, and addView
    // attaches the root when asked.
    View root = inflater.inflate(R.layout.activity_conferment_waste, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfermentWasteBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Checks run ivBack, ivFile, progressBar, rlBack, rvWaste, tvError. If progressBar is absent,
    // rlBack onward are never searched and id ends as R.id.progressBar.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFile;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rvWaste;
      RecyclerView rvWaste = ViewBindings.findChildViewById(rootView, id);
      if (rvWaste == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Casting to RelativeLayout matches the root the layout should have; a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new ActivityConfermentWasteBinding((RelativeLayout) rootView, ivBack, ivFile,
          progressBar, rlBack, rvWaste, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
