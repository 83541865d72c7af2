/*
 * Inflates the payment_made_item layout, or wraps a given root, and holds typed references to its
 * LinearLayout root and eight child views, from imgPdf through tvViewRates. Both inflate overloads
 * pass the new tree to bind, which resolves the eight ids in declaration order and calls the
 * private constructor only when every one is found. Callers therefore receive either a binding
 * whose fields are all non-null or a NullPointerException naming one id.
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

public final class PaymentMadeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a LinearLayout, since that is the type bind assigns this lookup to.
   */
  @NonNull
  public final LinearLayout imgPdf;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final LinearLayout llClick;

  @NonNull
  public final TextView tvBillN;

  @NonNull
  public final TextView tvClientCode;

  @NonNull
  public final TextView tvIssue;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvViewRates;

  /**
   * Private; the argument order must match the call at the end of bind.
   */
  private PaymentMadeItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout imgPdf,
      @NonNull ImageView imgType, @NonNull LinearLayout llClick, @NonNull TextView tvBillN,
      @NonNull TextView tvClientCode, @NonNull TextView tvIssue, @NonNull TextView tvType,
      @NonNull TextView tvViewRates) {
    this.rootView = rootView;
    this.imgPdf = imgPdf;
    this.imgType = imgType;
    this.llClick = llClick;
    this.tvBillN = tvBillN;
    this.tvClientCode = tvClientCode;
    this.tvIssue = tvIssue;
    this.tvType = tvType;
    this.tvViewRates = tvViewRates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMadeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the root is created detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMadeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the inflated root, not the parent, is what
    // reaches bind.
    View root = inflater.inflate(R.layout.payment_made_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMadeItemBinding bind(@NonNull View rootView) {
    int id;
    // With eight sequential checks, a break at tvIssue means the first five ids were found; id is
    // then R.id.tvIssue and the later three are not searched.
    missingId: {
      id = R.id.imgPdf;
      LinearLayout imgPdf = ViewBindings.findChildViewById(rootView, id);
      if (imgPdf == null) {
        break missingId;
      }

      id = R.id.imgType;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.llClick;
      LinearLayout llClick = ViewBindings.findChildViewById(rootView, id);
      if (llClick == null) {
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

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvViewRates;
      TextView tvViewRates = ViewBindings.findChildViewById(rootView, id);
      if (tvViewRates == null) {
        break missingId;
      }

      return new PaymentMadeItemBinding((LinearLayout) rootView, imgPdf, imgType, llClick, tvBillN,
          tvClientCode, tvIssue, tvType, tvViewRates);
    }
    // Only the first missing id is named, even when later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
