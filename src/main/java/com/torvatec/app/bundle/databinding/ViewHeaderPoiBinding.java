/*
 * Exposes the ten id-bearing child views of the view_header_poi layout as final fields, over a
 * FrameLayout root. Every instance comes from bind: the inflate overloads inflate, optionally
 * attach, and then pass the root to bind. bind looks each child up in a fixed order and either
 * builds the instance or throws. Only the private constructor sets the fields, so every instance
 * holds all ten views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;

public final class ViewHeaderPoiBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. Its FrameLayout type relies on the cast made in
   * bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout homeContent;

  @NonNull
  public final TextView homeLocation;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView send;

  @NonNull
  public final ImageView send2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final ConstraintLayout workContent;

  @NonNull
  public final TextView workLocation;

  private ViewHeaderPoiBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout homeContent, @NonNull TextView homeLocation,
      @NonNull ImageView icon, @NonNull ImageView icon2, @NonNull ImageView send,
      @NonNull ImageView send2, @NonNull TextView title, @NonNull TextView title2,
      @NonNull ConstraintLayout workContent, @NonNull TextView workLocation) {
    this.rootView = rootView;
    this.homeContent = homeContent;
    this.homeLocation = homeLocation;
    this.icon = icon;
    this.icon2 = icon2;
    this.send = send;
    this.send2 = send2;
    this.title = title;
    this.title2 = title2;
    this.workContent = workContent;
    this.workLocation = workLocation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied and nothing is attached; the caller
    // adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout root rather than parent.
    // parent still provides layout params, and addView attaches the root afterwards. Callers must
    // pass a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_header_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderPoiBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order shown and stop at the first absent id. For example, if both icon
    // and title were missing, the exception would name only icon, because icon is checked first.
    missingId: {
      ConstraintLayout homeContent = ViewBindings.findChildViewById(rootView, R.id.home_content);
      if (homeContent == null) {
        id = R.id.home_content;
        break missingId;
      }
      TextView homeLocation = ViewBindings.findChildViewById(rootView, R.id.home_location);
      if (homeLocation == null) {
        id = R.id.home_location;
        break missingId;
      }
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }
      ImageView icon2 = ViewBindings.findChildViewById(rootView, R.id.icon2);
      if (icon2 == null) {
        id = R.id.icon2;
        break missingId;
      }
      ImageView send = ViewBindings.findChildViewById(rootView, R.id.send);
      if (send == null) {
        id = R.id.send;
        break missingId;
      }
      ImageView send2 = ViewBindings.findChildViewById(rootView, R.id.send2);
      if (send2 == null) {
        id = R.id.send2;
        break missingId;
      }
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      TextView title2 = ViewBindings.findChildViewById(rootView, R.id.title2);
      if (title2 == null) {
        id = R.id.title2;
        break missingId;
      }
      ConstraintLayout workContent = ViewBindings.findChildViewById(rootView, R.id.work_content);
      if (workContent == null) {
        id = R.id.work_content;
        break missingId;
      }
      TextView workLocation = ViewBindings.findChildViewById(rootView, R.id.work_location);
      if (workLocation == null) {
        id = R.id.work_location;
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. A root of another type would throw
      // ClassCastException here instead of the missing-view error.
      return new ViewHeaderPoiBinding((FrameLayout) rootView, homeContent, homeLocation, icon,
          icon2, send, send2, title, title2, workContent, workLocation);
    }
    // getResourceName turns the int id into a package:type/entry name. The message therefore ends
    // in something like id/work_location rather than a bare number, and it reports only the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
