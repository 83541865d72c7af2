/*
 * Binds the avcollections_item layout into a typed holder whose LinearLayout root contains two
 * ImageViews, two LinearLayouts (llClick and llDayList) and eight TextViews: tvName plus seven
 * named for weekdays. inflate builds the tree and hands the root to bind, which resolves the
 * twelve children one at a time and passes them to the private constructor. Every field is final
 * and set once there, so a holder's view references never change after bind returns.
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

public final class AvcollectionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBooking;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llClick;

  /**
   * llDayList is a separate LinearLayout from llClick. bind requires both, so a layout lacking
   * either one cannot be bound.
   */
  @NonNull
  public final LinearLayout llDayList;

  /**
   * The weekday TextViews are declared, constructed and looked up in alphabetical order, not
   * calendar order, so tvFriday comes first and tvWednesday last.
   */
  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvMonday;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final TextView tvSunday;

  @NonNull
  public final TextView tvThursday;

  @NonNull
  public final TextView tvTuesday;

  @NonNull
  public final TextView tvWednesday;

  /**
   * Takes the twelve views in the same order bind finds them. Since most are TextViews, swapping
   * two arguments would still compile, so the order here and at the call in bind must match.
   */
  private AvcollectionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBooking, @NonNull ImageView imgIcon, @NonNull LinearLayout llClick,
      @NonNull LinearLayout llDayList, @NonNull TextView tvFriday, @NonNull TextView tvMonday,
      @NonNull TextView tvName, @NonNull TextView tvSaturday, @NonNull TextView tvSunday,
      @NonNull TextView tvThursday, @NonNull TextView tvTuesday, @NonNull TextView tvWednesday) {
    this.rootView = rootView;
    this.imgBooking = imgBooking;
    this.imgIcon = imgIcon;
    this.llClick = llClick;
    this.llDayList = llDayList;
    this.tvFriday = tvFriday;
    this.tvMonday = tvMonday;
    this.tvName = tvName;
    this.tvSaturday = tvSaturday;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvcollectionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvcollectionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.avcollections_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvcollectionsItemBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, reported if that view is missing.
    int id;
    missingId: {
      // Lookups stop at the first miss. For example, if imgBooking is present but llDayList is
      // absent, id ends as R.id.llDayList and the error names it, and the later weekday views are
      // never checked.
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

      id = R.id.llDayList;
      LinearLayout llDayList = ViewBindings.findChildViewById(rootView, id);
      if (llDayList == null) {
        break missingId;
      }

      id = R.id.tvFriday;
      TextView tvFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvFriday == null) {
        break missingId;
      }

      id = R.id.tvMonday;
      TextView tvMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvMonday == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSaturday;
      TextView tvSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tvSunday;
      TextView tvSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvSunday == null) {
        break missingId;
      }

      id = R.id.tvThursday;
      TextView tvThursday = ViewBindings.findChildViewById(rootView, id);
      if (tvThursday == null) {
        break missingId;
      }

      id = R.id.tvTuesday;
      TextView tvTuesday = ViewBindings.findChildViewById(rootView, id);
      if (tvTuesday == null) {
        break missingId;
      }

      id = R.id.tvWednesday;
      TextView tvWednesday = ViewBindings.findChildViewById(rootView, id);
      if (tvWednesday == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the view passed to bind is not a
      // LinearLayout.
      return new AvcollectionsItemBinding((LinearLayout) rootView, imgBooking, imgIcon, llClick,
          llDayList, tvFriday, tvMonday, tvName, tvSaturday, tvSunday, tvThursday, tvTuesday,
          tvWednesday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
