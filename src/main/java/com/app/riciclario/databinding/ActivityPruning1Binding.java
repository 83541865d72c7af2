/*
 * Gives typed access to the activity_pruning1 layout: a LinearLayout root with a button, two
 * EditText fields, an included header, a RelativeLayout and three text views. inflate builds the
 * tree, attaches it only on request, and passes it to bind. bind checks each of the eight required
 * views in order and wraps the header view in a HeaderLayoutBinding partway through. The first
 * missing view ends the process with an exception naming its id.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class ActivityPruning1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etBags;

  @NonNull
  public final EditText etBundles;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final RelativeLayout llCode;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMaximum;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Private; bind is its only caller and passes only views that passed their null checks.
   */
  private ActivityPruning1Binding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull EditText etBags, @NonNull EditText etBundles, @NonNull HeaderLayoutBinding header,
      @NonNull RelativeLayout llCode, @NonNull TextView tvId, @NonNull TextView tvMaximum,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etBags = etBags;
    this.etBundles = etBundles;
    this.header = header;
    this.llCode = llCode;
    this.tvId = tvId;
    this.tvMaximum = tvMaximum;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPruning1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPruning1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent is used only to build the root's layout params for that
    // container.
    View root = inflater.inflate(R.layout.activity_pruning1, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPruning1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow this order, so with etBundles and tvMaximum both absent the exception names
      // etBundles.
      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etBags;
      EditText etBags = ViewBindings.findChildViewById(rootView, id);
      if (etBags == null) {
        break missingId;
      }

      id = R.id.etBundles;
      EditText etBundles = ViewBindings.findChildViewById(rootView, id);
      if (etBundles == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View, because it goes whole to HeaderLayoutBinding.bind.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built before the remaining lookups, so if llCode or a later view is missing, this header
      // binding is created and then dropped.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.llCode;
      RelativeLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvMaximum;
      TextView tvMaximum = ViewBindings.findChildViewById(rootView, id);
      if (tvMaximum == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another type throws ClassCastException after all
      // lookups succeeded.
      return new ActivityPruning1Binding((LinearLayout) rootView, btnSend, etBags, etBundles,
          binding_header, llCode, tvId, tvMaximum, tvSubtitle);
    }
    // Only a break reaches here, with id still holding the lookup that returned null, which
    // getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
