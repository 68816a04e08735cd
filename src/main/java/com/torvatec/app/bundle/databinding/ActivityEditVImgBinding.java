/*
 * Wraps the activity_edit_v_img layout, whose LinearLayout root holds a plain space view and a
 * nested header binding. Callers can inflate, which builds the view tree and passes it to bind, or
 * they can call bind on a tree they already have. bind finds each required child by id. It throws
 * NullPointerException naming the first one that is absent; otherwise it returns an object whose
 * final fields point at those views.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;

public final class ActivityEditVImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View space;

  @NonNull
  public final ViewVehicleImageHeaderBinding vehicleImageHeader;

  private ActivityEditVImgBinding(@NonNull LinearLayout rootView, @NonNull View space,
      @NonNull ViewVehicleImageHeaderBinding vehicleImageHeader) {
    this.rootView = rootView;
    this.space = space;
    this.vehicleImageHeader = vehicleImageHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditVImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditVImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout params for the root; attaching is
    // left to the next step, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_v_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditVImgBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.vehicle_image_header;
      View vehicleImageHeader = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImageHeader == null) {
        break missingId;
      }
      // The header's view goes to ViewVehicleImageHeaderBinding.bind, so the field exposes that
      // nested binding rather than the raw view.
      ViewVehicleImageHeaderBinding binding_vehicleImageHeader = ViewVehicleImageHeaderBinding.bind(vehicleImageHeader);

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityEditVImgBinding((LinearLayout) rootView, space, binding_vehicleImageHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
