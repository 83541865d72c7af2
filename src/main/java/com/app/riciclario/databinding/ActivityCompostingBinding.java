/*
 * Binds the activity_composting layout, the widest holder here: bind looks up six Buttons, the
 * included header, an ImageView, two nested LinearLayouts and a WebView under the root, in that
 * order. Each find is followed by a null check. The first failure jumps past the labeled block,
 * where the pending id becomes a resource name for the exception. Only when all eleven lookups
 * succeed does the private constructor run, so every public field of a returned instance refers to
 * a found view.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class ActivityCompostingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAlbo;

  @NonNull
  public final Button btnAutom;

  @NonNull
  public final Button btnGuida;

  @NonNull
  public final Button btnLook;

  @NonNull
  public final Button btnReport;

  @NonNull
  public final Button btniscrizioni;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final ImageView imageComposting;

  /**
   * Found by id under the root and separate from rootView, even though both are LinearLayouts;
   * getRoot never returns these.
   */
  @NonNull
  public final LinearLayout llAlbo;

  @NonNull
  public final LinearLayout llComposting;

  /**
   * The WebView is found like any other child, and nothing here configures it, so its settings are
   * left to the caller.
   */
  @NonNull
  public final WebView webview;

  private ActivityCompostingBinding(@NonNull LinearLayout rootView, @NonNull Button btnAlbo,
      @NonNull Button btnAutom, @NonNull Button btnGuida, @NonNull Button btnLook,
      @NonNull Button btnReport, @NonNull Button btniscrizioni,
      @NonNull HeaderLayoutBinding header, @NonNull ImageView imageComposting,
      @NonNull LinearLayout llAlbo, @NonNull LinearLayout llComposting, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnAlbo = btnAlbo;
    this.btnAutom = btnAutom;
    this.btnGuida = btnGuida;
    this.btnLook = btnLook;
    this.btnReport = btnReport;
    this.btniscrizioni = btniscrizioni;
    this.header = header;
    this.imageComposting = imageComposting;
    this.llAlbo = llAlbo;
    this.llComposting = llComposting;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompostingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompostingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the caller's attachToParent choice is applied exactly once, by
    // addView below.
    View root = inflater.inflate(R.layout.activity_composting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompostingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The order of checks decides which id is reported. With btnGuida and webview both missing,
    // the chain breaks at btnGuida and the message names it.
    missingId: {
      id = R.id.btnAlbo;
      Button btnAlbo = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbo == null) {
        break missingId;
      }

      id = R.id.btnAutom;
      Button btnAutom = ViewBindings.findChildViewById(rootView, id);
      if (btnAutom == null) {
        break missingId;
      }

      id = R.id.btnGuida;
      Button btnGuida = ViewBindings.findChildViewById(rootView, id);
      if (btnGuida == null) {
        break missingId;
      }

      id = R.id.btnLook;
      Button btnLook = ViewBindings.findChildViewById(rootView, id);
      if (btnLook == null) {
        break missingId;
      }

      id = R.id.btnReport;
      Button btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btniscrizioni;
      Button btniscrizioni = ViewBindings.findChildViewById(rootView, id);
      if (btniscrizioni == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The include's root is handed to HeaderLayoutBinding.bind, so callers reach the header's
      // views through binding.header.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.imageComposting;
      ImageView imageComposting = ViewBindings.findChildViewById(rootView, id);
      if (imageComposting == null) {
        break missingId;
      }

      id = R.id.llAlbo;
      LinearLayout llAlbo = ViewBindings.findChildViewById(rootView, id);
      if (llAlbo == null) {
        break missingId;
      }

      id = R.id.llComposting;
      LinearLayout llComposting = ViewBindings.findChildViewById(rootView, id);
      if (llComposting == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot's return type; a layout with a different
      // root fails here with ClassCastException.
      return new ActivityCompostingBinding((LinearLayout) rootView, btnAlbo, btnAutom, btnGuida,
          btnLook, btnReport, btniscrizioni, binding_header, imageComposting, llAlbo, llComposting,
          webview);
    }
    // getResourceName turns the numeric id into its full package:type/name form, and it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
