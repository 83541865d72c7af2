/*
 * Gives the bill details screen typed access to its views: a back icon and container, a clickable
 * LinearLayout, a RecyclerView of payments and three TextViews. Both inflate overloads inflate the
 * layout without attaching it and then call bind. bind looks up the seven required views in a
 * fixed order and throws on the first one that is absent. The binding stores every reference in a
 * final field, so later changes to the view tree are not tracked.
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

public final class ActivityBillDetailsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llClick;

  @NonNull
  public final RelativeLayout rlBack;

  /**
   * Only the RecyclerView itself is bound here. Setting its adapter and layout manager is up to
   * the caller.
   */
  @NonNull
  public final RecyclerView rvBillPayments;

  @NonNull
  public final TextView tvBillN;

  @NonNull
  public final TextView tvClientCode;

  @NonNull
  public final TextView tvIssue;

  private ActivityBillDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llClick, @NonNull RelativeLayout rlBack,
      @NonNull RecyclerView rvBillPayments, @NonNull TextView tvBillN,
      @NonNull TextView tvClientCode, @NonNull TextView tvIssue) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llClick = llClick;
    this.rlBack = rlBack;
    this.rvBillPayments = rvBillPayments;
    this.tvBillN = tvBillN;
    this.tvClientCode = tvClientCode;
    this.tvIssue = tvIssue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build layout params. The view is added to it in the next
    // step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bill_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always tracks the view being searched for, so breaking out reports the first missing one.
    // If rvBillPayments is absent, the lookups of ivBack, llClick and rlBack have already
    // succeeded, and the error names R.id.rvBillPayments.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llClick;
      LinearLayout llClick = ViewBindings.findChildViewById(rootView, id);
      if (llClick == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rvBillPayments;
      RecyclerView rvBillPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvBillPayments == null) {
        break missingId;
      }

      id = R.id.tvBillN;
      TextView tvBillN = ViewBindings.findChildViewById(rootView, id);
      if (tvBillN == null) {
        break missingId;
      }

      id = R.id.tvClientCode;
      TextView tvClientCode = ViewBindings.findChildViewById(rootView, id);
      if (tvClientCode == null) {
        break missingId;
      }

      id = R.id.tvIssue;
      TextView tvIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new ActivityBillDetailsBinding((LinearLayout) rootView, ivBack, llClick, rlBack,
          rvBillPayments, tvBillN, tvClientCode, tvIssue);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
