/*
 * View binding for the legacy trip map layout. inflate creates the views and bind finds the map,
 * the show button and the xcjp label by id under a FrameLayout root. The class keeps them as final
 * fields and fails at once if any is missing.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.torvatec.app.bundle.R;

/**
 * Binding for R.layout.activity_map_trip_v1, the legacy trip map: an AMap MapView with the trip-info and
 * track-correction (xcjp) buttons over it.
 */
public final class ActivityMapTripV1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MapView map;

  @NonNull
  public final ImageView show;

  @NonNull
  public final TextView xcjp;

  private ActivityMapTripV1Binding(@NonNull FrameLayout rootView, @NonNull MapView map, @NonNull ImageView show, @NonNull TextView xcjp) {
    this.rootView = rootView;
    this.map = map;
    this.show = show;
    this.xcjp = xcjp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapTripV1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view's layout_ attributes have no parent to apply them, so the view
    // gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapTripV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with a parent but without attaching, so the parent's layout params apply. The view
    // is then added by hand only when the caller asks.
    View root = inflater.inflate(R.layout.activity_map_trip_v1, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapTripV1Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before it searches, so a break leaves id pointing at the first missing
    // view. For example, with the map found but show missing, the throw names R.id.show.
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

      id = R.id.xcjp;
      TextView xcjp = ViewBindings.findChildViewById(rootView, id);
      if (xcjp == null) {
        break missingId;
      }

      // The cast holds only while the layout's root is a FrameLayout. Otherwise it throws
      // ClassCastException.
      return new ActivityMapTripV1Binding((FrameLayout) rootView, map, show, xcjp);
    }
    // getResourceName gives the full name, such as "com.torvatec.app.bundle:id/show", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
