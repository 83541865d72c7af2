/*
 * Binds the views of the activity_bar_code_details layout to typed final fields. inflate loads the
 * layout detached, optionally adds it to the given parent, then passes its root to bind. bind
 * finds three ImageViews, a RelativeLayout, a RecyclerView and four TextViews by id and takes the
 * root itself as llMainView. It then either builds the binding or throws, naming the first id it
 * could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class ActivityBarCodeDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEco;

  /**
   * Holds the same object as rootView, because bind casts the root into this field instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout llMainView;

  @NonNull
  public final RelativeLayout rlClick;

  @NonNull
  public final RecyclerView rvPakageComponent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvtxt;

  /**
   * Parameter order must match the single call in bind. Several parameters share a type, so
   * swapping two of them would still compile while binding the wrong views.
   */
  private ActivityBarCodeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBar, @NonNull ImageView ivBack, @NonNull ImageView ivEco,
      @NonNull LinearLayout llMainView, @NonNull RelativeLayout rlClick,
      @NonNull RecyclerView rvPakageComponent, @NonNull TextView tvDesc, @NonNull TextView tvLink,
      @NonNull TextView tvTitle, @NonNull TextView tvtxt) {
    this.rootView = rootView;
    this.imgBar = imgBar;
    this.ivBack = ivBack;
    this.ivEco = ivEco;
    this.llMainView = llMainView;
    this.rlClick = rlClick;
    this.rvPakageComponent = rvPakageComponent;
    this.tvDesc = tvDesc;
    this.tvLink = tvLink;
    this.tvTitle = tvTitle;
    this.tvtxt = tvtxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarCodeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarCodeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so bind always sees the layout root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bar_code_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarCodeDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break jumps past the return to the throw below, so the first null lookup in this order
    // decides the reported id.
    missingId: {
      id = R.id.imgBar;
      ImageView imgBar = ViewBindings.findChildViewById(rootView, id);
      if (imgBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEco;
      ImageView ivEco = ViewBindings.findChildViewById(rootView, id);
      if (ivEco == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so the root is taken by cast. If the
      // root is not a LinearLayout, this throws ClassCastException before the later lookups run.
      LinearLayout llMainView = (LinearLayout) rootView;

      id = R.id.rlClick;
      RelativeLayout rlClick = ViewBindings.findChildViewById(rootView, id);
      if (rlClick == null) {
        break missingId;
      }

      id = R.id.rvPakageComponent;
      RecyclerView rvPakageComponent = ViewBindings.findChildViewById(rootView, id);
      if (rvPakageComponent == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvtxt;
      TextView tvtxt = ViewBindings.findChildViewById(rootView, id);
      if (tvtxt == null) {
        break missingId;
      }

      return new ActivityBarCodeDetailsBinding((LinearLayout) rootView, imgBar, ivBack, ivEco,
          llMainView, rlClick, rvPakageComponent, tvDesc, tvLink, tvTitle, tvtxt);
    }
    // Reached only when a lookup breaks out, with id still holding the failing id. For a missing
    // tvLink, the message reads "Missing required view with ID: com.app.riciclario:id/tvLink".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
