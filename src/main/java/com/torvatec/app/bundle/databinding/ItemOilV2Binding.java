/*
 * Turns the item_oil_v2 layout into a typed object that holds thirty-six child views and the root
 * LinearLayout, so callers read fields instead of calling findViewById. Either inflate method
 * builds the view tree and hands it to bind. bind looks up every required id in a fixed order and
 * fails on the first one it cannot find. A successful bind passes all references to the private
 * constructor, so every public field of a returned object is non-null and belongs to the one tree
 * that getRoot returns.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.framework.view.CirclePercentBar;
import com.torvatec.app.bundle.R;

/**
 * Instances exist only through bind, so holding one means every required view was found under the
 * root.
 */
public final class ItemOilV2Binding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the root to that type; callers reach
   * it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor, and holds a reference into the
   * inflated tree, so changes made through it show directly on the bound views.
   */
  @NonNull
  public final TextView change;

  @NonNull
  public final LinearLayout energyContent;

  @NonNull
  public final LinearLayout energyMetrics;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView labelChange;

  @NonNull
  public final TextView labelMil;

  @NonNull
  public final TextView labelXsDays;

  @NonNull
  public final TextView labelXsMil;

  @NonNull
  public final LinearLayout localEnergyCard;

  @NonNull
  public final TextView location;

  @NonNull
  public final FrameLayout mapOverlay;

  @NonNull
  public final View mapPlaceholder;

  @NonNull
  public final ImageView mapPreview;

  @NonNull
  public final CardView mapWrapper;

  @NonNull
  public final View metricChangeBar;

  @NonNull
  public final LinearLayout metricChangeRow;

  @NonNull
  public final LinearLayout metricColumn;

  @NonNull
  public final View metricDaysBar;

  @NonNull
  public final LinearLayout metricDaysRow;

  @NonNull
  public final View metricDistanceBar;

  @NonNull
  public final LinearLayout metricDistanceRow;

  @NonNull
  public final View metricMileageBar;

  @NonNull
  public final LinearLayout metricMileageRow;

  @NonNull
  public final TextView month;

  /**
   * The three CirclePercentBar views are separate ids looked up one by one, and none is optional,
   * so removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final CirclePercentBar progress1;

  @NonNull
  public final CirclePercentBar progress2;

  @NonNull
  public final CirclePercentBar progress3;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeRow;

  @NonNull
  public final ImageView type;

  @NonNull
  public final TextView valChange;

  @NonNull
  public final TextView valMil;

  @NonNull
  public final TextView valXsDays;

  @NonNull
  public final TextView valXsMil;

  @NonNull
  public final LinearLayout wLocation;

  @NonNull
  public final FrameLayout wP;

  /**
   * Only bind calls this, after checking each argument, so the NonNull marks hold for every
   * instance. Many parameters share a type such as TextView, so arguments in the wrong order in
   * bind would still compile and silently bind the wrong views.
   */
  private ItemOilV2Binding(@NonNull LinearLayout rootView, @NonNull TextView change,
      @NonNull LinearLayout energyContent, @NonNull LinearLayout energyMetrics,
      @NonNull TextView hint, @NonNull TextView labelChange, @NonNull TextView labelMil,
      @NonNull TextView labelXsDays, @NonNull TextView labelXsMil,
      @NonNull LinearLayout localEnergyCard, @NonNull TextView location,
      @NonNull FrameLayout mapOverlay, @NonNull View mapPlaceholder, @NonNull ImageView mapPreview,
      @NonNull CardView mapWrapper, @NonNull View metricChangeBar,
      @NonNull LinearLayout metricChangeRow, @NonNull LinearLayout metricColumn,
      @NonNull View metricDaysBar, @NonNull LinearLayout metricDaysRow,
      @NonNull View metricDistanceBar, @NonNull LinearLayout metricDistanceRow,
      @NonNull View metricMileageBar, @NonNull LinearLayout metricMileageRow,
      @NonNull TextView month, @NonNull CirclePercentBar progress1,
      @NonNull CirclePercentBar progress2, @NonNull CirclePercentBar progress3,
      @NonNull TextView time, @NonNull LinearLayout timeRow, @NonNull ImageView type,
      @NonNull TextView valChange, @NonNull TextView valMil, @NonNull TextView valXsDays,
      @NonNull TextView valXsMil, @NonNull LinearLayout wLocation, @NonNull FrameLayout wP) {
    this.rootView = rootView;
    this.change = change;
    this.energyContent = energyContent;
    this.energyMetrics = energyMetrics;
    this.hint = hint;
    this.labelChange = labelChange;
    this.labelMil = labelMil;
    this.labelXsDays = labelXsDays;
    this.labelXsMil = labelXsMil;
    this.localEnergyCard = localEnergyCard;
    this.location = location;
    this.mapOverlay = mapOverlay;
    this.mapPlaceholder = mapPlaceholder;
    this.mapPreview = mapPreview;
    this.mapWrapper = mapWrapper;
    this.metricChangeBar = metricChangeBar;
    this.metricChangeRow = metricChangeRow;
    this.metricColumn = metricColumn;
    this.metricDaysBar = metricDaysBar;
    this.metricDaysRow = metricDaysRow;
    this.metricDistanceBar = metricDistanceBar;
    this.metricDistanceRow = metricDistanceRow;
    this.metricMileageBar = metricMileageBar;
    this.metricMileageRow = metricMileageRow;
    this.month = month;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.time = time;
    this.timeRow = timeRow;
    this.type = type;
    this.valChange = valChange;
    this.valMil = valMil;
    this.valXsDays = valXsDays;
    this.valXsMil = valXsMil;
    this.wLocation = wLocation;
    this.wP = wP;
  }

  /**
   * Returns the exact root passed to bind, typed as LinearLayout rather than plain View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent; with a null parent the inflater creates no layout
   * params for the root, so layout_width and layout_height set on the root element are not
   * applied.
   */
  @NonNull
  public static ItemOilV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since addView is then
   * called on it directly.
   */
  @NonNull
  public static ItemOilV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach, so inflate returns
    // the layout's own root rather than the parent; a non-null parent still supplies layout params
    // for that root.
    View root = inflater.inflate(R.layout.item_oil_v2, parent, false);
    // Attaching is done by hand after inflation so that root keeps referring to the item view that
    // bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated earlier from this layout, without inflating again; the root must
   * be a LinearLayout, or the cast in the final return throws ClassCastException after every
   * lookup has passed.
   */
  @NonNull
  public static ItemOilV2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Labeled block: a missing view breaks out to the throw below, and the success path returns
    // from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.change;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // view has the id; the result is narrowed by a generic cast, so a view of another type with
      // this id throws ClassCastException here.
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        // Lookups run top to bottom and stop at the first miss; if change and energy_content exist
        // but energy_metrics does not, id holds R.id.energy_metrics and only that view is
        // reported.
        break missingId;
      }

      id = R.id.energy_content;
      LinearLayout energyContent = ViewBindings.findChildViewById(rootView, id);
      if (energyContent == null) {
        break missingId;
      }

      id = R.id.energy_metrics;
      LinearLayout energyMetrics = ViewBindings.findChildViewById(rootView, id);
      if (energyMetrics == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.label_change;
      TextView labelChange = ViewBindings.findChildViewById(rootView, id);
      if (labelChange == null) {
        break missingId;
      }

      id = R.id.label_mil;
      TextView labelMil = ViewBindings.findChildViewById(rootView, id);
      if (labelMil == null) {
        break missingId;
      }

      id = R.id.label_xs_days;
      TextView labelXsDays = ViewBindings.findChildViewById(rootView, id);
      if (labelXsDays == null) {
        break missingId;
      }

      id = R.id.label_xs_mil;
      TextView labelXsMil = ViewBindings.findChildViewById(rootView, id);
      if (labelXsMil == null) {
        break missingId;
      }

      id = R.id.local_energy_card;
      LinearLayout localEnergyCard = ViewBindings.findChildViewById(rootView, id);
      if (localEnergyCard == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.map_overlay;
      FrameLayout mapOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mapOverlay == null) {
        break missingId;
      }

      id = R.id.map_placeholder;
      View mapPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (mapPlaceholder == null) {
        break missingId;
      }

      id = R.id.map_preview;
      ImageView mapPreview = ViewBindings.findChildViewById(rootView, id);
      if (mapPreview == null) {
        break missingId;
      }

      id = R.id.map_wrapper;
      CardView mapWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mapWrapper == null) {
        break missingId;
      }

      id = R.id.metric_change_bar;
      View metricChangeBar = ViewBindings.findChildViewById(rootView, id);
      if (metricChangeBar == null) {
        break missingId;
      }

      id = R.id.metric_change_row;
      LinearLayout metricChangeRow = ViewBindings.findChildViewById(rootView, id);
      if (metricChangeRow == null) {
        break missingId;
      }

      id = R.id.metric_column;
      LinearLayout metricColumn = ViewBindings.findChildViewById(rootView, id);
      if (metricColumn == null) {
        break missingId;
      }

      id = R.id.metric_days_bar;
      View metricDaysBar = ViewBindings.findChildViewById(rootView, id);
      if (metricDaysBar == null) {
        break missingId;
      }

      id = R.id.metric_days_row;
      LinearLayout metricDaysRow = ViewBindings.findChildViewById(rootView, id);
      if (metricDaysRow == null) {
        break missingId;
      }

      id = R.id.metric_distance_bar;
      View metricDistanceBar = ViewBindings.findChildViewById(rootView, id);
      if (metricDistanceBar == null) {
        break missingId;
      }

      id = R.id.metric_distance_row;
      LinearLayout metricDistanceRow = ViewBindings.findChildViewById(rootView, id);
      if (metricDistanceRow == null) {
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

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.progress1;
      CirclePercentBar progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.progress2;
      CirclePercentBar progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.progress3;
      CirclePercentBar progress3 = ViewBindings.findChildViewById(rootView, id);
      if (progress3 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_row;
      LinearLayout timeRow = ViewBindings.findChildViewById(rootView, id);
      if (timeRow == null) {
        break missingId;
      }

      id = R.id.type;
      ImageView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.val_change;
      TextView valChange = ViewBindings.findChildViewById(rootView, id);
      if (valChange == null) {
        break missingId;
      }

      id = R.id.val_mil;
      TextView valMil = ViewBindings.findChildViewById(rootView, id);
      if (valMil == null) {
        break missingId;
      }

      id = R.id.val_xs_days;
      TextView valXsDays = ViewBindings.findChildViewById(rootView, id);
      if (valXsDays == null) {
        break missingId;
      }

      id = R.id.val_xs_mil;
      TextView valXsMil = ViewBindings.findChildViewById(rootView, id);
      if (valXsMil == null) {
        break missingId;
      }

      id = R.id.w_location;
      LinearLayout wLocation = ViewBindings.findChildViewById(rootView, id);
      if (wLocation == null) {
        break missingId;
      }

      id = R.id.w_p;
      FrameLayout wP = ViewBindings.findChildViewById(rootView, id);
      if (wP == null) {
        break missingId;
      }

      // Reached only when all 36 lookups succeeded; the arguments must follow the constructor's
      // parameter order.
      return new ItemOilV2Binding((LinearLayout) rootView, change, energyContent, energyMetrics,
          hint, labelChange, labelMil, labelXsDays, labelXsMil, localEnergyCard, location,
          mapOverlay, mapPlaceholder, mapPreview, mapWrapper, metricChangeBar, metricChangeRow,
          metricColumn, metricDaysBar, metricDaysRow, metricDistanceBar, metricDistanceRow,
          metricMileageBar, metricMileageRow, month, progress1, progress2, progress3, time, timeRow,
          type, valChange, valMil, valXsDays, valXsMil, wLocation, wP);
    }
    // getResourceName turns the stored int into a readable resource name for the message, and
    // throws Resources.NotFoundException itself if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
