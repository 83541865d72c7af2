/*
 * Gives the bar-code scan screen typed access to its views: a LinearLayout root holding a
 * BarcodeView and two ImageViews. Both inflate overloads finish in bind. Code that already has an
 * inflated root can call bind directly. Each view is looked up once, in bind, and kept in a final
 * field.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;
import com.bobekos.bobek.scanner.BarcodeView;

public final class ActivityBarCodeScanBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarcodeView barcodeView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgFlash;

  private ActivityBarCodeScanBinding(@NonNull LinearLayout rootView,
      @NonNull BarcodeView barcodeView, @NonNull ImageView imgClose,
      @NonNull ImageView imgFlash) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.imgClose = imgClose;
    this.imgFlash = imgFlash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarCodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarCodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens in the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bar_code_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarCodeScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break leaves it holding the first missing view. If
    // imgClose is absent, the exception names R.id.imgClose, and imgFlash is never looked up.
    missingId: {
      id = R.id.barcodeView;
      BarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgFlash;
      ImageView imgFlash = ViewBindings.findChildViewById(rootView, id);
      if (imgFlash == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the supplied root is not a LinearLayout.
      return new ActivityBarCodeScanBinding((LinearLayout) rootView, barcodeView, imgClose,
          imgFlash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
