/*
 * Binds the item_opeation_delay layout, whose root is a CornerFrameLayout, to five typed child
 * views. inflate builds the tree and bind looks up days, icon, operation, result and time in that
 * order, stopping at the first one that is absent. Only a fully successful bind reaches the
 * private constructor, so no field of a returned object is ever null.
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

import com.base.corner.CornerFrameLayout;
import com.torvatec.app.bundle.R;

public final class ItemOpeationDelayBinding implements ViewBinding {
  @NonNull
  private final CornerFrameLayout rootView;

  @NonNull
  public final TextView days;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView operation;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView time;

  private ItemOpeationDelayBinding(@NonNull CornerFrameLayout rootView, @NonNull TextView days,
      @NonNull ImageView icon, @NonNull TextView operation, @NonNull TextView result,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.days = days;
    this.icon = icon;
    this.operation = operation;
    this.result = result;
    this.time = time;
  }

  @Override
  @NonNull
  public CornerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpeationDelayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent fails at addView. The inflater is always
   * told not to attach, so root is the item view itself.
   */
  @NonNull
  public static ItemOpeationDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_opeation_delay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a CornerFrameLayout root, because the final return casts to it.
   */
  @NonNull
  public static ItemOpeationDelayBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block to the throw below; the success path returns from
    // inside it.
    missingId: {
      id = R.id.days;
      TextView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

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

      return new ItemOpeationDelayBinding((CornerFrameLayout) rootView, days, icon, operation,
          result, time);
    }
    // id holds the last id tried, which is the missing one; its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
