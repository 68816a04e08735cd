/*
 * Binds the activity_geofence_edit layout, a FrameLayout root with ten required children. They are
 * a map view, two SegmentView controls each paired with a TextView label, a location name
 * TextView, cancel, confirm and delete TextViews, and a ProgressBar. inflate produces the tree and
 * calls bind, which resolves the ten ids one by one. bind stops at the first missing id with a
 * NullPointerException naming it, and otherwise passes all ten views to the constructor. bind does
 * no setup on the map view or the segment controls; it only finds them.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;
import com.torvatec.app.bundle.widget.SegmentView;
import com.huawei.hms.maps.MapView;

public final class ActivityGeofenceEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView leaveLabel;

  @NonNull
  public final SegmentView leaveSegment;

  @NonNull
  public final TextView locationName;

  /**
   * Held as the map library's MapView; bind only locates it and applies no configuration.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final TextView nearLabel;

  @NonNull
  public final SegmentView nearSegment;

  @NonNull
  public final ProgressBar progress;

  /**
   * The parameter order matches the constructor call at the end of bind; swapping two arguments of
   * the same type, such as cancel and confirm, would still compile but silently exchange the
   * fields.
   */
  private ActivityGeofenceEditBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull TextView delete, @NonNull TextView leaveLabel,
      @NonNull SegmentView leaveSegment, @NonNull TextView locationName, @NonNull MapView map,
      @NonNull TextView nearLabel, @NonNull SegmentView nearSegment, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.delete = delete;
    this.leaveLabel = leaveLabel;
    this.leaveSegment = leaveSegment;
    this.locationName = locationName;
    this.map = map;
    this.nearLabel = nearLabel;
    this.nearSegment = nearSegment;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeofenceEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeofenceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout params; with attachToParent true the view is then added
    // via addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_geofence_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeofenceEditBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.leave_label;
      TextView leaveLabel = ViewBindings.findChildViewById(rootView, id);
      if (leaveLabel == null) {
        break missingId;
      }

      id = R.id.leave_segment;
      // SegmentView is an app widget; the assignment casts the found view to it, so a different
      // class under leave_segment throws ClassCastException.
      SegmentView leaveSegment = ViewBindings.findChildViewById(rootView, id);
      if (leaveSegment == null) {
        break missingId;
      }

      id = R.id.location_name;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.near_label;
      TextView nearLabel = ViewBindings.findChildViewById(rootView, id);
      if (nearLabel == null) {
        break missingId;
      }

      id = R.id.near_segment;
      SegmentView nearSegment = ViewBindings.findChildViewById(rootView, id);
      if (nearSegment == null) {
        break missingId;
      }

      // progress is looked up last, so it is reported missing only when the nine views before it
      // are present.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The FrameLayout cast of the root happens after every child is found, and a root of another
      // class fails at this point.
      return new ActivityGeofenceEditBinding((FrameLayout) rootView, cancel, confirm, delete,
          leaveLabel, leaveSegment, locationName, map, nearLabel, nearSegment, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
