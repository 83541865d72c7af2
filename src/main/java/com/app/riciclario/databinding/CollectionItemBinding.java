/*
 * Binds the collection_item layout: a LinearLayout root holding the llClick LinearLayout and three
 * TextViews, tvAdd, tvCtitle and tvkm. Both inflate overloads route into bind, which resolves the
 * four children by ID in that order. It builds the binding only when all exist, so callers can use
 * each field without null checks.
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

public final class CollectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClick;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCtitle;

  @NonNull
  public final TextView tvkm;

  private CollectionItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llClick,
      @NonNull TextView tvAdd, @NonNull TextView tvCtitle, @NonNull TextView tvkm) {
    this.rootView = rootView;
    this.llClick = llClick;
    this.tvAdd = tvAdd;
    this.tvCtitle = tvCtitle;
    this.tvkm = tvkm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout parameters to the inflated root. Attachment, when requested,
   * happens through addView so that bind receives the LinearLayout root rather than the parent,
   * and it requires parent to be non-null.
   */
  @NonNull
  public static CollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionItemBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // Setting id before each lookup means the break leaves it on the first failure. A layout with
    // llClick and tvAdd but no tvCtitle stops at the third step, never looks up tvkm, and the
    // message names tvCtitle.
    missingId: {
      id = R.id.llClick;
      LinearLayout llClick = ViewBindings.findChildViewById(rootView, id);
      if (llClick == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvCtitle;
      TextView tvCtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCtitle == null) {
        break missingId;
      }

      id = R.id.tvkm;
      TextView tvkm = ViewBindings.findChildViewById(rootView, id);
      if (tvkm == null) {
        break missingId;
      }

      return new CollectionItemBinding((LinearLayout) rootView, llClick, tvAdd, tvCtitle, tvkm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
