/*
 * Gathers the views of the dialog_trip_info layout behind typed fields under a LinearLayout root.
 * These are a chart view, two address text views, an energy title with its wrapper, and two icons.
 * Callers inflate or bind. bind performs seven ordered lookups and either constructs the binding
 * or throws for the first absent id.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonor.chart.AAChartCoreLib.AAChartCreator.AAChartView;
import com.torvatec.app.bundle.R;

public final class DialogTripInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field and its type are both named AAChartView. Java keeps variable names and type names
   * apart, so both uses, here and in bind, compile.
   */
  @NonNull
  public final AAChartView AAChartView;

  @NonNull
  public final TextView addressBegin;

  @NonNull
  public final TextView addressEnd;

  @NonNull
  public final TextView energyTitle;

  @NonNull
  public final LinearLayout energyWrapper;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  /**
   * Called only from bind, once all seven views are known.
   */
  private DialogTripInfoBinding(@NonNull LinearLayout rootView, @NonNull AAChartView AAChartView,
      @NonNull TextView addressBegin, @NonNull TextView addressEnd, @NonNull TextView energyTitle,
      @NonNull LinearLayout energyWrapper, @NonNull ImageView icon1, @NonNull ImageView icon2) {
    this.rootView = rootView;
    this.AAChartView = AAChartView;
    this.addressBegin = addressBegin;
    this.addressEnd = addressEnd;
    this.energyTitle = energyTitle;
    this.energyWrapper = energyWrapper;
    this.icon1 = icon1;
    this.icon2 = icon2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTripInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTripInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, informs layout parameters here but is not attached to; adding happens
    // below only on request.
    View root = inflater.inflate(R.layout.dialog_trip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id leaves the root already inside parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DialogTripInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from AAChartView to icon_2. The first null ends the block with id still set to
    // that view's resource.
    missingId: {
      id = R.id.AAChartView;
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

      id = R.id.energyTitle;
      TextView energyTitle = ViewBindings.findChildViewById(rootView, id);
      if (energyTitle == null) {
        break missingId;
      }

      id = R.id.energyWrapper;
      LinearLayout energyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (energyWrapper == null) {
        break missingId;
      }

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

      return new DialogTripInfoBinding((LinearLayout) rootView, AAChartView, addressBegin,
          addressEnd, energyTitle, energyWrapper, icon1, icon2);
    }
    // getResourceName turns the numeric id into a readable name, such as package:id/energyWrapper
    // if that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
