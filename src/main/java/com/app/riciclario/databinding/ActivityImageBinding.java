/*
 * Holds direct references to the views of the activity_image layout, so callers reach them without
 * repeated lookups. Callers get an instance in one of two ways: inflate builds the layout and
 * hands it to bind, or bind is called on a view that is already inflated. Either way bind is the
 * only path to the private constructor. It resolves a proceed button, an included header, four
 * image views and four matching delete icons. It never returns a partial result: the first view it
 * cannot find ends the search with an exception that names that ID.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class ActivityImageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img1Delete;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img2Delete;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img3Delete;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img4Delete;

  private ActivityImageBinding(@NonNull LinearLayout rootView, @NonNull Button btnProceed,
      @NonNull HeaderLayoutBinding header, @NonNull ImageView img1, @NonNull ImageView img1Delete,
      @NonNull ImageView img2, @NonNull ImageView img2Delete, @NonNull ImageView img3,
      @NonNull ImageView img3Delete, @NonNull ImageView img4, @NonNull ImageView img4Delete) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.header = header;
    this.img1 = img1;
    this.img1Delete = img1Delete;
    this.img2 = img2;
    this.img2Delete = img2Delete;
    this.img3 = img3;
    this.img3Delete = img3Delete;
    this.img4 = img4;
    this.img4Delete = img4Delete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand, so the returned root is the inflated layout itself rather
    // than the parent, while a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each lookup stores its ID in id before searching, so id names the missing view when a check
    // breaks out. Checks run in this fixed order, so if both img1 and img3 are absent the error
    // names img1.
    missingId: {
      id = R.id.btnProceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header binding is built only after the header view is confirmed present.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img1Delete;
      ImageView img1Delete = ViewBindings.findChildViewById(rootView, id);
      if (img1Delete == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img2Delete;
      ImageView img2Delete = ViewBindings.findChildViewById(rootView, id);
      if (img2Delete == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img3Delete;
      ImageView img3Delete = ViewBindings.findChildViewById(rootView, id);
      if (img3Delete == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img4Delete;
      ImageView img4Delete = ViewBindings.findChildViewById(rootView, id);
      if (img4Delete == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityImageBinding((LinearLayout) rootView, btnProceed, binding_header, img1,
          img1Delete, img2, img2Delete, img3, img3Delete, img4, img4Delete);
    }
    // Reached only by a break. getResourceName turns the int ID into a readable name of the form
    // package:id/img2Delete for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
