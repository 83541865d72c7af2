/*
 * Gives the booking form screen typed access to its views: four EditTexts, a send Button, a title
 * TextView and a nested header binding, all inside a RelativeLayout root. Both inflate overloads
 * create the layout without attaching it and then call bind. bind checks the seven required views
 * in a fixed order and throws on the first one that is absent. All references are final, so they
 * hold the views found at bind time.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class ActivityBookBinding implements ViewBinding {
  /**
   * Private, with getRoot returning it as a RelativeLayout rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etEmailId;

  @NonNull
  public final EditText etLName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  /**
   * Holds a nested binding for the included header, not a View, so the header's children are
   * reached through it.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final TextView tvBTitle;

  private ActivityBookBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
      @NonNull EditText etEmailId, @NonNull EditText etLName, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull HeaderLayoutBinding header, @NonNull TextView tvBTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etEmailId = etEmailId;
    this.etLName = etLName;
    this.etName = etName;
    this.etPhone = etPhone;
    this.header = header;
    this.tvBTitle = tvBTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent only shapes layout params. With attachToParent
    // true, the parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the target ID. A break therefore reports that view. For
    // example, a layout missing etPhone passes the four earlier lookups and fails naming
    // R.id.etPhone.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etEmailId;
      EditText etEmailId = ViewBindings.findChildViewById(rootView, id);
      if (etEmailId == null) {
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

      // Checked as a plain View before wrapping. A missing header therefore fails with its own ID.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Wrapped before tvBTitle is searched for, so header binding comes before the final lookup.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.tvBTitle;
      TextView tvBTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. A different root type throws ClassCastException.
      return new ActivityBookBinding((RelativeLayout) rootView, btnSend, etEmailId, etLName, etName,
          etPhone, binding_header, tvBTitle);
    }
    // Reached only through a break. It turns the recorded id into a readable package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
