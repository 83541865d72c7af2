/*
 * Gives typed access to the activity_user_category layout: a LinearLayout root, a header wrapped
 * in a nested HeaderLayoutBinding, a RecyclerView and a TextView. inflate passes the inflated root
 * to bind, which resolves header, rvUserCategory and tvCity in that order and builds an instance
 * only if all three exist.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class ActivityUserCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final RecyclerView rvUserCategory;

  @NonNull
  public final TextView tvCity;

  /**
   * Private, so bind is the only caller and every field it receives has already been null-checked.
   */
  private ActivityUserCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderLayoutBinding header, @NonNull RecyclerView rvUserCategory,
      @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.header = header;
    this.rvUserCategory = rvUserCategory;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the new root, not parent, reaches bind; a requested attachment
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCategoryBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's inner views are bound here by HeaderLayoutBinding, before the remaining
      // lookups; an exception from it passes straight out.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.rvUserCategory;
      RecyclerView rvUserCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvUserCategory == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      return new ActivityUserCategoryBinding((LinearLayout) rootView, binding_header,
          rvUserCategory, tvCity);
    }
    // For example, if tvCity alone is missing, the header has already been bound but is discarded,
    // and the message names tvCity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
