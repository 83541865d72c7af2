/*
 * Binds the views of the activity_map_select layout, whose root is a RelativeLayout, to typed
 * final fields. inflate builds the tree and delegates to bind, which looks up each required child
 * in turn. bind then either builds the binding or throws for the first child that is missing.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class ActivityMapSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ImgSearch (an ImageView) and imgSearch (a TextView) differ only in the case of the first
   * letter and refer to different ids, so check the type when editing either one.
   */
  @NonNull
  public final ImageView ImgSearch;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView imgCurrentloc;

  @NonNull
  public final TextView imgSearch;

  @NonNull
  public final RelativeLayout rlSearch;

  private ActivityMapSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ImgSearch,
      @NonNull Button btnNext, @NonNull ImageView imgCurrentloc, @NonNull TextView imgSearch,
      @NonNull RelativeLayout rlSearch) {
    this.rootView = rootView;
    this.ImgSearch = ImgSearch;
    this.btnNext = btnNext;
    this.imgCurrentloc = imgCurrentloc;
    this.imgSearch = imgSearch;
    this.rlSearch = rlSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching is done separately below, so the
    // layout root is what gets bound.
    View root = inflater.inflate(R.layout.activity_map_select, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapSelectBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The order of lookups decides which id the error names: if ImgSearch and rlSearch are both
      // absent, the message names ImgSearch.
      id = R.id.ImgSearch;
      ImageView ImgSearch = ViewBindings.findChildViewById(rootView, id);
      if (ImgSearch == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.imgCurrentloc;
      ImageView imgCurrentloc = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrentloc == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      TextView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; another root type throws ClassCastException even
      // after all five lookups passed.
      return new ActivityMapSelectBinding((RelativeLayout) rootView, ImgSearch, btnNext,
          imgCurrentloc, imgSearch, rlSearch);
    }
    // Only reached through a break, with id holding the id that was not found; getResourceName
    // converts it to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
