/*
 * Gives typed access to the views of the activity_my_fiscal_position layout, whose root is a
 * LinearLayout. inflate builds the tree and passes it to bind. bind resolves each required child
 * by id in a fixed order and fails on the first missing one with an exception naming it; otherwise
 * it hands the views to the private constructor. Unlike the other children, llVisible is not
 * looked up: it is the root view itself, so the binding holds that same object in two fields.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class ActivityMyFiscalPositionBinding implements ViewBinding {
  /**
   * Returned by getRoot; always the same object as llVisible.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardCount;

  @NonNull
  public final CardView cardInvoices;

  @NonNull
  public final ImageView ivBack;

  /**
   * An alias of the root rather than a separate child, so changing its visibility or layout
   * affects the entire bound tree.
   */
  @NonNull
  public final LinearLayout llVisible;

  @NonNull
  public final RecyclerView rvFiscalList;

  @NonNull
  public final RecyclerView rvStatistiche;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvSName;

  @NonNull
  public final TextView tvTc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvlogout;

  /**
   * Takes rootView and llVisible as separate parameters, although bind passes the same view for
   * both.
   */
  private ActivityMyFiscalPositionBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardCount, @NonNull CardView cardInvoices, @NonNull ImageView ivBack,
      @NonNull LinearLayout llVisible, @NonNull RecyclerView rvFiscalList,
      @NonNull RecyclerView rvStatistiche, @NonNull TextView tvAddress, @NonNull TextView tvCount,
      @NonNull TextView tvName, @NonNull TextView tvPayment, @NonNull TextView tvSName,
      @NonNull TextView tvTc, @NonNull TextView tvTitle, @NonNull TextView tvlogout) {
    this.rootView = rootView;
    this.cardCount = cardCount;
    this.cardInvoices = cardInvoices;
    this.ivBack = ivBack;
    this.llVisible = llVisible;
    this.rvFiscalList = rvFiscalList;
    this.rvStatistiche = rvStatistiche;
    this.tvAddress = tvAddress;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvPayment = tvPayment;
    this.tvSName = tvSName;
    this.tvTc = tvTc;
    this.tvTitle = tvTitle;
    this.tvlogout = tvlogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFiscalPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFiscalPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is handled below, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_my_fiscal_position, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFiscalPositionBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The sequence runs from cardCount to tvlogout and stops at the first absence; with
      // cardInvoices and tvTc both missing, the error names cardInvoices.
      id = R.id.cardCount;
      CardView cardCount = ViewBindings.findChildViewById(rootView, id);
      if (cardCount == null) {
        break missingId;
      }

      id = R.id.cardInvoices;
      CardView cardInvoices = ViewBindings.findChildViewById(rootView, id);
      if (cardInvoices == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root itself is cast directly instead of searched for, since findChildViewById looks
      // only below the root, and this step never breaks out. A root that isn't a LinearLayout
      // throws ClassCastException here, before the remaining lookups run.
      LinearLayout llVisible = (LinearLayout) rootView;

      id = R.id.rvFiscalList;
      RecyclerView rvFiscalList = ViewBindings.findChildViewById(rootView, id);
      if (rvFiscalList == null) {
        break missingId;
      }

      id = R.id.rvStatistiche;
      RecyclerView rvStatistiche = ViewBindings.findChildViewById(rootView, id);
      if (rvStatistiche == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPayment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tvSName;
      TextView tvSName = ViewBindings.findChildViewById(rootView, id);
      if (tvSName == null) {
        break missingId;
      }

      id = R.id.tvTc;
      TextView tvTc = ViewBindings.findChildViewById(rootView, id);
      if (tvTc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvlogout;
      TextView tvlogout = ViewBindings.findChildViewById(rootView, id);
      if (tvlogout == null) {
        break missingId;
      }

      // This cast of rootView can no longer fail, since the same cast already succeeded for
      // llVisible.
      return new ActivityMyFiscalPositionBinding((LinearLayout) rootView, cardCount, cardInvoices,
          ivBack, llVisible, rvFiscalList, rvStatistiche, tvAddress, tvCount, tvName, tvPayment,
          tvSName, tvTc, tvTitle, tvlogout);
    }
    // id still holds the lookup that failed; getResourceName gives its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
