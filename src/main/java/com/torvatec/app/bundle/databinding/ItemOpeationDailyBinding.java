/*
 * Binds the item_opeation_daily layout, whose root is a CornerFrameLayout, to six typed child
 * views. inflate creates the tree, and bind finds each id in turn, throws on the first miss and
 * passes what it found to the private constructor. Every public field of a returned object is
 * therefore non-null and belongs to the same tree that getRoot returns.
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

public final class ItemOpeationDailyBinding implements ViewBinding {
  @NonNull
  private final CornerFrameLayout rootView;

  @NonNull
  public final TextView days;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nextTime;

  @NonNull
  public final TextView operation;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView time;

  private ItemOpeationDailyBinding(@NonNull CornerFrameLayout rootView, @NonNull TextView days,
      @NonNull ImageView icon, @NonNull TextView nextTime, @NonNull TextView operation,
      @NonNull TextView result, @NonNull TextView time) {
    this.rootView = rootView;
    this.days = days;
    this.icon = icon;
    this.nextTime = nextTime;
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
  public static ItemOpeationDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null. Inflation itself never attaches, so
   * root stays the item view and addView does the attaching.
   */
  @NonNull
  public static ItemOpeationDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_opeation_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CornerFrameLayout, or the cast in the return throws after all six lookups
   * have succeeded.
   */
  @NonNull
  public static ItemOpeationDailyBinding bind(@NonNull View rootView) {
    int id;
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

      // id is updated before each lookup, so a failure names exactly this view; for example, with
      // days and icon found but nextTime absent, the message names nextTime.
      id = R.id.nextTime;
      TextView nextTime = ViewBindings.findChildViewById(rootView, id);
      if (nextTime == null) {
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

      return new ItemOpeationDailyBinding((CornerFrameLayout) rootView, days, icon, nextTime,
          operation, result, time);
    }
    // Runs only when a break left the labeled block; id still holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
