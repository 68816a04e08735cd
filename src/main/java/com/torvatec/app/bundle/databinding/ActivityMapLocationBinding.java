/*
 * Ties R.layout.activity_map_location to typed fields. inflate builds the tree and passes the root
 * to bind. bind resolves eight child views by id in field order, and the private constructor
 * stores them beside the FrameLayout root. A missing id stops bind at that id with a
 * NullPointerException naming it, so every field of a returned binding is non-null. The map field
 * is the MapView from com.huawei.hms.maps, so the layout's map element must be of that class.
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

import com.base.corner.CornerImageView;
import com.base.corner.CornerLinearLayout;
import com.torvatec.app.bundle.R;
import com.huawei.hms.maps.MapView;

public final class ActivityMapLocationBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the eight public fields are its descendants, not the root itself.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CornerImageView dingwei;

  @NonNull
  public final ImageView icon;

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

  /**
   * Called only from bind once every lookup has returned non-null; the arguments follow lookup
   * order.
   */
  private ActivityMapLocationBinding(@NonNull FrameLayout rootView, @NonNull CornerImageView dingwei,
      @NonNull ImageView icon, @NonNull MapView map, @NonNull CornerLinearLayout sendW,
      @NonNull TextView title, @NonNull CornerLinearLayout vClose, @NonNull LinearLayout vMap,
      @NonNull LinearLayout vSend) {
    this.rootView = rootView;
    this.dingwei = dingwei;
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
  public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at parent.addView.
   */
  @NonNull
  public static ActivityMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout parameters but is not attached here; the explicit addView above
    // handles attaching, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_map_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found under an id but declared as a different class throws ClassCastException at its
   * assignment, before the missing-id path is reached.
   */
  @NonNull
  public static ActivityMapLocationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dingwei;
      CornerImageView dingwei = ViewBindings.findChildViewById(rootView, id);
      if (dingwei == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // The layout ids use underscores (send_w, v_close, v_map, v_send) and the fields drop them,
      // so the layout must be searched with the underscored form.
      id = R.id.send_w;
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

      // The cast assumes a FrameLayout root; any other root class throws ClassCastException here
      // even when all eight views exist.
      return new ActivityMapLocationBinding((FrameLayout) rootView, dingwei, icon, map, sendW,
          title, vClose, vMap, vSend);
    }
    // Example: if title is absent, id holds R.id.title when the block exits, and the message
    // carries a name of the form package:id/title. v_close, v_map and v_send are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
