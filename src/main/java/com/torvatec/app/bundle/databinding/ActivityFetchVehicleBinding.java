/*
 * Binds the activity_fetch_vehicle layout: a ConstraintLayout root with two CornerTextView
 * children, a RelativeLayout, a ScrollView and a LinearLayout. inflate creates the views and
 * passes the root to bind. bind resolves the five ids in order and throws NullPointerException for
 * the first one that is absent. The returned object only holds references to views inside the
 * tree, and the caller reaches the tree through getRoot.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerTextView;
import com.torvatec.app.bundle.R;

public final class ActivityFetchVehicleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerTextView btnRetry;

  @NonNull
  public final CornerTextView logout;

  @NonNull
  public final RelativeLayout refresh;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout vGroup;

  private ActivityFetchVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerTextView btnRetry, @NonNull CornerTextView logout,
      @NonNull RelativeLayout refresh, @NonNull ScrollView scroll, @NonNull LinearLayout vGroup) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.logout = logout;
    this.refresh = refresh;
    this.scroll = scroll;
    this.vGroup = vGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFetchVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a standalone tree: there is no parent, so the root gets no container layout
    // params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFetchVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fetch_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFetchVehicleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // btnRetry is checked first, so a tree missing every child reports btnRetry in the
      // exception.
      id = R.id.btnRetry;
      CornerTextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.logout;
      CornerTextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.refresh;
      RelativeLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // R.id.scroll is an integer shared by any layout that uses the name, but the search only
      // covers rootView's descendants, so it finds this layout's ScrollView.
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.v_group;
      LinearLayout vGroup = ViewBindings.findChildViewById(rootView, id);
      if (vGroup == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed, so a missing child is
      // reported before a wrong root type would be.
      return new ActivityFetchVehicleBinding((ConstraintLayout) rootView, btnRetry, logout, refresh,
          scroll, vGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
