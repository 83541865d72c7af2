/*
 * Binds the activity_login layout inside a RelativeLayout root. It exposes two EditText fields for
 * username and password, a submit button, three TextViews prefixed et, a city TextView and an
 * included header. Callers get an instance either from inflate, which builds the layout and passes
 * it to bind, or from bind on an existing view. bind searches for the eight children in a set
 * order. It returns a fully populated binding only when all are present; otherwise it throws for
 * the first one missing.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEnter;

  /**
   * Despite the et prefix, this view is bound as a TextView rather than an EditText, as are
   * etForgotUsername and etSignUp.
   */
  @NonNull
  public final TextView etForgotPassword;

  @NonNull
  public final TextView etForgotUsername;

  /**
   * One of only two views typed as EditText here; the other is etUsername.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView etSignUp;

  @NonNull
  public final EditText etUsername;

  /**
   * A binding for the included header layout, not a raw view.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final TextView tvCity;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEnter,
      @NonNull TextView etForgotPassword, @NonNull TextView etForgotUsername,
      @NonNull EditText etPassword, @NonNull TextView etSignUp, @NonNull EditText etUsername,
      @NonNull HeaderLayoutBinding header, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.etForgotPassword = etForgotPassword;
    this.etForgotUsername = etForgotUsername;
    this.etPassword = etPassword;
    this.etSignUp = etSignUp;
    this.etUsername = etUsername;
    this.header = header;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so root is the RelativeLayout itself; the parent, when
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Checks follow the field order from btnEnter to tvCity. For example, if etPassword and tvCity
    // are both missing, the search stops at etPassword and the message reports only that ID.
    missingId: {
      id = R.id.btnEnter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.etForgotPassword;
      // The lookup is typed as TextView, so a layout that defines this ID as an EditText still
      // binds, because EditText extends TextView.
      TextView etForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (etForgotPassword == null) {
        break missingId;
      }

      id = R.id.etForgotUsername;
      TextView etForgotUsername = ViewBindings.findChildViewById(rootView, id);
      if (etForgotUsername == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etSignUp;
      TextView etSignUp = ViewBindings.findChildViewById(rootView, id);
      if (etSignUp == null) {
        break missingId;
      }

      id = R.id.etUsername;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header binding is built only after the header view is found, and before the later
      // tvCity lookup.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout and throws ClassCastException
      // otherwise.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnEnter, etForgotPassword,
          etForgotUsername, etPassword, etSignUp, etUsername, binding_header, tvCity);
    }
    // getResourceName turns the stored int ID into a readable name such as package:id/etSignUp for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
