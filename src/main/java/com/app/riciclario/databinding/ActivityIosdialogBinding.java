/*
 * Wraps an inflated dialog layout whose root is a FrameLayout and exposes its card, option
 * containers, positive and negative buttons, title and message as typed fields. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or pass an
 * already inflated root to bind directly. bind looks up each required child by ID in a fixed order
 * and throws a NullPointerException naming the first one it cannot find, so a binding only exists
 * when every field was found.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

/**
 * Instances are only created by bind, so each final field refers to a view inside the same
 * inflated tree.
 */
public final class ActivityIosdialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layout2Options;

  /**
   * Same object as rootView: bind takes it from the root itself rather than from a child lookup.
   */
  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final CardView layoutDialog;

  @NonNull
  public final LinearLayout layoutMultipleOptions;

  @NonNull
  public final LinearLayout layoutNegative;

  @NonNull
  public final LinearLayout layoutPositive;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewNegative;

  @NonNull
  public final TextView textViewPositive;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private so that construction goes through bind, which has already checked every argument for
   * null.
   */
  private ActivityIosdialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layout2Options, @NonNull FrameLayout layoutContent,
      @NonNull CardView layoutDialog, @NonNull LinearLayout layoutMultipleOptions,
      @NonNull LinearLayout layoutNegative, @NonNull LinearLayout layoutPositive,
      @NonNull TextView textViewMessage, @NonNull TextView textViewNegative,
      @NonNull TextView textViewPositive, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.layout2Options = layout2Options;
    this.layoutContent = layoutContent;
    this.layoutDialog = layoutDialog;
    this.layoutMultipleOptions = layoutMultipleOptions;
    this.layoutNegative = layoutNegative;
    this.layoutPositive = layoutPositive;
    this.textViewMessage = textViewMessage;
    this.textViewNegative = textViewNegative;
    this.textViewPositive = textViewPositive;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIosdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIosdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; passing the parent only lets it build layout parameters
    // for the root. When attachToParent is true the view is added afterwards, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_iosdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIosdialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in field order, so if both layoutDialog and textViewTitle are absent, the
    // exception names layoutDialog; reaching the return means all nine child lookups succeeded.
    missingId: {
      id = R.id.layout2Options;
      // Searches below rootView for the ID; a null result means the inflated layout has no view
      // with that ID.
      LinearLayout layout2Options = ViewBindings.findChildViewById(rootView, id);
      if (layout2Options == null) {
        break missingId;
      }

      // No lookup for the content layout: the root is used, so this cast throws ClassCastException
      // if the root is not a FrameLayout.
      FrameLayout layoutContent = (FrameLayout) rootView;

      id = R.id.layoutDialog;
      CardView layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      id = R.id.layoutMultipleOptions;
      LinearLayout layoutMultipleOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutMultipleOptions == null) {
        break missingId;
      }

      id = R.id.layoutNegative;
      LinearLayout layoutNegative = ViewBindings.findChildViewById(rootView, id);
      if (layoutNegative == null) {
        break missingId;
      }

      id = R.id.layoutPositive;
      LinearLayout layoutPositive = ViewBindings.findChildViewById(rootView, id);
      if (layoutPositive == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewNegative;
      TextView textViewNegative = ViewBindings.findChildViewById(rootView, id);
      if (textViewNegative == null) {
        break missingId;
      }

      id = R.id.textViewPositive;
      TextView textViewPositive = ViewBindings.findChildViewById(rootView, id);
      if (textViewPositive == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and layoutContent end up as the
      // same view.
      return new ActivityIosdialogBinding((FrameLayout) rootView, layout2Options, layoutContent,
          layoutDialog, layoutMultipleOptions, layoutNegative, layoutPositive,
          textViewMessage, textViewNegative, textViewPositive, textViewTitle);
    }
    // Turns the numeric ID left in id into its resource name, so the message names the view rather
    // than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
