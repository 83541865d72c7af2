/*
 * Wraps the activity_reuse_wall layout. It exposes a search field with its search and close icons,
 * back and more icons, a list, and category, error and title texts. The inflate overloads create
 * the tree and hand it to bind. bind looks up the nine views in declaration order and builds the
 * binding only when every one exists. None of these views is an included layout, so no nested
 * binding is created, and the root must be a LinearLayout.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class ActivityReuseWallBinding implements ViewBinding {
  /**
   * Root of the tree; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ImgClose;

  @NonNull
  public final ImageView ImgSearch;

  @NonNull
  public final EditText etSearchWall;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView rvWall;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private ActivityReuseWallBinding(@NonNull LinearLayout rootView, @NonNull ImageView ImgClose,
      @NonNull ImageView ImgSearch, @NonNull EditText etSearchWall, @NonNull ImageView ivBack,
      @NonNull ImageView ivMore, @NonNull RecyclerView rvWall, @NonNull TextView tvCategory,
      @NonNull TextView tvError, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ImgClose = ImgClose;
    this.ImgSearch = ImgSearch;
    this.etSearchWall = etSearchWall;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.rvWall = rvWall;
    this.tvCategory = tvCategory;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReuseWallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is left detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReuseWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return this layout's root; the optional
    // addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reuse_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReuseWallBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is assigned before each lookup so the block below the label can report whichever view
      // broke out.
      id = R.id.ImgClose;
      ImageView ImgClose = ViewBindings.findChildViewById(rootView, id);
      if (ImgClose == null) {
        break missingId;
      }

      id = R.id.ImgSearch;
      ImageView ImgSearch = ViewBindings.findChildViewById(rootView, id);
      if (ImgSearch == null) {
        break missingId;
      }

      id = R.id.etSearchWall;
      // findChildViewById is generic, so the declared type sets the cast; a view with this ID that
      // is not an EditText would throw a ClassCastException here instead of a missing-view error.
      EditText etSearchWall = ViewBindings.findChildViewById(rootView, id);
      if (etSearchWall == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rvWall;
      RecyclerView rvWall = ViewBindings.findChildViewById(rootView, id);
      if (rvWall == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast fails if the root is not a
      // LinearLayout.
      return new ActivityReuseWallBinding((LinearLayout) rootView, ImgClose, ImgSearch,
          etSearchWall, ivBack, ivMore, rvWall, tvCategory, tvError, tvTitle);
    }
    // For example, a layout lacking tvTitle passes the eight earlier checks, breaks with id equal
    // to R.id.tvTitle, and throws with that resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
