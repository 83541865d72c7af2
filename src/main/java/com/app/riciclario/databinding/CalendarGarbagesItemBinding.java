/*
 * Binds the calendar_garbages_item layout, whose LinearLayout root holds the imgicon ImageView and
 * the llClick LinearLayout. Both inflate overloads funnel into bind, which finds both children by
 * ID and builds the instance only when both exist, so its fields are never null.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class CalendarGarbagesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgicon;

  @NonNull
  public final LinearLayout llClick;

  private CalendarGarbagesItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgicon,
      @NonNull LinearLayout llClick) {
    this.rootView = rootView;
    this.imgicon = imgicon;
    this.llClick = llClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarGarbagesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches with addView rather than through the inflater, so bind receives the inflated root. A
   * null parent is allowed only with attachToParent false.
   */
  @NonNull
  public static CalendarGarbagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_garbages_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarGarbagesItemBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // id is set before each of the two lookups. If imgicon is found but llClick is not, the break
    // leaves id on llClick and the exception names that view instead of imgicon.
    missingId: {
      id = R.id.imgicon;
      ImageView imgicon = ViewBindings.findChildViewById(rootView, id);
      if (imgicon == null) {
        break missingId;
      }

      id = R.id.llClick;
      LinearLayout llClick = ViewBindings.findChildViewById(rootView, id);
      if (llClick == null) {
        break missingId;
      }

      return new CalendarGarbagesItemBinding((LinearLayout) rootView, imgicon, llClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
