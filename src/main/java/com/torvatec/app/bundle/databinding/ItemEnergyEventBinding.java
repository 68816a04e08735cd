/*
 * Wraps an inflated item_energy_event layout so callers reach its children through typed fields
 * instead of repeated lookups. Both inflate overloads build the view tree and pass it to bind,
 * which finds each required child by id, wraps the energyData child in its own nested binding, and
 * hands everything to the private constructor. If any required child is absent, bind throws
 * instead of returning, so every field of a returned instance is non-null and fixed.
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

public final class ItemEnergyEventBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * Stores a nested binding built from the energyData child, not the raw view, so that child's own
   * views are reached through it.
   */
  @NonNull
  public final LayoutEnergyDataBinding energyData;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final FrameLayout mapOverlay;

  @NonNull
  public final View mapPlaceholder;

  @NonNull
  public final ImageView mapPreview;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tripMore;

  @NonNull
  public final LinearLayout tripsContainer;

  /**
   * Private, so instances come only from bind, after each argument has been checked against null.
   */
  private ItemEnergyEventBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull LayoutEnergyDataBinding energyData, @NonNull ImageView locationIcon,
      @NonNull FrameLayout mapOverlay, @NonNull View mapPlaceholder,
      @NonNull ImageView mapPreview, @NonNull TextView month, @NonNull TextView time,
      @NonNull TextView tripMore, @NonNull LinearLayout tripsContainer) {
    this.rootView = rootView;
    this.address = address;
    this.energyData = energyData;
    this.locationIcon = locationIcon;
    this.mapOverlay = mapOverlay;
    this.mapPlaceholder = mapPlaceholder;
    this.mapPreview = mapPreview;
    this.month = month;
    this.time = time;
    this.tripMore = tripMore;
    this.tripsContainer = tripsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnergyEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnergyEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater so it can build layout params for the root, but attaching is
    // done by hand below. When attachToParent is true the parent must be non-null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.item_energy_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemEnergyEventBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so after a break, id names the view that was
    // missing. Lookups run in field order, and only the first absent view is reported.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.energyData;
      // Looked up as a plain View because it only serves as the anchor for the nested binding's
      // bind.
      View energyData = ViewBindings.findChildViewById(rootView, id);
      if (energyData == null) {
        break missingId;
      }
      LayoutEnergyDataBinding binding_energyData = LayoutEnergyDataBinding.bind(energyData);

      id = R.id.locationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.mapOverlay;
      FrameLayout mapOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mapOverlay == null) {
        break missingId;
      }

      id = R.id.mapPlaceholder;
      View mapPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (mapPlaceholder == null) {
        break missingId;
      }

      id = R.id.mapPreview;
      ImageView mapPreview = ViewBindings.findChildViewById(rootView, id);
      if (mapPreview == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.trip_more;
      TextView tripMore = ViewBindings.findChildViewById(rootView, id);
      if (tripMore == null) {
        break missingId;
      }

      id = R.id.tripsContainer;
      LinearLayout tripsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tripsContainer == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ItemEnergyEventBinding((LinearLayout) rootView, address, binding_energyData,
          locationIcon, mapOverlay, mapPlaceholder, mapPreview, month, time, tripMore,
          tripsContainer);
    }
    // Reached only through a break. For example, if R.id.month is absent, id still holds that
    // value and the message ends with its resource name, "id/month".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
