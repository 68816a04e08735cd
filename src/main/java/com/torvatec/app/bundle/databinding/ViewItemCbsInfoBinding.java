/*
 * Binds the view_item_cbs_info layout, exposing its UILayout root along with two TextViews, cbs
 * and title, and one ImageView, status. inflate builds the layout and passes its root to bind.
 * bind looks up the three ids in order and constructs the binding only when all are found;
 * otherwise it throws.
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

public final class ViewItemCbsInfoBinding implements ViewBinding {
  @NonNull
  private final UILayout rootView;

  @NonNull
  public final TextView cbs;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView title;

  private ViewItemCbsInfoBinding(@NonNull UILayout rootView, @NonNull TextView cbs,
      @NonNull ImageView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.cbs = cbs;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public UILayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemCbsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemCbsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so the value passed to bind is always this layout's
    // root and not the parent.
    View root = inflater.inflate(R.layout.view_item_cbs_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemCbsInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cbs;
      TextView cbs = ViewBindings.findChildViewById(rootView, id);
      if (cbs == null) {
        break missingId;
      }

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

      // Casting to UILayout throws ClassCastException if the layout's root is another type.
      return new ViewItemCbsInfoBinding((UILayout) rootView, cbs, status, title);
    }
    // Example: if status is missing, cbs is found, id stays at R.id.status, and the message names
    // that resource; title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
