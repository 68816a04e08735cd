/*
 * Binds the empty-trip layout, an icon and two text views in a ConstraintLayout, to typed fields.
 * inflate builds the view tree and bind finds each child by id, checking icon, txt and txt2 in
 * that order. Only when all three exist is the holder built; otherwise it throws naming the first
 * one not found.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;

public final class ViewTripEmptyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView icon;

  public final TextView txt;

  public final TextView txt2;

  private ViewTripEmptyBinding(ConstraintLayout rootView, ImageView icon, TextView txt,
      TextView txt2) {
    this.rootView = rootView;
    this.icon = icon;
    this.txt = txt;
    this.txt2 = txt2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewTripEmptyBinding inflate(LayoutInflater inflater) {
    // Detached inflate: the root gets no parent layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  public static ViewTripEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent lets its layout params apply while the inflater itself never attaches; a
    // true attachToParent with a null parent fails below.
    View root = inflater.inflate(R.layout.view_trip_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewTripEmptyBinding bind(View rootView) {
    // Keeps the id last looked up so the error names it.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ViewTripEmptyBinding((ConstraintLayout) rootView, icon, txt, txt2);
    }
    // If both txt and txt2 are missing, the break at txt wins, so the message names txt only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
