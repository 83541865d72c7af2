/*
 * Gives typed access to the activity_perdonal_data layout: a LinearLayout root with a button, four
 * EditText fields and an included header. inflate builds the view tree and hands it to bind. bind
 * finds each required view and wraps the header view in its own HeaderLayoutBinding. The binding
 * therefore exposes the header's views only through that nested binding.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class ActivityPerdonalDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etLName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  /**
   * Holds the binding built from the view with id header, not that view itself.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  private ActivityPerdonalDataBinding(@NonNull LinearLayout rootView, @NonNull Button btnProceed,
      @NonNull EditText etEmail, @NonNull EditText etLName, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull HeaderLayoutBinding header) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.etEmail = etEmail;
    this.etLName = etLName;
    this.etName = etName;
    this.etPhone = etPhone;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerdonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerdonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_perdonal_data, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerdonalDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked in this order, so the exception reports the earliest missing view; with btnProceed
      // and etPhone both absent it names btnProceed.
      id = R.id.btnProceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etLName;
      EditText etLName = ViewBindings.findChildViewById(rootView, id);
      if (etLName == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.header;
      // Found as a plain View, because it is handed on whole to HeaderLayoutBinding.bind instead
      // of being used directly.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the null check; any exception HeaderLayoutBinding.bind throws leaves this
      // method unchanged, since nothing here catches it.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      // Casting requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityPerdonalDataBinding((LinearLayout) rootView, btnProceed, etEmail, etLName,
          etName, etPhone, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
