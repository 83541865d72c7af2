/*
 * Holds typed references to the views of the activity_look_composter layout, so callers reach them
 * without their own id lookups. A caller gets an instance from inflate, which builds the view tree
 * and hands it to bind, or calls bind directly on a tree that already exists. bind looks up each
 * required child by id and wraps the included header in its own HeaderLayoutBinding. It then
 * passes everything to the private constructor, and the first absent view aborts with an exception
 * naming its id. Once an instance exists, every field is final and non-null.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class ActivityLookComposterBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to LinearLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final CheckBox check1;

  @NonNull
  public final EditText etDes;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhoneNumber;

  /**
   * Holds the header's own binding, built from the view found under R.id.header, so header
   * children are reached through it rather than as fields here.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvPrivancy;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null by
   * then.
   */
  private ActivityLookComposterBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull CheckBox check1, @NonNull EditText etDes, @NonNull EditText etEmail,
      @NonNull EditText etLastName, @NonNull EditText etName, @NonNull EditText etPhoneNumber,
      @NonNull HeaderLayoutBinding header, @NonNull LinearLayout llCode, @NonNull TextView tvDesc,
      @NonNull TextView tvId, @NonNull TextView tvLook, @NonNull TextView tvPrivancy) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.check1 = check1;
    this.etDes = etDes;
    this.etEmail = etEmail;
    this.etLastName = etLastName;
    this.etName = etName;
    this.etPhoneNumber = etPhoneNumber;
    this.header = header;
    this.llCode = llCode;
    this.tvDesc = tvDesc;
    this.tvId = tvId;
    this.tvLook = tvLook;
    this.tvPrivancy = tvPrivancy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookComposterBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form inflates with no parent, so the root gets no layout params from a parent and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookComposterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given: the parent only supplies layout params, and
    // attaching happens below, so the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_look_composter, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookComposterBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported; for example, with etEmail and tvId both missing, id still holds R.id.etEmail
      // when the block is left.
      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.check1;
      CheckBox check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.etDes;
      EditText etDes = ViewBindings.findChildViewById(rootView, id);
      if (etDes == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the header view was found; any exception from HeaderLayoutBinding.bind
      // propagates as is, outside the missingId handling.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.llCode;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvLook;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tvPrivancy;
      TextView tvPrivancy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivancy == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with
      // ClassCastException even though every child was found.
      return new ActivityLookComposterBinding((LinearLayout) rootView, btnSend, check1, etDes,
          etEmail, etLastName, etName, etPhoneNumber, binding_header, llCode, tvDesc, tvId, tvLook,
          tvPrivancy);
    }
    // Reached only through a break, with id still set to the failed lookup; getResourceName turns
    // that number into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
