/*
 * Gives typed access to the twenty views of the activity_settings layout, one of them wrapped as a
 * nested header binding, plus the root LinearLayout. inflate builds the tree from the layout, adds
 * it to a parent only when asked, and passes the root to bind. bind looks up every required child
 * by id, in the same order as the constructor parameters, and gives up at the first one missing.
 * Nothing is kept beyond these final references, so one instance simply mirrors one inflated tree.
 */
package com.app.riciclario.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

/**
 * The fields are final and non-null, and are assigned once. The widgets' own state, such as
 * checked flags, switch positions or the spinner selection, is held by the views and not by this
 * object.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkEng;

  @NonNull
  public final CheckBox ckFrench;

  @NonNull
  public final CheckBox ckGerman;

  @NonNull
  public final CheckBox ckItalian;

  @NonNull
  public final CheckBox ckSardo;

  @NonNull
  public final CheckBox ckSpanish;

  /**
   * This field is the binding for the header child, built by HeaderLayoutBinding.bind over the
   * view found under R.id.header, so its children are reached through it.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final ImageView imgConditions;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgUp;

  @NonNull
  public final LinearLayout llLang;

  /**
   * Despite the ll prefix, this view is typed and looked up as a RelativeLayout, matching the
   * lookup in bind.
   */
  @NonNull
  public final RelativeLayout llLangClick;

  /**
   * Both switch fields use the framework Switch type. Code that assigns them another widget class
   * will not compile against this field type.
   */
  @NonNull
  public final Switch newsSW;

  @NonNull
  public final Switch reminderSW;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlInformation;

  @NonNull
  public final Spinner spTime;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvVersion;

  /**
   * The constructor is private, and its parameter order must match the argument list in bind one
   * for one, because several adjacent parameters share a type and a swap would still compile.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkEng,
      @NonNull CheckBox ckFrench, @NonNull CheckBox ckGerman, @NonNull CheckBox ckItalian,
      @NonNull CheckBox ckSardo, @NonNull CheckBox ckSpanish, @NonNull HeaderLayoutBinding header,
      @NonNull ImageView imgConditions, @NonNull ImageView imgNext, @NonNull ImageView imgUp,
      @NonNull LinearLayout llLang, @NonNull RelativeLayout llLangClick, @NonNull Switch newsSW,
      @NonNull Switch reminderSW, @NonNull RelativeLayout rlAddress,
      @NonNull RelativeLayout rlInformation, @NonNull Spinner spTime, @NonNull TextView tvAddress,
      @NonNull TextView tvID, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.checkEng = checkEng;
    this.ckFrench = ckFrench;
    this.ckGerman = ckGerman;
    this.ckItalian = ckItalian;
    this.ckSardo = ckSardo;
    this.ckSpanish = ckSpanish;
    this.header = header;
    this.imgConditions = imgConditions;
    this.imgNext = imgNext;
    this.imgUp = imgUp;
    this.llLang = llLang;
    this.llLangClick = llLangClick;
    this.newsSW = newsSW;
    this.reminderSW = reminderSW;
    this.rlAddress = rlAddress;
    this.rlInformation = rlInformation;
    this.spTime = spTime;
    this.tvAddress = tvAddress;
    this.tvID = tvID;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater creates no layout params for the root from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, and attachToParent is honoured by a manual addView.
    // A null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("NonConstantResourceId")
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // This records the id under lookup, so the code after the labelled block can name whichever
    // view was missing.
    int id;
    // A successful lookup falls through to the next one. A null result breaks out of the block,
    // skipping the return, and reaches the exception code.
    missingId: {
      id = R.id.checkEng;
      CheckBox checkEng = ViewBindings.findChildViewById(rootView, id);
      if (checkEng == null) {
        break missingId;
      }

      id = R.id.ckFrench;
      CheckBox ckFrench = ViewBindings.findChildViewById(rootView, id);
      if (ckFrench == null) {
        break missingId;
      }

      id = R.id.ckGerman;
      CheckBox ckGerman = ViewBindings.findChildViewById(rootView, id);
      if (ckGerman == null) {
        break missingId;
      }

      id = R.id.ckItalian;
      CheckBox ckItalian = ViewBindings.findChildViewById(rootView, id);
      if (ckItalian == null) {
        break missingId;
      }

      id = R.id.ckSardo;
      CheckBox ckSardo = ViewBindings.findChildViewById(rootView, id);
      if (ckSardo == null) {
        break missingId;
      }

      id = R.id.ckSpanish;
      CheckBox ckSpanish = ViewBindings.findChildViewById(rootView, id);
      if (ckSpanish == null) {
        break missingId;
      }

      // The header is found as a plain View because it is wrapped in its own binding on the next
      // lines instead of being stored directly.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.imgConditions;
      ImageView imgConditions = ViewBindings.findChildViewById(rootView, id);
      if (imgConditions == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imgUp;
      ImageView imgUp = ViewBindings.findChildViewById(rootView, id);
      if (imgUp == null) {
        break missingId;
      }

      id = R.id.llLang;
      LinearLayout llLang = ViewBindings.findChildViewById(rootView, id);
      if (llLang == null) {
        break missingId;
      }

      // The variable is named llLangClick but is looked up as a RelativeLayout. If the layout
      // gives this id to another view type, that mismatch is not caught by this null check.
      id = R.id.llLangClick;
      RelativeLayout llLangClick = ViewBindings.findChildViewById(rootView, id);
      if (llLangClick == null) {
        break missingId;
      }

      id = R.id.newsSW;
      Switch newsSW = ViewBindings.findChildViewById(rootView, id);
      if (newsSW == null) {
        break missingId;
      }

      id = R.id.reminderSW;
      Switch reminderSW = ViewBindings.findChildViewById(rootView, id);
      if (reminderSW == null) {
        break missingId;
      }

      id = R.id.rlAddress;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rlInformation;
      RelativeLayout rlInformation = ViewBindings.findChildViewById(rootView, id);
      if (rlInformation == null) {
        break missingId;
      }

      id = R.id.spTime;
      Spinner spTime = ViewBindings.findChildViewById(rootView, id);
      if (spTime == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvID;
      TextView tvID = ViewBindings.findChildViewById(rootView, id);
      if (tvID == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A root of any other type throws
      // ClassCastException here, even after all twenty lookups have passed.
      return new ActivitySettingsBinding((LinearLayout) rootView, checkEng, ckFrench, ckGerman,
          ckItalian, ckSardo, ckSpanish, binding_header, imgConditions, imgNext, imgUp, llLang,
          llLangClick, newsSW, reminderSW, rlAddress, rlInformation, spTime, tvAddress, tvID,
          tvVersion);
    }
    // getResourceName maps the failing numeric id to its readable resource name for the message.
    // The failure is reported as a NullPointerException, not as a checked exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
