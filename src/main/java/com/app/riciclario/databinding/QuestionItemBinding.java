/*
 * Binds the question_item layout, a LinearLayout root holding the LinearLayout llAnswerClick and
 * three TextViews: tvAns, tvQuestion and tvQuestionCount. Either inflate method leads to bind,
 * which resolves the four children by id in that order and gives back a binding only when every
 * one is found. A missing view ends bind with an exception whose message is the resource name of
 * the first id that could not be found.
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

public final class QuestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAnswerClick;

  @NonNull
  public final TextView tvAns;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionCount;

  /**
   * Private; instances come only from bind, so none of the four view fields can be null.
   */
  private QuestionItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAnswerClick,
      @NonNull TextView tvAns, @NonNull TextView tvQuestion, @NonNull TextView tvQuestionCount) {
    this.rootView = rootView;
    this.llAnswerClick = llAnswerClick;
    this.tvAns = tvAns;
    this.tvQuestion = tvQuestion;
    this.tvQuestionCount = tvQuestionCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself; when attachToParent is true
    // the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and the first null breaks out, so with llAnswerClick and tvAns
    // present but tvQuestion absent, id is R.id.tvQuestion and tvQuestionCount is never looked up.
    missingId: {
      id = R.id.llAnswerClick;
      LinearLayout llAnswerClick = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerClick == null) {
        break missingId;
      }

      id = R.id.tvAns;
      TextView tvAns = ViewBindings.findChildViewById(rootView, id);
      if (tvAns == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new QuestionItemBinding((LinearLayout) rootView, llAnswerClick, tvAns, tvQuestion,
          tvQuestionCount);
    }
    // getResourceName turns the failed int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
