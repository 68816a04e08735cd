/*
 * Wraps the activity_trip_data_info layout and exposes its three TextView children as the
 * auto-start, battery and close button fields. Callers either inflate a fresh tree through one of
 * the inflate overloads, which end in bind, or call bind on an existing view. bind checks each id
 * in turn and returns an instance only when all three are found under a FrameLayout root.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;

public final class ActivityTripDataInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tripDataInfoAutoStartButton;

  @NonNull
  public final TextView tripDataInfoBatteryButton;

  @NonNull
  public final TextView tripDataInfoCloseButton;

  /**
   * Private, so every instance comes from bind, which upholds the non-null contract of the fields.
   */
  private ActivityTripDataInfoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tripDataInfoAutoStartButton,
      @NonNull TextView tripDataInfoBatteryButton, @NonNull TextView tripDataInfoCloseButton) {
    this.rootView = rootView;
    this.tripDataInfoAutoStartButton = tripDataInfoAutoStartButton;
    this.tripDataInfoBatteryButton = tripDataInfoBatteryButton;
    this.tripDataInfoCloseButton = tripDataInfoCloseButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripDataInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripDataInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps attachment under this method's control. The parent
    // still supplies layout params, and addView below adds the root as the parent's last child.
    View root = inflater.inflate(R.layout.activity_trip_data_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripDataInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.trip_data_info_auto_start_button;
      TextView tripDataInfoAutoStartButton = ViewBindings.findChildViewById(rootView, id);
      if (tripDataInfoAutoStartButton == null) {
        break missingId;
      }

      id = R.id.trip_data_info_battery_button;
      TextView tripDataInfoBatteryButton = ViewBindings.findChildViewById(rootView, id);
      if (tripDataInfoBatteryButton == null) {
        break missingId;
      }

      id = R.id.trip_data_info_close_button;
      TextView tripDataInfoCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (tripDataInfoCloseButton == null) {
        break missingId;
      }

      return new ActivityTripDataInfoBinding((FrameLayout) rootView, tripDataInfoAutoStartButton,
          tripDataInfoBatteryButton, tripDataInfoCloseButton);
    }
    // The label and this local share the name missingId without clashing, because Java keeps
    // statement labels and variables in separate namespaces. id names the first lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
