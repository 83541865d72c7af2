/*
 * Binds the activity_contracts_active layout: bind finds the included header, a RecyclerView and a
 * SwipeRefreshLayout under the LinearLayout root and keeps them with the root in one holder.
 * inflate only creates the tree and delegates to bind. Both entry points therefore share the same
 * checks and the same NullPointerException for the first missing id.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class ActivityContractsActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final RecyclerView rvContracts;

  /**
   * The refresh container is found by id like the list, so both must exist under the root for bind
   * to return.
   */
  @NonNull
  public final SwipeRefreshLayout sLayout;

  private ActivityContractsActiveBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderLayoutBinding header, @NonNull RecyclerView rvContracts,
      @NonNull SwipeRefreshLayout sLayout) {
    this.rootView = rootView;
    this.header = header;
    this.rvContracts = rvContracts;
    this.sLayout = sLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractsActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractsActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contracts_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractsActiveBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The header is checked first, so a layout missing every child reports R.id.header. The
    // include is wrapped in its own binding before rvContracts is searched.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.rvContracts;
      RecyclerView rvContracts = ViewBindings.findChildViewById(rootView, id);
      if (rvContracts == null) {
        break missingId;
      }

      id = R.id.sLayout;
      SwipeRefreshLayout sLayout = ViewBindings.findChildViewById(rootView, id);
      if (sLayout == null) {
        break missingId;
      }

      return new ActivityContractsActiveBinding((LinearLayout) rootView, binding_header,
          rvContracts, sLayout);
    }
    // Runs only after a break, with id naming the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
