/*
 * Ties R.layout.activity_map_trip to a map and one image view. inflate builds the tree and passes
 * its root to bind. bind looks up map and then show, and builds the binding only if both exist.
 * The map field is the com.huawei.hms.maps MapView, so a layout using another MapView class fails
 * the lookup with ClassCastException.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;
import com.huawei.hms.maps.MapView;

public final class ActivityMapTripBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MapView map;

  @NonNull
  public final ImageView show;

  private ActivityMapTripBinding(@NonNull FrameLayout rootView, @NonNull MapView map,
      @NonNull ImageView show) {
    this.rootView = rootView;
    this.map = map;
    this.show = show;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only sets layout parameters. attachToParent true
    // then adds the root, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_map_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapTripBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // map is checked before show, so when both are absent the error names map.
    missingId: {
      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.show;
      ImageView show = ViewBindings.findChildViewById(rootView, id);
      if (show == null) {
        break missingId;
      }

      // Runs only when both views exist. The cast requires the layout's root to be a FrameLayout.
      return new ActivityMapTripBinding((FrameLayout) rootView, map, show);
    }
    // Example: a layout with map but no show exits with id equal to R.id.show, and the message
    // ends with a name of the form package:id/show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
