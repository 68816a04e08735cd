/*
 * Binds the small tag layout, a rounded container with an icon and a text, to typed fields.
 * inflate creates the view tree and bind finds both children by id, throwing with the missing id's
 * name if either is absent.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerLinearLayout;
import com.torvatec.app.bundle.R;

public final class ViewStatusTagBinding implements ViewBinding {
  private final CornerLinearLayout rootView;

  public final ImageView icon;

  public final TextView txt;

  private ViewStatusTagBinding(CornerLinearLayout rootView, ImageView icon, TextView txt) {
    this.rootView = rootView;
    this.icon = icon;
    this.txt = txt;
  }

  @Override
  public CornerLinearLayout getRoot() {
    return rootView;
  }

  public static ViewStatusTagBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params; when attachToParent is true it must not be null, since
   * the root is added to it by hand.
   */
  public static ViewStatusTagBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_status_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewStatusTagBinding bind(View rootView) {
    // Tracks the last searched id so the error below names the right child.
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

      // The root must be a CornerLinearLayout or this cast throws.
      return new ViewStatusTagBinding((CornerLinearLayout) rootView, icon, txt);
    }
    // If txt is missing, id holds R.id.txt and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
