/*
 * Wraps the activity_report_status layout with references to its header binding, progress bar,
 * list and error text. inflate builds the tree and passes it to bind. bind finds the four children
 * in a fixed order, starting with the header, and constructs the instance only when all of them
 * are present. Otherwise it throws an exception that names the first missing ID.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class ActivityReportStatusBinding implements ViewBinding {
  /**
   * Root of the tree, kept private; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvReportStatus;

  @NonNull
  public final TextView tvError;

  private ActivityReportStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderLayoutBinding header, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvReportStatus, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.header = header;
    this.progressBar = progressBar;
    this.rvReportStatus = rvReportStatus;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created without a parent to take layout params from and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root and not parent; attaching is
    // done separately, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportStatusBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The header is checked first, so a layout missing it fails before the progress bar or list
      // are examined.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Wrapping the header here means the header field exposes that layout's own binding rather
      // than a bare View.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvReportStatus;
      RecyclerView rvReportStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvReportStatus == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast throws a
      // ClassCastException.
      return new ActivityReportStatusBinding((RelativeLayout) rootView, binding_header,
          progressBar, rvReportStatus, tvError);
    }
    // For example, if only tvError is absent, id still equals R.id.tvError and the exception
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
