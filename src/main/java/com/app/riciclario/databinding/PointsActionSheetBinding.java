/*
 * Binds the points_action_sheet layout, a root ConstraintLayout holding the RecyclerView rvFilter
 * and the TextView tvCName. Both inflate overloads funnel into bind, which looks up each child by
 * id in the order the fields are declared and returns a binding only when all are present,
 * otherwise throwing with the missing id's name.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class PointsActionSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final TextView tvCName;

  private PointsActionSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFilter, @NonNull TextView tvCName) {
    this.rootView = rootView;
    this.rvFilter = rvFilter;
    this.tvCName = tvCName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointsActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so they
    // stay unset until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointsActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.points_action_sheet, parent, false);
    // Attaching here, not in the inflater, keeps the inflated root as the value handed to bind;
    // inflating with attach set would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointsActionSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rvFilter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.tvCName;
      TextView tvCName = ViewBindings.findChildViewById(rootView, id);
      if (tvCName == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout, so bind expects
      // the root of this layout, not one of its children.
      return new PointsActionSheetBinding((ConstraintLayout) rootView, rvFilter, tvCName);
    }
    // Reached only through a break; getResourceName turns the int id into its resource name, e.g.
    // the entry for tvCName when rvFilter was found but tvCName was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
