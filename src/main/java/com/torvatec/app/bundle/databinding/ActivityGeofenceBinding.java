/*
 * Binds the activity_geofence layout, a FrameLayout root holding a LinearLayout, a ProgressBar, a
 * RecyclerView, a CornerTextView and a second FrameLayout. inflate builds the tree and calls bind.
 * bind checks the five ids in a fixed order and throws NullPointerException naming the first
 * missing one. Otherwise it stores the views in final fields, all of them descendants of the root
 * that getRoot returns.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerTextView;
import com.torvatec.app.bundle.R;

public final class ActivityGeofenceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyGroup;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CornerTextView vipAction;

  /**
   * vipOverlay has the same FrameLayout type as the root, but it is a separate child found by id,
   * not the root itself.
   */
  @NonNull
  public final FrameLayout vipOverlay;

  private ActivityGeofenceBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyGroup, @NonNull ProgressBar progress,
      @NonNull RecyclerView recycler, @NonNull CornerTextView vipAction,
      @NonNull FrameLayout vipOverlay) {
    this.rootView = rootView;
    this.emptyGroup = emptyGroup;
    this.progress = progress;
    this.recycler = recycler;
    this.vipAction = vipAction;
    this.vipOverlay = vipOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachToParent only decides whether addView
    // runs afterwards, so the view is added at most once.
    View root = inflater.inflate(R.layout.activity_geofence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeofenceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_group;
      LinearLayout emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler;
      // bind sets nothing on the RecyclerView; its adapter and layout manager are not touched
      // here.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.vip_action;
      CornerTextView vipAction = ViewBindings.findChildViewById(rootView, id);
      if (vipAction == null) {
        break missingId;
      }

      id = R.id.vip_overlay;
      FrameLayout vipOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vipOverlay == null) {
        break missingId;
      }

      return new ActivityGeofenceBinding((FrameLayout) rootView, emptyGroup, progress, recycler,
          vipAction, vipOverlay);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource, and that
    // exception would then replace the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
