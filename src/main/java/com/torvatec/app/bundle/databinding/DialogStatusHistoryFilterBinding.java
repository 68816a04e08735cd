/*
 * Wraps the views of the dialog_status_history_filter layout in one object with a typed field per
 * view, so callers reach them directly instead of searching the tree each time. Both inflate
 * overloads end in bind. bind looks up fourteen ids in a fixed order, then either builds the
 * object through the private constructor or throws on the first id it cannot find. Instances hold
 * no state beyond these final references.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;

public final class DialogStatusHistoryFilterBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is a view that bind found under the root. None is null once
   * construction succeeds, because bind never reaches the constructor otherwise.
   */
  @NonNull
  public final TextView actionApply;

  @NonNull
  public final TextView actionClear;

  @NonNull
  public final LinearLayout customRangeCard;

  @NonNull
  public final TextView customSummary;

  @NonNull
  public final LinearLayout endRow;

  @NonNull
  public final TextView endValue;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView filterAll;

  @NonNull
  public final TextView filterLast30;

  @NonNull
  public final TextView filterLast7;

  @NonNull
  public final TextView filterThisMonth;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final LinearLayout startRow;

  @NonNull
  public final TextView startValue;

  /**
   * Only bind calls this, after every lookup has returned a view, so the arguments arrive already
   * checked.
   */
  private DialogStatusHistoryFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionApply, @NonNull TextView actionClear,
      @NonNull LinearLayout customRangeCard, @NonNull TextView customSummary,
      @NonNull LinearLayout endRow, @NonNull TextView endValue, @NonNull TextView errorText,
      @NonNull TextView filterAll, @NonNull TextView filterLast30, @NonNull TextView filterLast7,
      @NonNull TextView filterThisMonth, @NonNull TextView pageTitle,
      @NonNull LinearLayout startRow, @NonNull TextView startValue) {
    this.rootView = rootView;
    this.actionApply = actionApply;
    this.actionClear = actionClear;
    this.customRangeCard = customRangeCard;
    this.customSummary = customSummary;
    this.endRow = endRow;
    this.endValue = endValue;
    this.errorText = errorText;
    this.filterAll = filterAll;
    this.filterLast30 = filterLast30;
    this.filterLast7 = filterLast7;
    this.filterThisMonth = filterThisMonth;
    this.pageTitle = pageTitle;
    this.startRow = startRow;
    this.startValue = startValue;
  }

  /**
   * Returns the outermost view, which is the one to install as dialog or screen content; every
   * field sits beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A call here becomes inflate(inflater, null, false), so addView is skipped and the new tree
   * goes straight to bind.
   */
  @NonNull
  public static DialogStatusHistoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatusHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent for layout parameters while
    // leaving the adding to the next step. When attachToParent is true, parent must not be null or
    // addView fails.
    View root = inflater.inflate(R.layout.dialog_status_history_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup happens after any attaching, so a missing id throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Checks the ids in the order listed and stops at the first absent one. rootView must itself be
   * a LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static DialogStatusHistoryFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that
      // failed.
      id = R.id.action_apply;
      TextView actionApply = ViewBindings.findChildViewById(rootView, id);
      if (actionApply == null) {
        break missingId;
      }

      id = R.id.action_clear;
      TextView actionClear = ViewBindings.findChildViewById(rootView, id);
      if (actionClear == null) {
        break missingId;
      }

      id = R.id.custom_range_card;
      LinearLayout customRangeCard = ViewBindings.findChildViewById(rootView, id);
      if (customRangeCard == null) {
        break missingId;
      }

      id = R.id.custom_summary;
      TextView customSummary = ViewBindings.findChildViewById(rootView, id);
      if (customSummary == null) {
        break missingId;
      }

      id = R.id.end_row;
      LinearLayout endRow = ViewBindings.findChildViewById(rootView, id);
      if (endRow == null) {
        break missingId;
      }

      id = R.id.end_value;
      TextView endValue = ViewBindings.findChildViewById(rootView, id);
      if (endValue == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.filter_all;
      TextView filterAll = ViewBindings.findChildViewById(rootView, id);
      if (filterAll == null) {
        break missingId;
      }

      id = R.id.filter_last30;
      TextView filterLast30 = ViewBindings.findChildViewById(rootView, id);
      if (filterLast30 == null) {
        break missingId;
      }

      id = R.id.filter_last7;
      TextView filterLast7 = ViewBindings.findChildViewById(rootView, id);
      if (filterLast7 == null) {
        break missingId;
      }

      id = R.id.filter_this_month;
      TextView filterThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (filterThisMonth == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.start_row;
      LinearLayout startRow = ViewBindings.findChildViewById(rootView, id);
      if (startRow == null) {
        break missingId;
      }

      id = R.id.start_value;
      TextView startValue = ViewBindings.findChildViewById(rootView, id);
      if (startValue == null) {
        break missingId;
      }

      return new DialogStatusHistoryFilterBinding((LinearLayout) rootView, actionApply, actionClear,
          customRangeCard, customSummary, endRow, endValue, errorText, filterAll, filterLast30,
          filterLast7, filterThisMonth, pageTitle, startRow, startValue);
    }
    // Worked case: if end_row is found but end_value is not, id holds R.id.end_value here and the
    // message ends with a name of the form package:id/end_value.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
