/*
 * Binds the item_opeation_event layout, whose root is a ConstraintLayout, to four typed child
 * views. bind checks icon, operation, result and time in order and throws on the first one it
 * cannot find, so a returned object always has all four. Both inflate methods end in bind, and
 * getRoot gives back the bound root.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;

public final class ItemOpeationEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView operation;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView time;

  private ItemOpeationEventBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView operation, @NonNull TextView result, @NonNull TextView time) {
    this.rootView = rootView;
    this.icon = icon;
    this.operation = operation;
    this.result = result;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpeationEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; inflation never attaches, so that bind
   * receives the item's own root.
   */
  @NonNull
  public static ItemOpeationEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_opeation_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast in the return throws after all four lookups.
   */
  @NonNull
  public static ItemOpeationEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The assignment to id comes before the lookup so that a miss is reported under this view's
      // name.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.operation;
      TextView operation = ViewBindings.findChildViewById(rootView, id);
      if (operation == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemOpeationEventBinding((ConstraintLayout) rootView, icon, operation, result,
          time);
    }
    // Reached only after a break; the message names the first missing view, for example result
    // when icon and operation were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
