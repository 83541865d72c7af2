/*
 * Binds the richieste_action_sheet layout, a root ConstraintLayout holding one RecyclerView,
 * rvReport. Each inflate method inflates the layout and passes it to bind, which returns a binding
 * only if rvReport is found under the root and otherwise throws with that id's resource name.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class RichiesteActionSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvReport;

  /**
   * Private; bind is the only caller, so rvReport is already known to be non-null.
   */
  private RichiesteActionSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvReport) {
    this.rootView = rootView;
    this.rvReport = rvReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RichiesteActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RichiesteActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the sheet's own root for bind; the parent only
    // supplies layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.richieste_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RichiesteActionSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break can only happen for R.id.rvReport, so that is the only id the
    // error can name.
    missingId: {
      id = R.id.rvReport;
      RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
      if (rvReport == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new RichiesteActionSheetBinding((ConstraintLayout) rootView, rvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
