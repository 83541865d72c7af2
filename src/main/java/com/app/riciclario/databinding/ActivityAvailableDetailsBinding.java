/*
 * Binds the views of the activity_available_details layout to typed final fields, so callers reach
 * them without repeated lookups. inflate loads the layout detached, optionally adds it to a
 * parent, and passes the root to bind. bind finds the header, two ImageViews, ten LinearLayouts,
 * four RecyclerViews and twenty-one TextViews by id in a fixed order, takes the root itself as
 * llMain, and hands everything to the private constructor. If any lookup fails, bind throws a
 * NullPointerException naming the first missing id instead of returning a partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.riciclario.R;

public final class ActivityAvailableDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the same object that bind stores in
   * llMain.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a nested binding rather than a plain View: bind finds the view with this id and passes
   * it to HeaderLayoutBinding.bind.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final ImageView imgDetails;

  @NonNull
  public final ImageView imgHow;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final LinearLayout llBook;

  @NonNull
  public final LinearLayout llBooking;

  @NonNull
  public final LinearLayout llDayList;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llHow;

  /**
   * Not looked up by id. bind fills it with the root cast to LinearLayout, so this field and
   * getRoot return the same view.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llNo;

  @NonNull
  public final LinearLayout llStreet;

  @NonNull
  public final LinearLayout llWarning;

  @NonNull
  public final LinearLayout llYes;

  @NonNull
  public final RecyclerView rvCaution;

  @NonNull
  public final RecyclerView rvNoList;

  @NonNull
  public final RecyclerView rvStreet;

  @NonNull
  public final RecyclerView rvYesList;

  @NonNull
  public final TextView tvBookDate;

  @NonNull
  public final TextView tvBookNext;

  @NonNull
  public final TextView tvBookTime;

  @NonNull
  public final TextView tvDescr;

  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvHow;

  @NonNull
  public final TextView tvMonday;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvSunday;

  @NonNull
  public final TextView tvThursday;

  @NonNull
  public final TextView tvTownName;

  @NonNull
  public final TextView tvTuesday;

  @NonNull
  public final TextView tvTxtEsposizione;

  @NonNull
  public final TextView tvTxtRitiro;

  @NonNull
  public final TextView tvUserCategory;

  @NonNull
  public final TextView tvWaste;

  @NonNull
  public final TextView tvWednesday;

  @NonNull
  public final TextView tvtxt;

  /**
   * Parameter order must match the single call in bind. Many parameters share a type, so swapping
   * two TextViews, for example, would still compile while binding the wrong views.
   */
  private ActivityAvailableDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderLayoutBinding header, @NonNull ImageView imgDetails, @NonNull ImageView imgHow,
      @NonNull LinearLayout llBackground, @NonNull LinearLayout llBook,
      @NonNull LinearLayout llBooking, @NonNull LinearLayout llDayList,
      @NonNull LinearLayout llDetails, @NonNull LinearLayout llHow, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llNo, @NonNull LinearLayout llStreet, @NonNull LinearLayout llWarning,
      @NonNull LinearLayout llYes, @NonNull RecyclerView rvCaution, @NonNull RecyclerView rvNoList,
      @NonNull RecyclerView rvStreet, @NonNull RecyclerView rvYesList, @NonNull TextView tvBookDate,
      @NonNull TextView tvBookNext, @NonNull TextView tvBookTime, @NonNull TextView tvDescr,
      @NonNull TextView tvFriday, @NonNull TextView tvHow, @NonNull TextView tvMonday,
      @NonNull TextView tvMonth, @NonNull TextView tvMore, @NonNull TextView tvSaturday,
      @NonNull TextView tvStart, @NonNull TextView tvSunday, @NonNull TextView tvThursday,
      @NonNull TextView tvTownName, @NonNull TextView tvTuesday,
      @NonNull TextView tvTxtEsposizione, @NonNull TextView tvTxtRitiro,
      @NonNull TextView tvUserCategory, @NonNull TextView tvWaste, @NonNull TextView tvWednesday,
      @NonNull TextView tvtxt) {
    this.rootView = rootView;
    this.header = header;
    this.imgDetails = imgDetails;
    this.imgHow = imgHow;
    this.llBackground = llBackground;
    this.llBook = llBook;
    this.llBooking = llBooking;
    this.llDayList = llDayList;
    this.llDetails = llDetails;
    this.llHow = llHow;
    this.llMain = llMain;
    this.llNo = llNo;
    this.llStreet = llStreet;
    this.llWarning = llWarning;
    this.llYes = llYes;
    this.rvCaution = rvCaution;
    this.rvNoList = rvNoList;
    this.rvStreet = rvStreet;
    this.rvYesList = rvYesList;
    this.tvBookDate = tvBookDate;
    this.tvBookNext = tvBookNext;
    this.tvBookTime = tvBookTime;
    this.tvDescr = tvDescr;
    this.tvFriday = tvFriday;
    this.tvHow = tvHow;
    this.tvMonday = tvMonday;
    this.tvMonth = tvMonth;
    this.tvMore = tvMore;
    this.tvSaturday = tvSaturday;
    this.tvStart = tvStart;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvTownName = tvTownName;
    this.tvTuesday = tvTuesday;
    this.tvTxtEsposizione = tvTxtEsposizione;
    this.tvTxtRitiro = tvTxtRitiro;
    this.tvUserCategory = tvUserCategory;
    this.tvWaste = tvWaste;
    this.tvWednesday = tvWednesday;
    this.tvtxt = tvtxt;
  }

  /**
   * The cast in bind guarantees that every instance holds a LinearLayout here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container against which to resolve layout params
   * for the root.
   */
  @NonNull
  public static ActivityAvailableDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvailableDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build the root's layout params for
    // that parent type without adding it. The add happens below only when asked, so bind always
    // gets the layout root, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_available_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already-inflated tree and inflates nothing itself. rootView must be this layout's
   * root and a LinearLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityAvailableDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every failed lookup breaks out of this labeled block. A complete pass returns from inside
    // it, so the code after the block runs only when some id was not found.
    missingId: {
      id = R.id.header;
      // findChildViewById returns null rather than throwing when nothing matches, which lets each
      // lookup fall through to the break.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      // Lookups run in constructor-parameter order, so when several views are absent only the
      // first in this order is reported. If both tvMonday and tvWaste were missing, the message
      // would name tvMonday.
      id = R.id.imgDetails;
      ImageView imgDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgDetails == null) {
        break missingId;
      }

      id = R.id.imgHow;
      ImageView imgHow = ViewBindings.findChildViewById(rootView, id);
      if (imgHow == null) {
        break missingId;
      }

      id = R.id.llBackground;
      LinearLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.llBook;
      LinearLayout llBook = ViewBindings.findChildViewById(rootView, id);
      if (llBook == null) {
        break missingId;
      }

      id = R.id.llBooking;
      LinearLayout llBooking = ViewBindings.findChildViewById(rootView, id);
      if (llBooking == null) {
        break missingId;
      }

      id = R.id.llDayList;
      LinearLayout llDayList = ViewBindings.findChildViewById(rootView, id);
      if (llDayList == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.llHow;
      LinearLayout llHow = ViewBindings.findChildViewById(rootView, id);
      if (llHow == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so the root cannot be found that way
      // and is taken by cast instead. id is not reassigned here; a ClassCastException at this
      // point preempts the remaining lookups and the missing-id message.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.llNo;
      LinearLayout llNo = ViewBindings.findChildViewById(rootView, id);
      if (llNo == null) {
        break missingId;
      }

      id = R.id.llStreet;
      LinearLayout llStreet = ViewBindings.findChildViewById(rootView, id);
      if (llStreet == null) {
        break missingId;
      }

      id = R.id.llWarning;
      LinearLayout llWarning = ViewBindings.findChildViewById(rootView, id);
      if (llWarning == null) {
        break missingId;
      }

      id = R.id.llYes;
      LinearLayout llYes = ViewBindings.findChildViewById(rootView, id);
      if (llYes == null) {
        break missingId;
      }

      id = R.id.rvCaution;
      RecyclerView rvCaution = ViewBindings.findChildViewById(rootView, id);
      if (rvCaution == null) {
        break missingId;
      }

      id = R.id.rvNoList;
      RecyclerView rvNoList = ViewBindings.findChildViewById(rootView, id);
      if (rvNoList == null) {
        break missingId;
      }

      id = R.id.rvStreet;
      RecyclerView rvStreet = ViewBindings.findChildViewById(rootView, id);
      if (rvStreet == null) {
        break missingId;
      }

      id = R.id.rvYesList;
      RecyclerView rvYesList = ViewBindings.findChildViewById(rootView, id);
      if (rvYesList == null) {
        break missingId;
      }

      // Each block below repeats the same three steps: set id, search the root's children, break
      // on null. Adding a view means adding a block, a field and a constructor parameter in
      // matching positions.
      id = R.id.tvBookDate;
      TextView tvBookDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDate == null) {
        break missingId;
      }

      id = R.id.tvBookNext;
      TextView tvBookNext = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNext == null) {
        break missingId;
      }

      id = R.id.tvBookTime;
      TextView tvBookTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTime == null) {
        break missingId;
      }

      id = R.id.tvDescr;
      TextView tvDescr = ViewBindings.findChildViewById(rootView, id);
      if (tvDescr == null) {
        break missingId;
      }

      id = R.id.tvFriday;
      TextView tvFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvFriday == null) {
        break missingId;
      }

      id = R.id.tvHow;
      TextView tvHow = ViewBindings.findChildViewById(rootView, id);
      if (tvHow == null) {
        break missingId;
      }

      id = R.id.tvMonday;
      TextView tvMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvMonday == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvSaturday;
      TextView tvSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvSunday;
      TextView tvSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvSunday == null) {
        break missingId;
      }

      id = R.id.tvThursday;
      TextView tvThursday = ViewBindings.findChildViewById(rootView, id);
      if (tvThursday == null) {
        break missingId;
      }

      id = R.id.tvTownName;
      TextView tvTownName = ViewBindings.findChildViewById(rootView, id);
      if (tvTownName == null) {
        break missingId;
      }

      id = R.id.tvTuesday;
      TextView tvTuesday = ViewBindings.findChildViewById(rootView, id);
      if (tvTuesday == null) {
        break missingId;
      }

      id = R.id.tvTxtEsposizione;
      TextView tvTxtEsposizione = ViewBindings.findChildViewById(rootView, id);
      if (tvTxtEsposizione == null) {
        break missingId;
      }

      id = R.id.tvTxtRitiro;
      TextView tvTxtRitiro = ViewBindings.findChildViewById(rootView, id);
      if (tvTxtRitiro == null) {
        break missingId;
      }

      id = R.id.tvUserCategory;
      TextView tvUserCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCategory == null) {
        break missingId;
      }

      id = R.id.tvWaste;
      TextView tvWaste = ViewBindings.findChildViewById(rootView, id);
      if (tvWaste == null) {
        break missingId;
      }

      id = R.id.tvWednesday;
      TextView tvWednesday = ViewBindings.findChildViewById(rootView, id);
      if (tvWednesday == null) {
        break missingId;
      }

      id = R.id.tvtxt;
      TextView tvtxt = ViewBindings.findChildViewById(rootView, id);
      if (tvtxt == null) {
        break missingId;
      }

      // rootView is cast a second time here, so rootView and llMain end up referencing one object.
      return new ActivityAvailableDetailsBinding((LinearLayout) rootView, binding_header, imgDetails,
          imgHow, llBackground, llBook, llBooking, llDayList, llDetails, llHow, llMain, llNo,
          llStreet, llWarning, llYes, rvCaution, rvNoList, rvStreet, rvYesList, tvBookDate,
          tvBookNext, tvBookTime, tvDescr, tvFriday, tvHow, tvMonday, tvMonth, tvMore, tvSaturday,
          tvStart, tvSunday, tvThursday, tvTownName, tvTuesday, tvTxtEsposizione, tvTxtRitiro,
          tvUserCategory, tvWaste, tvWednesday, tvtxt);
    }
    // Reached only through a break, with id still holding the failing id. getResourceName turns it
    // into a package:type/name string such as com.app.riciclario:id/tvWaste.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
