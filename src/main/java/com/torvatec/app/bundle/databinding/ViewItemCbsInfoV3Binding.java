/*
 * Binds the view_item_cbs_info_v3 layout, exposing its UILayout root and four children: cbs, icon
 * and title as TextViews, and status as an ImageView. inflate builds the layout and passes its
 * root to bind. bind resolves the four ids in order, stopping at the first one it cannot find.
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

public final class ViewItemCbsInfoV3Binding implements ViewBinding {
  @NonNull
  private final UILayout rootView;

  @NonNull
  public final TextView cbs;

  /**
   * Typed as TextView, not ImageView, so it is driven through TextView methods such as setText or
   * compound drawables.
   */
  @NonNull
  public final TextView icon;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView title;

  private ViewItemCbsInfoV3Binding(@NonNull UILayout rootView, @NonNull TextView cbs,
      @NonNull TextView icon, @NonNull ImageView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.cbs = cbs;
    this.icon = icon;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public UILayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemCbsInfoV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemCbsInfoV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives this layout's root; a given parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.view_item_cbs_info_v3, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemCbsInfoV3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cbs;
      TextView cbs = ViewBindings.findChildViewById(rootView, id);
      if (cbs == null) {
        break missingId;
      }

      id = R.id.icon;
      // Assigning the generic result to TextView throws ClassCastException if the view with this
      // id is of an unrelated class.
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      // A root that is not a UILayout fails this cast only after all four children are found.
      return new ViewItemCbsInfoV3Binding((UILayout) rootView, cbs, icon, status, title);
    }
    // Example: with icon missing, cbs is found, the second step leaves id = R.id.icon, and status
    // and title are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
