/*
 * Gives typed access to the activity_points_map layout: a RelativeLayout root holding a CardView
 * and an included header. bind looks up both and wraps the header view in a HeaderLayoutBinding.
 * Both inflate overloads end in bind, so a missing view always surfaces as an exception naming its
 * id.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class ActivityPointsMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView filter;

  @NonNull
  public final HeaderLayoutBinding header;

  /**
   * Private; bind is the only caller and passes only views that passed their null checks.
   */
  private ActivityPointsMapBinding(@NonNull RelativeLayout rootView, @NonNull CardView filter,
      @NonNull HeaderLayoutBinding header) {
    this.rootView = rootView;
    this.filter = filter;
    this.header = header;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_points_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // filter is checked before header, so when both are missing the error names filter.
      id = R.id.filter;
      CardView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Reached only with a non-null header view, so HeaderLayoutBinding.bind is never handed null
      // from here.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ActivityPointsMapBinding((RelativeLayout) rootView, filter, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
