/*
 * Gives typed access to the activity_useful_documents layout: a LinearLayout root, two ImageViews,
 * an EditText, a RecyclerView, a SwipeRefreshLayout, and a header wrapped in a nested
 * HeaderLayoutBinding. inflate hands the inflated root to bind, which looks the six ids up in a
 * fixed order and binds the header when its turn comes. bind calls the private constructor only
 * once every lookup has succeeded.
 */
package com.app.riciclario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class ActivityUsefulDocumentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ImgClose;

  @NonNull
  public final ImageView ImgSearch;

  @NonNull
  public final SwipeRefreshLayout docuLayout;

  @NonNull
  public final EditText etSearch;

  /**
   * Held as a binding of the header subtree rather than as a view, so the header's inner views are
   * reached through it.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final RecyclerView rvDocument;

  private ActivityUsefulDocumentsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ImgClose, @NonNull ImageView ImgSearch,
      @NonNull SwipeRefreshLayout docuLayout, @NonNull EditText etSearch,
      @NonNull HeaderLayoutBinding header, @NonNull RecyclerView rvDocument) {
    this.rootView = rootView;
    this.ImgClose = ImgClose;
    this.ImgSearch = ImgSearch;
    this.docuLayout = docuLayout;
    this.etSearch = etSearch;
    this.header = header;
    this.rvDocument = rvDocument;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsefulDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsefulDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the new root and not parent; when attachToParent
    // is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_useful_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsefulDocumentsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ImgClose;
      ImageView ImgClose = ViewBindings.findChildViewById(rootView, id);
      if (ImgClose == null) {
        break missingId;
      }

      id = R.id.ImgSearch;
      ImageView ImgSearch = ViewBindings.findChildViewById(rootView, id);
      if (ImgSearch == null) {
        break missingId;
      }

      id = R.id.docuLayout;
      SwipeRefreshLayout docuLayout = ViewBindings.findChildViewById(rootView, id);
      if (docuLayout == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The header is fifth in order, so the four views above must all be present before its
      // nested binding is even attempted.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Whatever HeaderLayoutBinding.bind throws escapes unchanged; only null lookups reach the
      // message below.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.rvDocument;
      RecyclerView rvDocument = ViewBindings.findChildViewById(rootView, id);
      if (rvDocument == null) {
        break missingId;
      }

      return new ActivityUsefulDocumentsBinding((LinearLayout) rootView, ImgClose, ImgSearch,
          docuLayout, etSearch, binding_header, rvDocument);
    }
    // Only the first gap is reported: with ImgSearch and rvDocument both missing, id is
    // R.id.ImgSearch and rvDocument is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
