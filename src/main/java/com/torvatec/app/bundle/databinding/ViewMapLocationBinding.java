/*
 * Binds the view_map_location layout, exposing its FrameLayout root and seven children. These are
 * an ImageView, an HMS Maps MapView, a TextView, two CornerLinearLayouts (sendW and vClose) and
 * two LinearLayouts (vMap and vSend). inflate builds the layout and passes its root to bind. bind
 * checks the seven ids in a fixed order and returns a binding only when every one is found.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerLinearLayout;
import com.torvatec.app.bundle.R;
import com.huawei.hms.maps.MapView;

public final class ViewMapLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as the HMS Maps MapView, so the layout must place that class under the map id.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final CornerLinearLayout sendW;

  @NonNull
  public final TextView title;

  @NonNull
  public final CornerLinearLayout vClose;

  @NonNull
  public final LinearLayout vMap;

  @NonNull
  public final LinearLayout vSend;

  private ViewMapLocationBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull MapView map, @NonNull CornerLinearLayout sendW, @NonNull TextView title,
      @NonNull CornerLinearLayout vClose, @NonNull LinearLayout vMap,
      @NonNull LinearLayout vSend) {
    this.rootView = rootView;
    this.icon = icon;
    this.map = map;
    this.sendW = sendW;
    this.title = title;
    this.vClose = vClose;
    this.vMap = vMap;
    this.vSend = vSend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout's own root; a non-null parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.view_map_location, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.map;
      // findChildViewById is generic, so its result is cast on assignment. A view with this id of
      // another class throws ClassCastException here rather than reaching the missing-view path.
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.send_w;
      // The declared type is CornerLinearLayout, so a plain LinearLayout under send_w fails the
      // assignment cast.
      CornerLinearLayout sendW = ViewBindings.findChildViewById(rootView, id);
      if (sendW == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_close;
      CornerLinearLayout vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      id = R.id.v_map;
      LinearLayout vMap = ViewBindings.findChildViewById(rootView, id);
      if (vMap == null) {
        break missingId;
      }

      id = R.id.v_send;
      LinearLayout vSend = ViewBindings.findChildViewById(rootView, id);
      if (vSend == null) {
        break missingId;
      }

      // Reached only after all seven lookups pass; a root that is not a FrameLayout throws
      // ClassCastException.
      return new ViewMapLocationBinding((FrameLayout) rootView, icon, map, sendW, title, vClose,
          vMap, vSend);
    }
    // Example: if v_map is missing, icon, map, send_w, title and v_close are found, the sixth step
    // breaks with id = R.id.v_map, and v_send is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
