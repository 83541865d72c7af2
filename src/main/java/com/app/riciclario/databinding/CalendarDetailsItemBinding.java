/*
 * Holds direct references to the views of the calendar_details_item layout: the LinearLayout root,
 * two ImageViews, the llClick LinearLayout and two TextViews. Callers obtain an instance only
 * through inflate or bind, and bind checks all five children before building it, so every public
 * field is non-null. A missing child raises a NullPointerException naming its resource, and a root
 * of another type fails the LinearLayout cast.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class CalendarDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBooking;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llClick;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  private CalendarDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBooking, @NonNull ImageView imgIcon, @NonNull LinearLayout llClick,
      @NonNull TextView tvDescription, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgBooking = imgBooking;
    this.imgIcon = imgIcon;
    this.llClick = llClick;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attach false, so the layout's own root reaches bind. The parent only
   * supplies layout parameters, and addView attaches afterwards when requested, which needs a
   * non-null parent.
   */
  @NonNull
  public static CalendarDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDetailsItemBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // Lookups run in the order imgBooking, imgIcon, llClick, tvDescription, tvName, and id is
    // updated before each. On the first null the break leaves id pointing at that view: a layout
    // lacking only tvDescription fails at the fourth step with that name.
    missingId: {
      id = R.id.imgBooking;
      ImageView imgBooking = ViewBindings.findChildViewById(rootView, id);
      if (imgBooking == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.llClick;
      LinearLayout llClick = ViewBindings.findChildViewById(rootView, id);
      if (llClick == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new CalendarDetailsItemBinding((LinearLayout) rootView, imgBooking, imgIcon, llClick,
          tvDescription, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
