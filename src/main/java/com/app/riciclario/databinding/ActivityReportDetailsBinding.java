/*
 * Wraps the activity_report_details layout in an object that holds typed references to its button,
 * text fields, image, list and nested header, so callers need no findViewById. Both inflate
 * overloads build the view tree and pass it to bind. bind can also be called directly on a tree
 * inflated elsewhere. bind finds each child by ID and builds the instance only when all nine are
 * present. The references are final, and a tree missing any required view raises an exception
 * instead of producing a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class ActivityReportDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private and exposed through getRoot, whose return type narrows
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final TextView etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etType;

  /**
   * Holds a nested binding for the included header layout, built by bind from the header view,
   * rather than a plain view reference.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMessaggi;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ActivityReportDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull TextView etAddress, @NonNull EditText etName, @NonNull EditText etType,
      @NonNull HeaderLayoutBinding header, @NonNull ImageView img1, @NonNull RecyclerView rvList,
      @NonNull TextView tvDesc, @NonNull TextView tvMessaggi) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etType = etType;
    this.header = header;
    this.img1 = img1;
    this.rvList = rvList;
    this.tvDesc = tvDesc;
    this.tvMessaggi = tvMessaggi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params for the root, and
    // the call returns the layout's own root instead of parent, which is what bind needs. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_report_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup so that, after any break, it still holds the ID of the view
      // that was not found.
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.etAddress;
      TextView etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etType;
      EditText etType = ViewBindings.findChildViewById(rootView, id);
      if (etType == null) {
        break missingId;
      }

      // The header is fetched as a plain View and wrapped by HeaderLayoutBinding.bind before the
      // remaining lookups go on.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMessaggi;
      TextView tvMessaggi = ViewBindings.findChildViewById(rootView, id);
      if (tvMessaggi == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with a
      // ClassCastException even when every child was found.
      return new ActivityReportDetailsBinding((LinearLayout) rootView, btnDone, etAddress, etName,
          etType, binding_header, img1, rvList, tvDesc, tvMessaggi);
    }
    // Reached only through a break; for example, a missing tvDesc leaves id at R.id.tvDesc, so the
    // message ends with a name such as com.app.riciclario:id/tvDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
