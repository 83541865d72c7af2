/*
 * Wraps the activity_richieste_tari layout. It holds a proceed button, four text entry fields, the
 * included header, an image container and two type labels. inflate creates the tree, and bind
 * resolves each view, building the nested header binding along the way. The constructor runs only
 * after all nine views are found, so every public field is non-null for the life of the binding.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class ActivityRichiesteTariBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final EditText etLname;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etemail;

  @NonNull
  public final EditText etname;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvType2;

  /**
   * Private; instances come only from bind after every lookup has succeeded.
   */
  private ActivityRichiesteTariBinding(@NonNull LinearLayout rootView, @NonNull Button btnProceed,
      @NonNull EditText etLname, @NonNull EditText etPhone, @NonNull EditText etemail,
      @NonNull EditText etname, @NonNull HeaderLayoutBinding header, @NonNull LinearLayout llImage,
      @NonNull TextView tvType, @NonNull TextView tvType2) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.etLname = etLname;
    this.etPhone = etPhone;
    this.etemail = etemail;
    this.etname = etname;
    this.header = header;
    this.llImage = llImage;
    this.tvType = tvType;
    this.tvType2 = tvType2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRichiesteTariBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRichiesteTariBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; attaching is done
    // separately, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_richieste_tari, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRichiesteTariBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id changes before each lookup so that, after a break, it identifies the view that was
      // missing.
      id = R.id.btnProceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.etLname;
      EditText etLname = ViewBindings.findChildViewById(rootView, id);
      if (etLname == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etemail;
      // The declared type fixes the cast inside findChildViewById; a view with this ID that is not
      // an EditText throws a ClassCastException rather than reaching the missing-view path.
      EditText etemail = ViewBindings.findChildViewById(rootView, id);
      if (etemail == null) {
        break missingId;
      }

      id = R.id.etname;
      EditText etname = ViewBindings.findChildViewById(rootView, id);
      if (etname == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header binding is built before llImage, tvType and tvType2 are checked, so it is
      // discarded if one of those is missing.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.llImage;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvType2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityRichiesteTariBinding((LinearLayout) rootView, btnProceed, etLname, etPhone,
          etemail, etname, binding_header, llImage, tvType, tvType2);
    }
    // For example, a missing tvType2 leaves id at R.id.tvType2, and the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
