/*
 * Holds direct references to the views of the calendar_day_item layout, so callers need no
 * repeated lookups. Both inflate overloads end in bind, which resolves six children by ID in a
 * fixed order. It calls the private constructor only when every one was found, so an instance
 * never holds a null view. A root that is not a LinearLayout fails the cast in bind.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class CalendarDayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llClick;

  @NonNull
  public final RecyclerView rvGarbages;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDayLabel;

  @NonNull
  public final TextView tvEmpty;

  private CalendarDayItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCard,
      @NonNull LinearLayout llClick, @NonNull RecyclerView rvGarbages, @NonNull TextView tvDate,
      @NonNull TextView tvDayLabel, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.llCard = llCard;
    this.llClick = llClick;
    this.rvGarbages = rvGarbages;
    this.tvDate = tvDate;
    this.tvDayLabel = tvDayLabel;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout parameters suited to that
   * container. Attaching is done here with addView, so the inflated layout, not the parent,
   * reaches bind. A null parent with attachToParent true throws a NullPointerException.
   */
  @NonNull
  public static CalendarDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayItemBinding bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first view not found and
    // skips the rest. If llCard and llClick exist but rvGarbages does not, the exit comes at the
    // third check and the message names rvGarbages.
    missingId: {
      id = R.id.llCard;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.llClick;
      LinearLayout llClick = ViewBindings.findChildViewById(rootView, id);
      if (llClick == null) {
        break missingId;
      }

      id = R.id.rvGarbages;
      RecyclerView rvGarbages = ViewBindings.findChildViewById(rootView, id);
      if (rvGarbages == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDayLabel;
      TextView tvDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDayLabel == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new CalendarDayItemBinding((LinearLayout) rootView, llCard, llClick, rvGarbages,
          tvDate, tvDayLabel, tvEmpty);
    }
    // getResourceName gives the package:type/name form of the numeric ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
