/*
 * Binds the view_vehicle_select layout, whose root is a CornerFrameLayout, to one CornerTextView
 * and two TextViews. inflate creates the tree and passes it to bind, which finds the children in
 * the order tag, v_model, v_vin and builds the binding. The first ID not found is named in a
 * NullPointerException.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerFrameLayout;
import com.base.corner.CornerTextView;
import com.torvatec.app.bundle.R;

public final class ViewVehicleSelectBinding implements ViewBinding {
  @NonNull
  private final CornerFrameLayout rootView;

  @NonNull
  public final CornerTextView tag;

  @NonNull
  public final TextView vModel;

  @NonNull
  public final TextView vVin;

  /**
   * Reached only from bind, after all three lookups have succeeded.
   */
  private ViewVehicleSelectBinding(@NonNull CornerFrameLayout rootView,
      @NonNull CornerTextView tag, @NonNull TextView vModel, @NonNull TextView vVin) {
    this.rootView = rootView;
    this.tag = tag;
    this.vModel = vModel;
    this.vVin = vVin;
  }

  @Override
  @NonNull
  public CornerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Returns an unattached root with no layout params from a container, so the caller must add it
   * to a parent.
   */
  @NonNull
  public static ViewVehicleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used to build layout params during inflation; with attachToParent true it is
   * also added to and must not be null.
   */
  @NonNull
  public static ViewVehicleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_vehicle_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVehicleSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    // id holds the ID being searched, so a layout lacking v_model but having tag reports v_model,
    // and v_vin is never tried.
    missingId: {
      id = R.id.tag;
      CornerTextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.v_model;
      TextView vModel = ViewBindings.findChildViewById(rootView, id);
      if (vModel == null) {
        break missingId;
      }

      id = R.id.v_vin;
      TextView vVin = ViewBindings.findChildViewById(rootView, id);
      if (vVin == null) {
        break missingId;
      }

      // The root is cast to CornerFrameLayout only after all three children are found, so a root
      // of another type fails here with ClassCastException.
      return new ViewVehicleSelectBinding((CornerFrameLayout) rootView, tag, vModel, vVin);
    }
    // Converts the failing integer ID to its package:type/name resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
