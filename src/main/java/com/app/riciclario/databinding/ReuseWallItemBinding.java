/*
 * Binds the reuse_wall_item layout, a LinearLayout root with the ImageView ImgReuse, the
 * LinearLayout llWall and the TextViews tvTitle and tvTown. Both inflate overloads pass the
 * inflated root to bind, which looks up the four children by id in that order. A full set yields a
 * binding; the first missing child instead raises an exception naming its id.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class ReuseWallItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ImgReuse;

  @NonNull
  public final LinearLayout llWall;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTown;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private ReuseWallItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ImgReuse,
      @NonNull LinearLayout llWall, @NonNull TextView tvTitle, @NonNull TextView tvTown) {
    this.rootView = rootView;
    this.ImgReuse = ImgReuse;
    this.llWall = llWall;
    this.tvTitle = tvTitle;
    this.tvTown = tvTown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReuseWallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReuseWallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only gives the root its layout params; attaching is done separately so
    // bind receives the root and not the parent.
    View root = inflater.inflate(R.layout.reuse_wall_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, so a parent is required whenever
      // attaching is asked for.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReuseWallItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With ImgReuse found and llWall missing, id is R.id.llWall at the break, so the message names
    // llWall and the two TextViews are never looked up.
    missingId: {
      id = R.id.ImgReuse;
      ImageView ImgReuse = ViewBindings.findChildViewById(rootView, id);
      if (ImgReuse == null) {
        break missingId;
      }

      id = R.id.llWall;
      LinearLayout llWall = ViewBindings.findChildViewById(rootView, id);
      if (llWall == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTown;
      TextView tvTown = ViewBindings.findChildViewById(rootView, id);
      if (tvTown == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, otherwise ClassCastException is thrown.
      return new ReuseWallItemBinding((LinearLayout) rootView, ImgReuse, llWall, tvTitle, tvTown);
    }
    // Reached only by a break; getResourceName maps the int id to the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
