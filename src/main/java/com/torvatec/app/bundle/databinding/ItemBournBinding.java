/*
 * Binds the item_bourn layout, rooted at a CornerFrameLayout, to nine typed children: text views
 * for address, name and two distances, a CornerImageView map, a plain View mline, two IosSwitch
 * toggles and a send ImageView. inflate produces the tree, and bind resolves each id with
 * ViewBindings.findChildViewById in field order, stopping at the first that returns null. The
 * binding is constructed only when all nine resolve; otherwise a NullPointerException carries the
 * missing id's resource name. The fields are final and public, so callers read the views directly
 * but cannot replace them.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerFrameLayout;
import com.base.corner.CornerImageView;
import com.torvatec.app.bundle.R;
import com.torvatec.app.bundle.view.IosSwitch;

public final class ItemBournBinding implements ViewBinding {
  @NonNull
  private final CornerFrameLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView leaveDistance;

  @NonNull
  public final CornerImageView map;

  /**
   * Typed as plain View, so any view class under that id is accepted.
   */
  @NonNull
  public final View mline;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nearDistance;

  @NonNull
  public final IosSwitch noticeLeave;

  @NonNull
  public final IosSwitch noticeNear;

  @NonNull
  public final ImageView send;

  /**
   * Private; bind passes the arguments already checked for null, in the same order as its lookups.
   */
  private ItemBournBinding(@NonNull CornerFrameLayout rootView, @NonNull TextView address,
      @NonNull TextView leaveDistance, @NonNull CornerImageView map, @NonNull View mline,
      @NonNull TextView name, @NonNull TextView nearDistance, @NonNull IosSwitch noticeLeave,
      @NonNull IosSwitch noticeNear, @NonNull ImageView send) {
    this.rootView = rootView;
    this.address = address;
    this.leaveDistance = leaveDistance;
    this.map = map;
    this.mline = mline;
    this.name = name;
    this.nearDistance = nearDistance;
    this.noticeLeave = noticeLeave;
    this.noticeNear = noticeNear;
    this.send = send;
  }

  @Override
  @NonNull
  public CornerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBournBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBournBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when non-null, only supplies layout params, and addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.item_bourn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBournBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.leave_distance;
      TextView leaveDistance = ViewBindings.findChildViewById(rootView, id);
      if (leaveDistance == null) {
        break missingId;
      }

      id = R.id.map;
      CornerImageView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // For the typed lookups, a view of the wrong class under an id throws ClassCastException at
      // assignment rather than the missing-view error; mline, stored as View, cannot fail that
      // way.
      id = R.id.mline;
      View mline = ViewBindings.findChildViewById(rootView, id);
      if (mline == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.near_distance;
      TextView nearDistance = ViewBindings.findChildViewById(rootView, id);
      if (nearDistance == null) {
        break missingId;
      }

      id = R.id.notice_leave;
      IosSwitch noticeLeave = ViewBindings.findChildViewById(rootView, id);
      if (noticeLeave == null) {
        break missingId;
      }

      id = R.id.notice_near;
      IosSwitch noticeNear = ViewBindings.findChildViewById(rootView, id);
      if (noticeNear == null) {
        break missingId;
      }

      id = R.id.send;
      ImageView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      return new ItemBournBinding((CornerFrameLayout) rootView, address, leaveDistance, map, mline,
          name, nearDistance, noticeLeave, noticeNear, send);
    }
    // Example: if notice_leave resolves but notice_near is absent, the search stops there, send is
    // never looked up, and the message names notice_near.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
