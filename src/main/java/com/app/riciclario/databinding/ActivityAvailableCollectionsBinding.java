/*
 * Binds the views of the activity_available_collections layout to typed final fields. inflate
 * loads the layout without attaching it, optionally adds it to a parent, then hands the root to
 * bind. bind looks up a header, a RecyclerView and a SwipeRefreshLayout by id, and either builds
 * the binding or throws, naming the first id it could not find.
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

public final class ActivityAvailableCollectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final RecyclerView rvAvCollection;

  @NonNull
  public final SwipeRefreshLayout sLayout;

  private ActivityAvailableCollectionsBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderLayoutBinding header, @NonNull RecyclerView rvAvCollection,
      @NonNull SwipeRefreshLayout sLayout) {
    this.rootView = rootView;
    this.header = header;
    this.rvAvCollection = rvAvCollection;
    this.sLayout = sLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvailableCollectionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvailableCollectionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added by hand afterwards, so bind receives the
    // layout's own root rather than the parent. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_available_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvailableCollectionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this block to the error code below it. Only a full pass
    // reaches the return, so the code after the block runs only on a miss.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is wrapped in its own nested binding right after it is found, before the
      // remaining ids are checked.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.rvAvCollection;
      RecyclerView rvAvCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvAvCollection == null) {
        break missingId;
      }

      id = R.id.sLayout;
      SwipeRefreshLayout sLayout = ViewBindings.findChildViewById(rootView, id);
      if (sLayout == null) {
        break missingId;
      }

      return new ActivityAvailableCollectionsBinding((LinearLayout) rootView, binding_header,
          rvAvCollection, sLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
