/*
 * Gives typed access to the activity_splash layout's root RelativeLayout and its three required
 * children. inflate creates the tree, attaches it to a parent only when asked, and hands it to
 * bind. bind verifies each child by id and throws a NullPointerException naming the first missing
 * one.
 */
package com.app.riciclario.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView border;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RelativeLayout rlIcon;

  /**
   * The constructor is private and is only called by bind once all three lookups have succeeded,
   * so every field is non-null.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView border,
      @NonNull Button btnDone, @NonNull RelativeLayout rlIcon) {
    this.rootView = rootView;
    this.border = border;
    this.btnDone = btnDone;
    this.rlIcon = rlIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by a manual addView after inflation, which throws
    // NullPointerException if the parent is null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("NonConstantResourceId")
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the error code, while full success returns from
    // inside it.
    missingId: {
      id = R.id.border;
      ImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The id is rl_icon even though the field is named rlIcon.
      id = R.id.rl_icon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivitySplashBinding((RelativeLayout) rootView, border, btnDone, rlIcon);
    }
    // The message uses the id from the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
