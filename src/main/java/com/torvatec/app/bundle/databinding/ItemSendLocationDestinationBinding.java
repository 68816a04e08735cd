/*
 * Binds a destination list item: a LinearLayout root with address and name texts, a FrameLayout
 * selection badge and an ImageView icon. Both inflate methods end in bind. bind resolves the four
 * child ids in order and throws naming the first one it can't find. The root is exposed twice,
 * through getRoot() and the itemRoot field, and both refer to the same object.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;

public final class ItemSendLocationDestinationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * Same object as rootView. bind takes it by cast rather than by a lookup.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final TextView name;

  @NonNull
  public final FrameLayout selectionBadge;

  @NonNull
  public final ImageView selectionIcon;

  private ItemSendLocationDestinationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull LinearLayout itemRoot, @NonNull TextView name,
      @NonNull FrameLayout selectionBadge, @NonNull ImageView selectionIcon) {
    this.rootView = rootView;
    this.address = address;
    this.itemRoot = itemRoot;
    this.name = name;
    this.selectionBadge = selectionBadge;
    this.selectionIcon = selectionIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendLocationDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and no layout params from one, so the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendLocationDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_send_location_destination, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendLocationDestinationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // For example, if selection_icon is missing, address, name and selection_badge are all found,
    // id ends as R.id.selection_icon, and the throw names it.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // itemRoot is the root itself. findChildViewById searches only below the root, so the root
      // is cast instead. This step has no null check and leaves id unchanged.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.selection_badge;
      FrameLayout selectionBadge = ViewBindings.findChildViewById(rootView, id);
      if (selectionBadge == null) {
        break missingId;
      }

      id = R.id.selection_icon;
      ImageView selectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectionIcon == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as itemRoot.
      return new ItemSendLocationDestinationBinding((LinearLayout) rootView, address, itemRoot,
          name, selectionBadge, selectionIcon);
    }
    // Runs only after a break, so id is the last id assigned before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
