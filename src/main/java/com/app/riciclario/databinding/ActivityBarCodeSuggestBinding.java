/*
 * Gives the bar-code suggestion screen typed access to its views, including the included header as
 * a nested HeaderLayoutBinding. Both inflate overloads inflate the layout without attaching it,
 * add it to the parent only on request, and pass the root to bind. bind finds all nine required
 * views in a fixed order and stops at the first one that is absent. The result keeps only final
 * fields, so it reflects the view tree as it was at bind time.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class ActivityBarCodeSuggestBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etName;

  /**
   * Holds a wrapper for the included header, not a raw View, so the header's own children are
   * reached through it.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFront;

  @NonNull
  public final LinearLayout llAddBack;

  @NonNull
  public final LinearLayout llAddFront;

  @NonNull
  public final LinearLayout llAddPhotoBack;

  @NonNull
  public final LinearLayout llAddPhotoFront;

  private ActivityBarCodeSuggestBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull EditText etName, @NonNull HeaderLayoutBinding header, @NonNull ImageView imgBack,
      @NonNull ImageView imgFront, @NonNull LinearLayout llAddBack,
      @NonNull LinearLayout llAddFront, @NonNull LinearLayout llAddPhotoBack,
      @NonNull LinearLayout llAddPhotoFront) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etName = etName;
    this.header = header;
    this.imgBack = imgBack;
    this.imgFront = imgFront;
    this.llAddBack = llAddBack;
    this.llAddFront = llAddFront;
    this.llAddPhotoBack = llAddPhotoBack;
    this.llAddPhotoFront = llAddPhotoFront;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarCodeSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarCodeSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. A non-null parent is
    // required when attachToParent is true, because the following addView is called on it.
    View root = inflater.inflate(R.layout.activity_bar_code_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarCodeSuggestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching under rootView. A failed check breaks out
    // with id still pointing at that view. For example, a layout without etName stops after
    // btnSend and reports R.id.etName.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // The header is first found as a plain View, and its presence is checked before it is
      // wrapped.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Wrapping happens here, before the remaining lookups, so the nested binding exists before
      // imgBack is searched for.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgFront;
      ImageView imgFront = ViewBindings.findChildViewById(rootView, id);
      if (imgFront == null) {
        break missingId;
      }

      id = R.id.llAddBack;
      LinearLayout llAddBack = ViewBindings.findChildViewById(rootView, id);
      if (llAddBack == null) {
        break missingId;
      }

      id = R.id.llAddFront;
      LinearLayout llAddFront = ViewBindings.findChildViewById(rootView, id);
      if (llAddFront == null) {
        break missingId;
      }

      id = R.id.llAddPhotoBack;
      LinearLayout llAddPhotoBack = ViewBindings.findChildViewById(rootView, id);
      if (llAddPhotoBack == null) {
        break missingId;
      }

      id = R.id.llAddPhotoFront;
      LinearLayout llAddPhotoFront = ViewBindings.findChildViewById(rootView, id);
      if (llAddPhotoFront == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, and any other root type throws ClassCastException.
      return new ActivityBarCodeSuggestBinding((LinearLayout) rootView, btnSend, etName,
          binding_header, imgBack, imgFront, llAddBack, llAddFront, llAddPhotoBack,
          llAddPhotoFront);
    }
    // getResourceName gives the full package:type/entry name of the missing ID. The message is
    // built only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
