/*
 * Binds the activity_info_from layout, which pairs an included header with a WebView under a
 * LinearLayout root. Calling inflate leads into bind, and bind fills every field or throws, so a
 * returned binding never holds a null view.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class ActivityInfoFromBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final WebView webview;

  private ActivityInfoFromBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderLayoutBinding header, @NonNull WebView webview) {
    this.rootView = rootView;
    this.header = header;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoFromBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the inflated root as the return value, and the
    // parent only shapes layout parameters.
    View root = inflater.inflate(R.layout.activity_info_from, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoFromBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // If the header is missing, the webview lookup never runs and the message reports the header
    // ID.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header subview gets its own binding object, which callers reach through the header
      // field.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityInfoFromBinding((LinearLayout) rootView, binding_header, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resolved resource name, for example package:id/webview when the
    // WebView is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
