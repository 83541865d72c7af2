/*
 * Binds the city_list layout, a LinearLayout root containing the tvCityName TextView. bind needs
 * only one lookup and exposes the root a second time as cityClick.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class CityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cityClick;

  @NonNull
  public final TextView tvCityName;

  private CityListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cityClick,
      @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.cityClick = cityClick;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityListBinding bind(@NonNull View rootView) {
    // cityClick is not searched for: it is rootView itself cast to LinearLayout. So cityClick and
    // getRoot() return the same view, and a root of another type throws a ClassCastException here.
    LinearLayout cityClick = (LinearLayout) rootView;

    int id = R.id.tvCityName;
    // tvCityName is the only view that can be missing; when it is, its resource name goes into the
    // NullPointerException message.
    TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
    if (tvCityName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CityListBinding((LinearLayout) rootView, cityClick, tvCityName);
  }
}
