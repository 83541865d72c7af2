/*
 * Holds typed references to the views of the activity_othes_reports1 layout, with a LinearLayout
 * root and the included header wrapped in its own HeaderLayoutBinding. Instances come from
 * inflate, which builds the tree and calls bind, or from bind on an existing tree. bind resolves
 * the required children by id in a fixed order and throws a NullPointerException naming the first
 * one not found. Otherwise every field is set once and is never null.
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

public final class ActivityOthesReports1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final EditText etDes;

  @NonNull
  public final HeaderLayoutBinding header;

  /**
   * Typed as a RelativeLayout, so a view of another type under this id fails with
   * ClassCastException at the assignment in bind, not with the missing-view error.
   */
  @NonNull
  public final RelativeLayout llCode;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private: bind is the only caller, after all lookups have succeeded.
   */
  private ActivityOthesReports1Binding(@NonNull LinearLayout rootView, @NonNull Button btnProceed,
      @NonNull EditText etDes, @NonNull HeaderLayoutBinding header, @NonNull RelativeLayout llCode,
      @NonNull TextView tvId, @NonNull TextView tvSubtitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.etDes = etDes;
    this.header = header;
    this.llCode = llCode;
    this.tvId = tvId;
    this.tvSubtitle = tvSubtitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOthesReports1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOthesReports1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; the explicit addView below does any attaching, so
    // the inflated root is what bind sees.
    View root = inflater.inflate(R.layout.activity_othes_reports1, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOthesReports1Binding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // btnProceed is checked first and tvType last; with etDes and tvType both absent, id is
      // R.id.etDes when the block exits.
      id = R.id.btnProceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.etDes;
      EditText etDes = ViewBindings.findChildViewById(rootView, id);
      if (etDes == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only once the header view exists; exceptions from the nested bind are not turned into
      // the missing-view error.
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

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, or a ClassCastException is thrown after every lookup
      // succeeded.
      return new ActivityOthesReports1Binding((LinearLayout) rootView, btnProceed, etDes,
          binding_header, llCode, tvId, tvSubtitle, tvType);
    }
    // Reached only through a break; the numeric id becomes a resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
