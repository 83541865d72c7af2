/*
 * Binds the bill_payment_item layout into a typed holder whose LinearLayout root contains three
 * ImageViews, the LinearLayout llClick and four TextViews. inflate builds the view tree and
 * forwards its root to bind, which resolves the eight children in a fixed order and passes them to
 * the private constructor. The holder's final fields are set once there and never reassigned.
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

public final class BillPaymentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * imageMoo, imagePa and imgType are distinct ImageViews, and bind requires all three.
   */
  @NonNull
  public final ImageView imageMoo;

  @NonNull
  public final ImageView imagePa;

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

  /**
   * Arguments follow bind's lookup order. The three ImageViews and the four TextViews each share a
   * type, so a swapped pair would compile yet bind the wrong view.
   */
  private BillPaymentItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageMoo,
      @NonNull ImageView imagePa, @NonNull ImageView imgType, @NonNull LinearLayout llClick,
      @NonNull TextView tvBillN, @NonNull TextView tvClientCode, @NonNull TextView tvIssue,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imageMoo = imageMoo;
    this.imagePa = imagePa;
    this.imgType = imgType;
    this.llClick = llClick;
    this.tvBillN = tvBillN;
    this.tvClientCode = tvClientCode;
    this.tvIssue = tvIssue;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bill_payment_item, parent, false);
    // Requires a non-null parent; addView attaches the already inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillPaymentItemBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, reported if that view is missing.
    int id;
    missingId: {
      // The first lookup to return null ends the block with id still set to that view's ID. For
      // example, if only tvIssue is absent, the six earlier lookups pass, the message names
      // tvIssue, and tvType is never checked.
      id = R.id.imageMoo;
      ImageView imageMoo = ViewBindings.findChildViewById(rootView, id);
      if (imageMoo == null) {
        break missingId;
      }

      id = R.id.imagePa;
      ImageView imagePa = ViewBindings.findChildViewById(rootView, id);
      if (imagePa == null) {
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

      // Casting the root throws ClassCastException if bind receives a view that is not a
      // LinearLayout.
      return new BillPaymentItemBinding((LinearLayout) rootView, imageMoo, imagePa, imgType,
          llClick, tvBillN, tvClientCode, tvIssue, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
