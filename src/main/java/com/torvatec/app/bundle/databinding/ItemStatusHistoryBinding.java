/*
 * Wraps one inflated item_status_history layout as a set of typed view references, so callers can
 * fill in a status-history row without repeated lookups. Either inflate overload produces the root
 * view and hands it to bind. Bind looks up every required child id, binds the included sub-layout
 * through ViewVStatusSmallBinding, and only then calls the private constructor. Because
 * construction goes through bind, every public field is non-null once an instance exists, and a
 * layout missing any id fails at bind time rather than at first use. An instance holds nothing
 * beyond these final references.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;

/**
 * Instances come only from bind, so holding one means all thirty-three child lookups succeeded and
 * the root was cast to LinearLayout.
 */
public final class ItemStatusHistoryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout to match the
   * cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressRow;

  @NonNull
  public final LinearLayout cardContent;

  @NonNull
  public final TextView detailTime;

  @NonNull
  public final LinearLayout historyCard;

  @NonNull
  public final TextView issues;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView lockIcon;

  /**
   * Holds a binding object rather than a raw view: bind passes the view found under R.id.m_include
   * to ViewVStatusSmallBinding.bind, and the included layout's children are reached through this
   * field.
   */
  @NonNull
  public final ViewVStatusSmallBinding mInclude;

  /**
   * The metric bars are typed as plain View, so only View methods are available on them, unlike
   * the TextView value fields beside them.
   */
  @NonNull
  public final View metricBatteryBar;

  @NonNull
  public final LinearLayout metricBatteryRow;

  @NonNull
  public final TextView metricBatteryValue;

  @NonNull
  public final LinearLayout metricColumn;

  @NonNull
  public final View metricFuelBar;

  @NonNull
  public final TextView metricFuelLabel;

  @NonNull
  public final LinearLayout metricFuelRow;

  @NonNull
  public final TextView metricFuelValue;

  @NonNull
  public final View metricMileageBar;

  @NonNull
  public final LinearLayout metricMileageRow;

  @NonNull
  public final TextView metricMileageValue;

  @NonNull
  public final View metricRangeBar;

  @NonNull
  public final LinearLayout metricRangeRow;

  @NonNull
  public final TextView metricRangeValue;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView monthCount;

  @NonNull
  public final LinearLayout monthHeader;

  @NonNull
  public final LinearLayout statusPanel;

  /**
   * The only FrameLayout field; the generic lookup in bind is assigned to a FrameLayout, so
   * changing this container's type in the layout fails with ClassCastException at that assignment.
   */
  @NonNull
  public final FrameLayout timelineColumn;

  @NonNull
  public final TextView timelineDay;

  @NonNull
  public final LinearLayout timelineLabels;

  @NonNull
  public final View timelineLine;

  @NonNull
  public final View timelineNode;

  @NonNull
  public final LinearLayout timelineRow;

  @NonNull
  public final TextView timelineTime;

  /**
   * Only bind calls this, after checking each argument for null, so the constructor stores the
   * references without further validation.
   */
  private ItemStatusHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addressRow,
      @NonNull LinearLayout cardContent, @NonNull TextView detailTime,
      @NonNull LinearLayout historyCard, @NonNull TextView issues, @NonNull TextView location,
      @NonNull ImageView lockIcon, @NonNull ViewVStatusSmallBinding mInclude,
      @NonNull View metricBatteryBar, @NonNull LinearLayout metricBatteryRow,
      @NonNull TextView metricBatteryValue, @NonNull LinearLayout metricColumn,
      @NonNull View metricFuelBar, @NonNull TextView metricFuelLabel,
      @NonNull LinearLayout metricFuelRow, @NonNull TextView metricFuelValue,
      @NonNull View metricMileageBar, @NonNull LinearLayout metricMileageRow,
      @NonNull TextView metricMileageValue, @NonNull View metricRangeBar,
      @NonNull LinearLayout metricRangeRow, @NonNull TextView metricRangeValue,
      @NonNull TextView month, @NonNull TextView monthCount, @NonNull LinearLayout monthHeader,
      @NonNull LinearLayout statusPanel, @NonNull FrameLayout timelineColumn,
      @NonNull TextView timelineDay, @NonNull LinearLayout timelineLabels,
      @NonNull View timelineLine, @NonNull View timelineNode, @NonNull LinearLayout timelineRow,
      @NonNull TextView timelineTime) {
    this.rootView = rootView;
    this.addressRow = addressRow;
    this.cardContent = cardContent;
    this.detailTime = detailTime;
    this.historyCard = historyCard;
    this.issues = issues;
    this.location = location;
    this.lockIcon = lockIcon;
    this.mInclude = mInclude;
    this.metricBatteryBar = metricBatteryBar;
    this.metricBatteryRow = metricBatteryRow;
    this.metricBatteryValue = metricBatteryValue;
    this.metricColumn = metricColumn;
    this.metricFuelBar = metricFuelBar;
    this.metricFuelLabel = metricFuelLabel;
    this.metricFuelRow = metricFuelRow;
    this.metricFuelValue = metricFuelValue;
    this.metricMileageBar = metricMileageBar;
    this.metricMileageRow = metricMileageRow;
    this.metricMileageValue = metricMileageValue;
    this.metricRangeBar = metricRangeBar;
    this.metricRangeRow = metricRangeRow;
    this.metricRangeValue = metricRangeValue;
    this.month = month;
    this.monthCount = monthCount;
    this.monthHeader = monthHeader;
    this.statusPanel = statusPanel;
    this.timelineColumn = timelineColumn;
    this.timelineDay = timelineDay;
    this.timelineLabels = timelineLabels;
    this.timelineLine = timelineLine;
    this.timelineNode = timelineNode;
    this.timelineRow = timelineRow;
    this.timelineTime = timelineTime;
  }

  /**
   * Returns the same view that bind received; this is the view to add to a list or container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached; use the three-argument form when the parent's params matter.
   */
  @NonNull
  public static ItemStatusHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatusHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater returns the layout's own root rather than
    // the parent, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_status_history, parent, false);
    // Attaching happens here, after inflation; with attachToParent true and a null parent, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and stops at the first one not found beneath rootView, so only
   * that id is reported even if several are missing. For example, if lock_icon and month are both
   * absent, the message names lock_icon and month is never looked up. When every id is present but
   * the root is not a LinearLayout, the cast at construction throws ClassCastException instead.
   */
  @NonNull
  public static ItemStatusHistoryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported after the block.
    int id;
    // The labeled block lets every failed lookup jump to the same error path while id still holds
    // the failing resource id, because each id is assigned before its lookup.
    missingId: {
      id = R.id.address_row;
      LinearLayout addressRow = ViewBindings.findChildViewById(rootView, id);
      if (addressRow == null) {
        break missingId;
      }

      id = R.id.card_content;
      LinearLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.detail_time;
      TextView detailTime = ViewBindings.findChildViewById(rootView, id);
      if (detailTime == null) {
        break missingId;
      }

      id = R.id.history_card;
      LinearLayout historyCard = ViewBindings.findChildViewById(rootView, id);
      if (historyCard == null) {
        break missingId;
      }

      id = R.id.issues;
      TextView issues = ViewBindings.findChildViewById(rootView, id);
      if (issues == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.lock_icon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      // The include is first found as a plain View and null-checked, so a missing include is
      // reported as m_include here rather than failing inside the nested binding.
      id = R.id.m_include;
      View mInclude = ViewBindings.findChildViewById(rootView, id);
      if (mInclude == null) {
        break missingId;
      }
      // The nested binding is created in the middle of the lookups, so it is built even if a later
      // id turns out to be missing and the outer bind then throws.
      ViewVStatusSmallBinding bindingMInclude = ViewVStatusSmallBinding.bind(mInclude);

      id = R.id.metric_battery_bar;
      View metricBatteryBar = ViewBindings.findChildViewById(rootView, id);
      if (metricBatteryBar == null) {
        break missingId;
      }

      id = R.id.metric_battery_row;
      LinearLayout metricBatteryRow = ViewBindings.findChildViewById(rootView, id);
      if (metricBatteryRow == null) {
        break missingId;
      }

      id = R.id.metric_battery_value;
      TextView metricBatteryValue = ViewBindings.findChildViewById(rootView, id);
      if (metricBatteryValue == null) {
        break missingId;
      }

      id = R.id.metric_column;
      LinearLayout metricColumn = ViewBindings.findChildViewById(rootView, id);
      if (metricColumn == null) {
        break missingId;
      }

      id = R.id.metric_fuel_bar;
      View metricFuelBar = ViewBindings.findChildViewById(rootView, id);
      if (metricFuelBar == null) {
        break missingId;
      }

      id = R.id.metric_fuel_label;
      TextView metricFuelLabel = ViewBindings.findChildViewById(rootView, id);
      if (metricFuelLabel == null) {
        break missingId;
      }

      id = R.id.metric_fuel_row;
      LinearLayout metricFuelRow = ViewBindings.findChildViewById(rootView, id);
      if (metricFuelRow == null) {
        break missingId;
      }

      id = R.id.metric_fuel_value;
      TextView metricFuelValue = ViewBindings.findChildViewById(rootView, id);
      if (metricFuelValue == null) {
        break missingId;
      }

      id = R.id.metric_mileage_bar;
      View metricMileageBar = ViewBindings.findChildViewById(rootView, id);
      if (metricMileageBar == null) {
        break missingId;
      }

      id = R.id.metric_mileage_row;
      LinearLayout metricMileageRow = ViewBindings.findChildViewById(rootView, id);
      if (metricMileageRow == null) {
        break missingId;
      }

      id = R.id.metric_mileage_value;
      TextView metricMileageValue = ViewBindings.findChildViewById(rootView, id);
      if (metricMileageValue == null) {
        break missingId;
      }

      id = R.id.metric_range_bar;
      View metricRangeBar = ViewBindings.findChildViewById(rootView, id);
      if (metricRangeBar == null) {
        break missingId;
      }

      id = R.id.metric_range_row;
      LinearLayout metricRangeRow = ViewBindings.findChildViewById(rootView, id);
      if (metricRangeRow == null) {
        break missingId;
      }

      id = R.id.metric_range_value;
      TextView metricRangeValue = ViewBindings.findChildViewById(rootView, id);
      if (metricRangeValue == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.month_count;
      TextView monthCount = ViewBindings.findChildViewById(rootView, id);
      if (monthCount == null) {
        break missingId;
      }

      id = R.id.month_header;
      LinearLayout monthHeader = ViewBindings.findChildViewById(rootView, id);
      if (monthHeader == null) {
        break missingId;
      }

      id = R.id.status_panel;
      LinearLayout statusPanel = ViewBindings.findChildViewById(rootView, id);
      if (statusPanel == null) {
        break missingId;
      }

      id = R.id.timeline_column;
      FrameLayout timelineColumn = ViewBindings.findChildViewById(rootView, id);
      if (timelineColumn == null) {
        break missingId;
      }

      id = R.id.timeline_day;
      TextView timelineDay = ViewBindings.findChildViewById(rootView, id);
      if (timelineDay == null) {
        break missingId;
      }

      id = R.id.timeline_labels;
      LinearLayout timelineLabels = ViewBindings.findChildViewById(rootView, id);
      if (timelineLabels == null) {
        break missingId;
      }

      id = R.id.timeline_line;
      View timelineLine = ViewBindings.findChildViewById(rootView, id);
      if (timelineLine == null) {
        break missingId;
      }

      id = R.id.timeline_node;
      View timelineNode = ViewBindings.findChildViewById(rootView, id);
      if (timelineNode == null) {
        break missingId;
      }

      id = R.id.timeline_row;
      LinearLayout timelineRow = ViewBindings.findChildViewById(rootView, id);
      if (timelineRow == null) {
        break missingId;
      }

      id = R.id.timeline_time;
      TextView timelineTime = ViewBindings.findChildViewById(rootView, id);
      if (timelineTime == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast requires the inflated root to
      // be a LinearLayout.
      return new ItemStatusHistoryBinding((LinearLayout) rootView, addressRow, cardContent,
          detailTime, historyCard, issues, location, lockIcon, bindingMInclude, metricBatteryBar,
          metricBatteryRow, metricBatteryValue, metricColumn, metricFuelBar, metricFuelLabel,
          metricFuelRow, metricFuelValue, metricMileageBar, metricMileageRow, metricMileageValue,
          metricRangeBar, metricRangeRow, metricRangeValue, month, monthCount, monthHeader,
          statusPanel, timelineColumn, timelineDay, timelineLabels, timelineLine, timelineNode,
          timelineRow, timelineTime);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return of bind and both inflate
    // overloads true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
