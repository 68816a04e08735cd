/*
 * Binds the view_vehicle_image_header layout, a LinearLayout root with an image view and a text
 * view. inflate creates the tree and passes it to bind, which finds both children by ID and builds
 * the binding. If either child is missing, bind throws NullPointerException naming it.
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

import com.torvatec.app.bundle.R;

public final class ViewVehicleImageHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView currentImage;

  @NonNull
  public final TextView custom;

  /**
   * Called only by bind, after both lookups return non-null views.
   */
  private ViewVehicleImageHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView currentImage, @NonNull TextView custom) {
    this.rootView = rootView;
    this.currentImage = currentImage;
    this.custom = custom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is returned unattached and without container layout params.
   */
  @NonNull
  public static ViewVehicleImageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; a true attachToParent requires a
   * non-null parent for addView.
   */
  @NonNull
  public static ViewVehicleImageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_vehicle_image_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVehicleImageHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    // current_image is tried before custom, so a layout missing both reports current_image.
    missingId: {
      id = R.id.current_image;
      ImageView currentImage = ViewBindings.findChildViewById(rootView, id);
      if (currentImage == null) {
        break missingId;
      }

      id = R.id.custom;
      TextView custom = ViewBindings.findChildViewById(rootView, id);
      if (custom == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout throws ClassCastException only
      // after both children were found.
      return new ViewVehicleImageHeaderBinding((LinearLayout) rootView, currentImage, custom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
