/*
 * Gives typed access to the children of an inflated item_geofence layout: two action views, two
 * switches with their titles and subtitles, plus a title and an address. Both inflate overloads
 * build the tree and delegate to bind. bind searches for all ten children in declaration order,
 * leaves its labeled block at the first one missing, and throws with that view's resource name.
 * Only a full set of found views reaches the constructor, so callers never see a partial binding.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerLinearLayout;
import com.base.corner.CornerTextView;
import com.torvatec.app.bundle.R;
import com.torvatec.app.bundle.view.IosSwitch;

public final class ItemGeofenceBinding implements ViewBinding {
  /**
   * The root's declared type is CornerLinearLayout, and getRoot returns that type rather than a
   * plain View.
   */
  @NonNull
  private final CornerLinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final CornerTextView delete;

  @NonNull
  public final CornerTextView edit;

  @NonNull
  public final TextView leaveSubtitle;

  @NonNull
  public final IosSwitch leaveSwitch;

  @NonNull
  public final TextView leaveTitle;

  @NonNull
  public final TextView nearSubtitle;

  @NonNull
  public final IosSwitch nearSwitch;

  @NonNull
  public final TextView nearTitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so a binding exists only after bind has found every child.
   */
  private ItemGeofenceBinding(@NonNull CornerLinearLayout rootView, @NonNull TextView address,
      @NonNull CornerTextView delete, @NonNull CornerTextView edit,
      @NonNull TextView leaveSubtitle, @NonNull IosSwitch leaveSwitch,
      @NonNull TextView leaveTitle, @NonNull TextView nearSubtitle,
      @NonNull IosSwitch nearSwitch, @NonNull TextView nearTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.address = address;
    this.delete = delete;
    this.edit = edit;
    this.leaveSubtitle = leaveSubtitle;
    this.leaveSwitch = leaveSwitch;
    this.leaveTitle = leaveTitle;
    this.nearSubtitle = nearSubtitle;
    this.nearSwitch = nearSwitch;
    this.nearTitle = nearTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CornerLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places the returned root wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed to the inflater, because addView is called on the
    // parent below. A true flag with a null parent cannot work.
    View root = inflater.inflate(R.layout.item_geofence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeofenceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes id first, so the code after the block always knows which view failed; a
    // later missing view is hidden by an earlier one.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.delete;
      CornerTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      CornerTextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.leave_subtitle;
      TextView leaveSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (leaveSubtitle == null) {
        break missingId;
      }

      id = R.id.leave_switch;
      // The lookup's result type is taken from this declaration. A child with this id that is not
      // an IosSwitch fails at the assignment with a ClassCastException, not with a null.
      IosSwitch leaveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (leaveSwitch == null) {
        break missingId;
      }

      id = R.id.leave_title;
      TextView leaveTitle = ViewBindings.findChildViewById(rootView, id);
      if (leaveTitle == null) {
        break missingId;
      }

      id = R.id.near_subtitle;
      TextView nearSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (nearSubtitle == null) {
        break missingId;
      }

      id = R.id.near_switch;
      IosSwitch nearSwitch = ViewBindings.findChildViewById(rootView, id);
      if (nearSwitch == null) {
        break missingId;
      }

      id = R.id.near_title;
      TextView nearTitle = ViewBindings.findChildViewById(rootView, id);
      if (nearTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout's root must be a CornerLinearLayout, or this cast throws.
      return new ItemGeofenceBinding((CornerLinearLayout) rootView, address, delete, edit,
          leaveSubtitle, leaveSwitch, leaveTitle, nearSubtitle, nearSwitch, nearTitle, title);
    }
    // For example, if R.id.near_switch is the first id not found, the message ends with
    // "id/near_switch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
