/*
 * Holds typed references to the views of one item_trip layout, rooted in a CornerFrameLayout, so a
 * trip row can be filled without repeated lookups. Both inflate overloads inflate the layout and
 * pass its root to bind. Bind finds every required child, throws if any is absent, and otherwise
 * builds the instance through the private constructor.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerFrameLayout;
import com.base.framework.view.RatioImageView;
import com.torvatec.app.bundle.R;

/**
 * Has no included sub-binding; all eleven fields are views found by id under the root, and an
 * instance exists only after all were found.
 */
public final class ItemTripBinding implements ViewBinding {
  @NonNull
  private final CornerFrameLayout rootView;

  @NonNull
  public final TextView addressBegin;

  @NonNull
  public final TextView addressEnd;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView distanceTxt;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView durationTxt;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  /**
   * Typed as RatioImageView, so the view at R.id.map must be that class; any other type fails with
   * ClassCastException where bind assigns the lookup.
   */
  @NonNull
  public final RatioImageView map;

  @NonNull
  public final TextView timeBegin;

  @NonNull
  public final TextView timeEnd;

  /**
   * Called only from bind once every argument has been checked for null; it stores the references
   * unchanged.
   */
  private ItemTripBinding(@NonNull CornerFrameLayout rootView, @NonNull TextView addressBegin,
      @NonNull TextView addressEnd, @NonNull TextView distance, @NonNull TextView distanceTxt,
      @NonNull TextView duration, @NonNull TextView durationTxt, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull RatioImageView map, @NonNull TextView timeBegin,
      @NonNull TextView timeEnd) {
    this.rootView = rootView;
    this.addressBegin = addressBegin;
    this.addressEnd = addressEnd;
    this.distance = distance;
    this.distanceTxt = distanceTxt;
    this.duration = duration;
    this.durationTxt = durationTxt;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.map = map;
    this.timeBegin = timeBegin;
    this.timeEnd = timeEnd;
  }

  @Override
  @NonNull
  public CornerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent: the row is not attached and gets no layout
   * params from a container.
   */
  @NonNull
  public static ItemTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params here; adding to the
    // parent happens below and throws NullPointerException if attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.item_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported after the block.
    int id;
    // Lookups run in field order from address_begin to time_end; the first missing one ends the
    // block with id still set to it, so later ids are neither checked nor reported.
    missingId: {
      id = R.id.address_begin;
      TextView addressBegin = ViewBindings.findChildViewById(rootView, id);
      if (addressBegin == null) {
        break missingId;
      }

      id = R.id.address_end;
      TextView addressEnd = ViewBindings.findChildViewById(rootView, id);
      if (addressEnd == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distance_txt;
      TextView distanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (distanceTxt == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.duration_txt;
      TextView durationTxt = ViewBindings.findChildViewById(rootView, id);
      if (durationTxt == null) {
        break missingId;
      }

      // Field names drop the underscore, so R.id.icon_1 and R.id.icon_2 map to icon1 and icon2.
      id = R.id.icon_1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon_2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.map;
      RatioImageView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.time_begin;
      TextView timeBegin = ViewBindings.findChildViewById(rootView, id);
      if (timeBegin == null) {
        break missingId;
      }

      id = R.id.time_end;
      TextView timeEnd = ViewBindings.findChildViewById(rootView, id);
      if (timeEnd == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CornerFrameLayout; any other root type throws
      // ClassCastException here even when all children exist.
      return new ItemTripBinding((CornerFrameLayout) rootView, addressBegin, addressEnd, distance,
          distanceTxt, duration, durationTxt, icon1, icon2, map, timeBegin, timeEnd);
    }
    // Converts the failing id to its resource name, so the NullPointerException message names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
