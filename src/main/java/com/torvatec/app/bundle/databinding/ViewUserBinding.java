/*
 * Binds the user layout, four text views in a UILayout root, to typed fields. inflate creates the
 * tree from the layout and bind finds sn_exp, title_edit, title_user and vin in that order,
 * building the holder only when all exist and otherwise throwing with the first missing id's name.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.view.UILayout;
import com.torvatec.app.bundle.R;

public final class ViewUserBinding implements ViewBinding {
  private final UILayout rootView;

  public final TextView snExp;

  public final TextView titleEdit;

  public final TextView titleUser;

  public final TextView vin;

  private ViewUserBinding(UILayout rootView, TextView snExp, TextView titleEdit, TextView titleUser,
      TextView vin) {
    this.rootView = rootView;
    this.snExp = snExp;
    this.titleEdit = titleEdit;
    this.titleUser = titleUser;
    this.vin = vin;
  }

  @Override
  public UILayout getRoot() {
    return rootView;
  }

  public static ViewUserBinding inflate(LayoutInflater inflater) {
    // Leaves the view detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  public static ViewUserBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent lends layout params; the inflater never attaches, so a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.view_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewUserBinding bind(View rootView) {
    // Tracks the last id tried so the error below names it.
    int id;
    missingId: {
      id = R.id.sn_exp;
      TextView snExp = ViewBindings.findChildViewById(rootView, id);
      if (snExp == null) {
        break missingId;
      }

      id = R.id.title_edit;
      TextView titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.title_user;
      TextView titleUser = ViewBindings.findChildViewById(rootView, id);
      if (titleUser == null) {
        break missingId;
      }

      id = R.id.vin;
      TextView vin = ViewBindings.findChildViewById(rootView, id);
      if (vin == null) {
        break missingId;
      }

      // The root must be a UILayout or the cast throws.
      return new ViewUserBinding((UILayout) rootView, snExp, titleEdit, titleUser, vin);
    }
    // If vin is the only missing view, the three earlier lookups succeed and the message ends with
    // vin's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
