/*
 * Gives typed access to the five required child views of the activity_setting_city_change layout,
 * plus its root RelativeLayout. inflate creates the tree, optionally adds it to a parent, and
 * hands it to bind. bind checks each id in turn and throws a NullPointerException that names the
 * first missing one.
 */
package com.app.riciclario.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class ActivitySettingCityChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView border;

  @NonNull
  public final Button btnCity;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView lavita;

  @NonNull
  public final RelativeLayout rlIcon;

  /**
   * The constructor is reached only from bind after all five lookups return non-null views, so
   * none of the fields can be null.
   */
  private ActivitySettingCityChangeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView border,
      @NonNull Button btnCity, @NonNull ImageView ivBack, @NonNull TextView lavita,
      @NonNull RelativeLayout rlIcon) {
    this.rootView = rootView;
    this.border = border;
    this.btnCity = btnCity;
    this.ivBack = ivBack;
    this.lavita = lavita;
    this.rlIcon = rlIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingCityChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes get no layout params from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingCityChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating. A true value with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_setting_city_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("NonConstantResourceId")
  @NonNull
  public static ActivitySettingCityChangeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error code, while a full
    // success returns from inside it.
    missingId: {
      id = R.id.border;
      ImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.btnCity;
      Button btnCity = ViewBindings.findChildViewById(rootView, id);
      if (btnCity == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lavita;
      TextView lavita = ViewBindings.findChildViewById(rootView, id);
      if (lavita == null) {
        break missingId;
      }

      // The resource id is rl_icon while the field is rlIcon, so when searching the layout for
      // this view, use the resource name.
      id = R.id.rl_icon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySettingCityChangeBinding((RelativeLayout) rootView, border, btnCity, ivBack,
          lavita, rlIcon);
    }
    // id still holds the value from the lookup that failed, so the message names that view and not
    // the last one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
