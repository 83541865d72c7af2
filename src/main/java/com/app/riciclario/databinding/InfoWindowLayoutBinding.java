/*
 * Gives typed access to the inflated info_window_layout, whose LinearLayout root holds a single
 * address TextView. inflate optionally adds the view to a parent and then calls bind. bind finds
 * the child by ID and throws a NullPointerException naming the ID if it is absent.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class InfoWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  private InfoWindowLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView address) {
    this.rootView = rootView;
    this.address = address;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the layout root itself, not the parent; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.info_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoWindowLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException.
      return new InfoWindowLayoutBinding((LinearLayout) rootView, address);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
