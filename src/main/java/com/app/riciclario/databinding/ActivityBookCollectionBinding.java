/*
 * Gives the book collection screen typed access to its views: four EditTexts, a send Button, an
 * icon, two TextViews and a nested header binding, all under a LinearLayout root. Both inflate
 * overloads inflate the layout without attaching it and then delegate to bind. bind searches for
 * nine required views in a fixed order and fails fast on the first absent one. Every reference is
 * final and set once, so the binding stays tied to the view tree it was built from.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class ActivityBookCollectionBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etLName;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  /**
   * The included header is stored as its own binding, so its children are reached through this
   * field rather than through findViewById.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  private ActivityBookCollectionBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull EditText etAddress, @NonNull EditText etLName, @NonNull EditText etMobile,
      @NonNull EditText etName, @NonNull HeaderLayoutBinding header, @NonNull ImageView imgIcon,
      @NonNull TextView tvDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etAddress = etAddress;
    this.etLName = etLName;
    this.etMobile = etMobile;
    this.etName = etName;
    this.header = header;
    this.imgIcon = imgIcon;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent provide layout params without adding the
    // view. The explicit addView below runs only for attachToParent true, and needs a non-null
    // parent then.
    View root = inflater.inflate(R.layout.activity_book_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookCollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten with each target ID before its search, so a break leaves the first absent
    // view recorded. If etMobile is missing, btnSend, etAddress and etLName are found, and the
    // error names R.id.etMobile.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etLName;
      EditText etLName = ViewBindings.findChildViewById(rootView, id);
      if (etLName == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // The header is looked up as a plain View so its absence is reported with its own ID before
      // any wrapping.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Wrapping happens before imgIcon, tvDate and tvName are looked up.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type throws
      // ClassCastException.
      return new ActivityBookCollectionBinding((LinearLayout) rootView, btnSend, etAddress, etLName,
          etMobile, etName, binding_header, imgIcon, tvDate, tvName);
    }
    // Only reached through a break. getResourceName returns the full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
