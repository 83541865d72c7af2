/*
 * Binds the points_garbages_action_sheet layout: a ConstraintLayout root with the LinearLayout
 * llNavigator, the RecyclerView rvGarbages and the TextView tvCName. Callers inflate through
 * either inflate method or call bind on an existing root; bind checks the three children in order
 * and stops at the first absent one. The returned object only hands out the views, and holds no
 * other state.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class PointsGarbagesActionSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llNavigator;

  @NonNull
  public final RecyclerView rvGarbages;

  @NonNull
  public final TextView tvCName;

  /**
   * Only bind calls this, so each argument has already been found non-null under the root.
   */
  private PointsGarbagesActionSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llNavigator, @NonNull RecyclerView rvGarbages,
      @NonNull TextView tvCName) {
    this.rootView = rootView;
    this.llNavigator = llNavigator;
    this.rvGarbages = rvGarbages;
    this.tvCName = tvCName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointsGarbagesActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointsGarbagesActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the layout's own root, which bind needs;
    // the parent, when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.points_garbages_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointsGarbagesActionSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error path below while
    // id still holds the id that failed, e.g. R.id.rvGarbages when llNavigator was found and
    // rvGarbages was not.
    missingId: {
      id = R.id.llNavigator;
      LinearLayout llNavigator = ViewBindings.findChildViewById(rootView, id);
      if (llNavigator == null) {
        break missingId;
      }

      id = R.id.rvGarbages;
      RecyclerView rvGarbages = ViewBindings.findChildViewById(rootView, id);
      if (rvGarbages == null) {
        break missingId;
      }

      id = R.id.tvCName;
      TextView tvCName = ViewBindings.findChildViewById(rootView, id);
      if (tvCName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new PointsGarbagesActionSheetBinding((ConstraintLayout) rootView, llNavigator,
          rvGarbages, tvCName);
    }
    // The error is a NullPointerException carrying the resource name, so a caller sees which id
    // the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
