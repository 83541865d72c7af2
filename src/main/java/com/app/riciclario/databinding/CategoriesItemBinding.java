/*
 * Binds the categories_item layout: a LinearLayout root holding the imgCheck ImageView, the
 * llClick LinearLayout and the tvCName TextView. Both inflate overloads lead to bind, which
 * resolves the three children by ID in that order. It creates the instance only when all are
 * present, so every field it exposes is non-null.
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

public final class CategoriesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final LinearLayout llClick;

  @NonNull
  public final TextView tvCName;

  private CategoriesItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCheck,
      @NonNull LinearLayout llClick, @NonNull TextView tvCName) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.llClick = llClick;
    this.tvCName = tvCName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so its return value stays the layout's own root. When
   * attachToParent is true the view is added to parent afterwards, and a null parent then throws a
   * NullPointerException.
   */
  @NonNull
  public static CategoriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.categories_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesItemBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // id tracks the current lookup, so a break reports only the first missing child. With imgCheck
    // present but both llClick and tvCName absent, the message names llClick.
    missingId: {
      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.llClick;
      LinearLayout llClick = ViewBindings.findChildViewById(rootView, id);
      if (llClick == null) {
        break missingId;
      }

      id = R.id.tvCName;
      TextView tvCName = ViewBindings.findChildViewById(rootView, id);
      if (tvCName == null) {
        break missingId;
      }

      return new CategoriesItemBinding((LinearLayout) rootView, imgCheck, llClick, tvCName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
