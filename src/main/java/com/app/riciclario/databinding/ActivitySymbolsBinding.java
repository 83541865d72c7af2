/*
 * Gives typed access to the activity_symbols layout: a LinearLayout root, a nested
 * HeaderLayoutBinding for the header, a RecyclerView and a SwipeRefreshLayout. Both inflate
 * overloads end in bind, which resolves the three ids in order and calls the private constructor
 * only when all were found.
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

public final class ActivitySymbolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final RecyclerView rvSymbols;

  @NonNull
  public final SwipeRefreshLayout sLayout;

  /**
   * Private, so each instance has passed every check in bind and none of its fields is null.
   */
  private ActivitySymbolsBinding(@NonNull LinearLayout rootView, @NonNull HeaderLayoutBinding header,
      @NonNull RecyclerView rvSymbols, @NonNull SwipeRefreshLayout sLayout) {
    this.rootView = rootView;
    this.header = header;
    this.rvSymbols = rvSymbols;
    this.sLayout = sLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySymbolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySymbolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params fit it; attachToRoot stays false so the
    // new view, not parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_symbols, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySymbolsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header subtree is bound as a whole by HeaderLayoutBinding before rvSymbols and sLayout
      // are looked up; anything it throws is not turned into the missing-id message below.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.rvSymbols;
      RecyclerView rvSymbols = ViewBindings.findChildViewById(rootView, id);
      if (rvSymbols == null) {
        break missingId;
      }

      id = R.id.sLayout;
      SwipeRefreshLayout sLayout = ViewBindings.findChildViewById(rootView, id);
      if (sLayout == null) {
        break missingId;
      }

      // The cast holds only if the layout root is a LinearLayout.
      return new ActivitySymbolsBinding((LinearLayout) rootView, binding_header, rvSymbols,
          sLayout);
    }
    // For example, with the header present but sLayout absent, id is R.id.sLayout and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
