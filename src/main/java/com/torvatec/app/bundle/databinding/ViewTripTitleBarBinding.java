/*
 * Binds the trip title bar, a FrameLayout with a title, its group and an info button holding a
 * text view, to typed fields. inflate builds the view tree from the layout and passes the root to
 * bind. bind checks trip_info_button, trip_info_icon, trip_title and trip_title_group in that
 * order and builds the holder only when all four are found, otherwise throwing with the first
 * missing id's name.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;

public final class ViewTripTitleBarBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout tripInfoButton;

  public final TextView tripInfoIcon;

  public final TextView tripTitle;

  public final LinearLayout tripTitleGroup;

  private ViewTripTitleBarBinding(FrameLayout rootView, FrameLayout tripInfoButton,
      TextView tripInfoIcon, TextView tripTitle, LinearLayout tripTitleGroup) {
    this.rootView = rootView;
    this.tripInfoButton = tripInfoButton;
    this.tripInfoIcon = tripInfoIcon;
    this.tripTitle = tripTitle;
    this.tripTitleGroup = tripTitleGroup;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewTripTitleBarBinding inflate(LayoutInflater inflater) {
    // No parent given, so the root is created without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  public static ViewTripTitleBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params; attaching happens by hand and needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.view_trip_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewTripTitleBarBinding bind(View rootView) {
    // Holds the id most recently searched for the error message.
    int id;
    missingId: {
      id = R.id.trip_info_button;
      FrameLayout tripInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (tripInfoButton == null) {
        break missingId;
      }

      id = R.id.trip_info_icon;
      // This child is bound as a TextView; the layout's view under this id must be one.
      TextView tripInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (tripInfoIcon == null) {
        break missingId;
      }

      id = R.id.trip_title;
      TextView tripTitle = ViewBindings.findChildViewById(rootView, id);
      if (tripTitle == null) {
        break missingId;
      }

      id = R.id.trip_title_group;
      LinearLayout tripTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (tripTitleGroup == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout for the cast to succeed.
      return new ViewTripTitleBarBinding((FrameLayout) rootView, tripInfoButton, tripInfoIcon,
          tripTitle, tripTitleGroup);
    }
    // Resource name lookup happens only when a required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
