/*
 * Binds the view_item_cbs_info_v2 layout. Its root is a UILayout, and it exposes the same three
 * fields and types as ViewItemCbsInfoBinding: cbs and title as TextViews, status as an ImageView.
 * inflate builds the layout and hands its root to bind, which checks the ids in order and either
 * returns a full binding or throws.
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

public final class ViewItemCbsInfoV2Binding implements ViewBinding {
  @NonNull
  private final UILayout rootView;

  @NonNull
  public final TextView cbs;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView title;

  private ViewItemCbsInfoV2Binding(@NonNull UILayout rootView, @NonNull TextView cbs,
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
  public static ViewItemCbsInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemCbsInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout's root rather than the parent. A
    // non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.view_item_cbs_info_v2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemCbsInfoV2Binding bind(@NonNull View rootView) {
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

      // Reached only when all three lookups succeed; a root that is not a UILayout throws
      // ClassCastException here.
      return new ViewItemCbsInfoV2Binding((UILayout) rootView, cbs, status, title);
    }
    // Example: if title alone is absent, cbs and status are found, the third step leaves id =
    // R.id.title, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
