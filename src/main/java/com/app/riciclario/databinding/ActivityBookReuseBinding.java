/*
 * Gives the reuse booking screen typed access to its views: a book Button, two ImageViews and five
 * TextViews inside a RelativeLayout root, with no nested binding. Both inflate overloads inflate
 * the layout without attaching it and then call bind. bind looks up the eight required views in a
 * fixed order and throws NullPointerException on the first one missing. The binding stores each
 * view once in a final field and does not track later changes to the hierarchy.
 */
package com.app.riciclario.databinding;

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

public final class ActivityBookReuseBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBook;

  /**
   * Like the other fields, this is set only in the constructor, so it always refers to the view
   * found by bind.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAdvertiser;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTown;

  @NonNull
  public final TextView tvWDay;

  private ActivityBookReuseBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBook,
      @NonNull ImageView img, @NonNull ImageView ivBack, @NonNull TextView tvAdvertiser,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull TextView tvTown,
      @NonNull TextView tvWDay) {
    this.rootView = rootView;
    this.btnBook = btnBook;
    this.img = img;
    this.ivBack = ivBack;
    this.tvAdvertiser = tvAdvertiser;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvTown = tvTown;
    this.tvWDay = tvWDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookReuseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookReuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Adding the view happens next and only for
    // attachToParent true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_book_reuse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookReuseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every search, so leaving the block by break keeps the ID that
    // failed. For example, a layout missing tvTown passes the first six lookups, skips tvWDay, and
    // reports R.id.tvTown.
    missingId: {
      id = R.id.btnBook;
      Button btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvAdvertiser;
      TextView tvAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertiser == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      id = R.id.tvWDay;
      TextView tvWDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWDay == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Another root type throws
      // ClassCastException.
      return new ActivityBookReuseBinding((RelativeLayout) rootView, btnBook, img, ivBack,
          tvAdvertiser, tvDesc, tvTitle, tvTown, tvWDay);
    }
    // getResourceName converts the recorded id into its package:type/entry name, so the thrown
    // message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
