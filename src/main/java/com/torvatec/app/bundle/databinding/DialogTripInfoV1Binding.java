/*
 * Binds the views of the trip-info dialog layout to typed fields, so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated root straight to bind. bind looks up each
 * child by id in a fixed order. It either returns an instance holding all twelve children plus the
 * root, or throws naming the first id it could not find. Instances hold only final references and
 * keep no other state.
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

import com.cyvonor.chart.AAChartCoreLib.AAChartCreator.AAChartView;
import com.torvatec.app.bundle.R;

/**
 * Binding for R.layout.dialog_trip_info_v1, the legacy trip-info sheet: start and end with their times,
 * duration, distance and the energy chart. The field AAChartView has the same name as its type.
 */
public final class DialogTripInfoV1Binding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts it to LinearLayout, so a layout whose root is any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AAChartView AAChartView;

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
  public final TextView energyTitle;

  @NonNull
  public final TextView energyVal;

  /**
   * Typed as LinearLayout. A view of another type under this id fails with a ClassCastException
   * where bind assigns the lookup result.
   */
  @NonNull
  public final LinearLayout energyWrapper;

  @NonNull
  public final TextView timeBegin;

  @NonNull
  public final TextView timeEnd;

  /**
   * Private, so instances come only from bind, after every child has been checked non-null.
   */
  private DialogTripInfoV1Binding(@NonNull LinearLayout rootView, @NonNull AAChartView AAChartView, @NonNull TextView addressBegin, @NonNull TextView addressEnd, @NonNull TextView distance, @NonNull TextView distanceTxt, @NonNull TextView duration, @NonNull TextView durationTxt, @NonNull TextView energyTitle, @NonNull TextView energyVal, @NonNull LinearLayout energyWrapper, @NonNull TextView timeBegin, @NonNull TextView timeEnd) {
    this.rootView = rootView;
    this.AAChartView = AAChartView;
    this.addressBegin = addressBegin;
    this.addressEnd = addressEnd;
    this.distance = distance;
    this.distanceTxt = distanceTxt;
    this.duration = duration;
    this.durationTxt = durationTxt;
    this.energyTitle = energyTitle;
    this.energyVal = energyVal;
    this.energyWrapper = energyWrapper;
    this.timeBegin = timeBegin;
    this.timeEnd = timeEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTripInfoV1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and gets no layout params from a
    // parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTripInfoV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view. The attach step below then happens exactly once.
    View root = inflater.inflate(R.layout.dialog_trip_info_v1, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after attaching, so if an id is missing the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogTripInfoV1Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Success returns from inside the block, so the code after it runs only on failure, with id
    // holding the failing id. For example, if address_end is absent, the first two lookups pass,
    // id is set to R.id.address_end, the break fires, and the exception names that resource.
    missingId: {
      id = R.id.AAChartView;
      // This local reuses its type's name, so from here to the end of the block the name
      // AAChartView refers to the variable when used as an expression.
      AAChartView AAChartView = ViewBindings.findChildViewById(rootView, id);
      if (AAChartView == null) {
        break missingId;
      }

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

      id = R.id.energyTitle;
      TextView energyTitle = ViewBindings.findChildViewById(rootView, id);
      if (energyTitle == null) {
        break missingId;
      }

      id = R.id.energyVal;
      TextView energyVal = ViewBindings.findChildViewById(rootView, id);
      if (energyVal == null) {
        break missingId;
      }

      id = R.id.energyWrapper;
      LinearLayout energyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (energyWrapper == null) {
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

      // The lookup order above only decides which id is reported first. The constructor arguments
      // follow field order.
      return new DialogTripInfoV1Binding((LinearLayout) rootView, AAChartView, addressBegin, addressEnd, distance, distanceTxt, duration, durationTxt, energyTitle, energyVal, energyWrapper, timeBegin, timeEnd);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates out through both inflate methods unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
