/*
 * Binds the view_item_status_info layout, exposing its UILayout root with one ImageView, status,
 * and one TextView, title. inflate builds the layout and passes its root to bind. bind looks up
 * both ids in order and returns the binding only if both exist; otherwise it throws.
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

import com.base.view.UILayout;
import com.torvatec.app.bundle.R;

public final class ViewItemStatusInfoBinding implements ViewBinding {
  @NonNull
  private final UILayout rootView;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView title;

  private ViewItemStatusInfoBinding(@NonNull UILayout rootView, @NonNull ImageView status,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public UILayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemStatusInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemStatusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so bind gets the layout's root and not the parent.
    View root = inflater.inflate(R.layout.view_item_status_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemStatusInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to UILayout throws ClassCastException if the layout's root is another type.
      return new ViewItemStatusInfoBinding((UILayout) rootView, status, title);
    }
    // Example: if status is absent, id still holds R.id.status when the block is left, so the
    // message names status, and title is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
