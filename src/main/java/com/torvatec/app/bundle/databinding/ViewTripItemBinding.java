/*
 * Binds one trip row layout, five text views for address, average energy, distance, energy and
 * time with duration, to typed fields. inflate creates the row from its layout and bind finds each
 * text view by id in that order. All five must exist; the first one missing ends bind with an
 * exception naming its id. The holder only keeps references, leaving text to the caller.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;

public final class ViewTripItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView address;

  public final TextView avgEnergy;

  public final TextView distance;

  public final TextView energy;

  public final TextView timeAndDuration;

  /**
   * Private: instances come only from bind, so every field is non-null once built.
   */
  private ViewTripItemBinding(LinearLayout rootView, TextView address, TextView avgEnergy,
      TextView distance, TextView energy, TextView timeAndDuration) {
    this.rootView = rootView;
    this.address = address;
    this.avgEnergy = avgEnergy;
    this.distance = distance;
    this.energy = energy;
    this.timeAndDuration = timeAndDuration;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewTripItemBinding inflate(LayoutInflater inflater) {
    // Creates a detached row with no parent layout params; the caller adds it where it is needed.
    return inflate(inflater, null, false);
  }

  public static ViewTripItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params even though the row is not attached here; attachToParent
    // true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.view_trip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewTripItemBinding bind(View rootView) {
    // Updated before each lookup, so after a break it holds the id of the absent view.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.avgEnergy;
      TextView avgEnergy = ViewBindings.findChildViewById(rootView, id);
      if (avgEnergy == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.energy;
      TextView energy = ViewBindings.findChildViewById(rootView, id);
      if (energy == null) {
        break missingId;
      }

      id = R.id.timeAndDuration;
      TextView timeAndDuration = ViewBindings.findChildViewById(rootView, id);
      if (timeAndDuration == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ViewTripItemBinding((LinearLayout) rootView, address, avgEnergy, distance, energy,
          timeAndDuration);
    }
    // If distance is missing, id is R.id.distance and the message ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
