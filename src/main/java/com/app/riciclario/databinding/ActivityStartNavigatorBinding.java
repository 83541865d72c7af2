/*
 * Gives typed access to the views of the activity_start_navigator layout: its RelativeLayout root
 * plus fourteen descendant views, held in final fields. Either inflate overload inflates the
 * layout and passes the root to bind. bind is the only caller of the private constructor, so an
 * instance exists only once all fourteen ids have been found. No field changes after construction,
 * and instances share no state.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class ActivityStartNavigatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llGarments;

  @NonNull
  public final LinearLayout llNavigator;

  @NonNull
  public final RelativeLayout rlParking;

  @NonNull
  public final RelativeLayout rlheader;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEditAddress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvkm;

  private ActivityStartNavigatorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDelete, @NonNull ImageView imgEdit, @NonNull ImageView imgIcon,
      @NonNull ImageView ivBack, @NonNull LinearLayout llDetails, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llGarments, @NonNull LinearLayout llNavigator,
      @NonNull RelativeLayout rlParking, @NonNull RelativeLayout rlheader,
      @NonNull TextView tvAddress, @NonNull TextView tvEditAddress, @NonNull TextView tvTitle,
      @NonNull TextView tvkm) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.imgIcon = imgIcon;
    this.ivBack = ivBack;
    this.llDetails = llDetails;
    this.llEdit = llEdit;
    this.llGarments = llGarments;
    this.llNavigator = llNavigator;
    this.rlParking = rlParking;
    this.rlheader = rlheader;
    this.tvAddress = tvAddress;
    this.tvEditAddress = tvEditAddress;
    this.tvTitle = tvTitle;
    this.tvkm = tvkm;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartNavigatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's own layout_ attributes have no parent to be
    // resolved against, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent,
    // not the new root that bind needs; passing parent still lets the root's layout params be
    // built for that parent.
    View root = inflater.inflate(R.layout.activity_start_navigator, parent, false);
    // Attachment is done by hand instead, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartNavigatorBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // Ids are checked in this order and only the first absent one is reported: if both tvTitle
      // and tvkm are missing, the break at tvTitle skips tvkm and the message names tvTitle.
      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.llGarments;
      LinearLayout llGarments = ViewBindings.findChildViewById(rootView, id);
      if (llGarments == null) {
        break missingId;
      }

      id = R.id.llNavigator;
      LinearLayout llNavigator = ViewBindings.findChildViewById(rootView, id);
      if (llNavigator == null) {
        break missingId;
      }

      id = R.id.rlParking;
      RelativeLayout rlParking = ViewBindings.findChildViewById(rootView, id);
      if (rlParking == null) {
        break missingId;
      }

      id = R.id.rlheader;
      RelativeLayout rlheader = ViewBindings.findChildViewById(rootView, id);
      if (rlheader == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvEditAddress;
      TextView tvEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAddress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvkm;
      TextView tvkm = ViewBindings.findChildViewById(rootView, id);
      if (tvkm == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new ActivityStartNavigatorBinding((RelativeLayout) rootView, imgDelete, imgEdit,
          imgIcon, ivBack, llDetails, llEdit, llGarments, llNavigator, rlParking, rlheader,
          tvAddress, tvEditAddress, tvTitle, tvkm);
    }
    // Reached only through a break, so id still holds the one lookup that failed; getResourceName
    // expands it to the full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException as soon as bind runs, so a
    // layout in which one of these ids is absent fails at runtime, with no checked exception for
    // callers to handle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
