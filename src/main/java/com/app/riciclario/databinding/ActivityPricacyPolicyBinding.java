/*
 * Gives typed access to the activity_pricacy_policy layout, whose RelativeLayout root holds a
 * button, two check boxes, an image, a text view and two containers. inflate creates the view tree
 * without attaching it. It then adds the tree to the parent if asked and passes it to bind. bind
 * resolves all seven views in a fixed order and only then builds the binding, so no field of a
 * returned instance is null.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class ActivityPricacyPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final CheckBox check1;

  @NonNull
  public final CheckBox check2;

  @NonNull
  public final LinearLayout dic;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout pp;

  @NonNull
  public final TextView tvPrivancy;

  /**
   * Private; instances are built only by bind, after every argument has been checked for null.
   */
  private ActivityPricacyPolicyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
      @NonNull CheckBox check1, @NonNull CheckBox check2, @NonNull LinearLayout dic,
      @NonNull ImageView imgBack, @NonNull RelativeLayout pp, @NonNull TextView tvPrivancy) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.check1 = check1;
    this.check2 = check2;
    this.dic = dic;
    this.imgBack = imgBack;
    this.pp = pp;
    this.tvPrivancy = tvPrivancy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPricacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPricacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and attaching
    // happens below when requested.
    View root = inflater.inflate(R.layout.activity_pricacy_policy, parent, false);
    // Calling this with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPricacyPolicyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order matters for the message: if check2 and tvPrivancy are both missing, the exception
      // names check2, the first one tried.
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

      id = R.id.check2;
      CheckBox check2 = ViewBindings.findChildViewById(rootView, id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.dic;
      LinearLayout dic = ViewBindings.findChildViewById(rootView, id);
      if (dic == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.pp;
      RelativeLayout pp = ViewBindings.findChildViewById(rootView, id);
      if (pp == null) {
        break missingId;
      }

      id = R.id.tvPrivancy;
      TextView tvPrivancy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivancy == null) {
        break missingId;
      }

      // Cast to RelativeLayout; a layout whose root is another type throws ClassCastException
      // here.
      return new ActivityPricacyPolicyBinding((RelativeLayout) rootView, btnSend, check1, check2,
          dic, imgBack, pp, tvPrivancy);
    }
    // id is the last id assigned before the break, which getResourceName turns into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
