/*
 * Binds the bottom_sheet_vehicle layout, a LinearLayout root holding one required RecyclerView
 * named recyclerViewVehicles. The inflate overloads create the tree, unattached by default, and
 * pass its root to bind, which builds the binding once that RecyclerView is found and throws
 * otherwise.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;

public final class BottomSheetVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewVehicles;

  private BottomSheetVehicleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewVehicles) {
    this.rootView = rootView;
    this.recyclerViewVehicles = recyclerViewVehicles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form supplies no parent and no attachment, so the root has no layout
    // params from a parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetVehicleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // When the lookup returns null, the block exits with id still set, and the exception message
      // carries the resource name of recyclerViewVehicles.
      id = R.id.recyclerViewVehicles;
      RecyclerView recyclerViewVehicles = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVehicles == null) {
        break missingId;
      }

      return new BottomSheetVehicleBinding((LinearLayout) rootView, recyclerViewVehicles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
