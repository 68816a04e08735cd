/*
 * Binds the item_oil layout, exposing twelve child views through typed fields under a
 * CornerFrameLayout root. Both inflate overloads build the tree and pass it to bind. bind searches
 * for each child in field order, remembers the id it is searching for, and leaves its labeled
 * block at the first absence. When it leaves early, it throws with that child's resource name;
 * only a complete set is passed to the private constructor.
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
import com.base.corner.CornerImageView;
import com.torvatec.app.bundle.R;

public final class ItemOilBinding implements ViewBinding {
  @NonNull
  private final CornerFrameLayout rootView;

  /**
   * Each public field holds the child whose id matches the field name. Underscored ids become
   * camel case, so icon_l becomes iconL.
   */
  @NonNull
  public final TextView dqlc;

  @NonNull
  public final TextView dqyl;

  @NonNull
  public final CornerImageView icon;

  @NonNull
  public final ImageView iconL;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView jysj;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView mile;

  @NonNull
  public final ImageView mohu;

  @NonNull
  public final TextView oil;

  @NonNull
  public final ImageView send;

  @NonNull
  public final TextView time;

  /**
   * Private, so instances exist only after bind has found all twelve children.
   */
  private ItemOilBinding(@NonNull CornerFrameLayout rootView, @NonNull TextView dqlc,
      @NonNull TextView dqyl, @NonNull CornerImageView icon, @NonNull ImageView iconL,
      @NonNull TextView info, @NonNull TextView jysj, @NonNull TextView location,
      @NonNull TextView mile, @NonNull ImageView mohu, @NonNull TextView oil,
      @NonNull ImageView send, @NonNull TextView time) {
    this.rootView = rootView;
    this.dqlc = dqlc;
    this.dqyl = dqyl;
    this.icon = icon;
    this.iconL = iconL;
    this.info = info;
    this.jysj = jysj;
    this.location = location;
    this.mile = mile;
    this.mohu = mohu;
    this.oil = oil;
    this.send = send;
    this.time = time;
  }

  @Override
  @NonNull
  public CornerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOilBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; the attach happens below and
    // calls addView on it, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_oil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOilBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twelve lookups in fixed order. If several ids are absent, only the earliest in this sequence
    // appears in the exception.
    missingId: {
      id = R.id.dqlc;
      TextView dqlc = ViewBindings.findChildViewById(rootView, id);
      if (dqlc == null) {
        break missingId;
      }

      id = R.id.dqyl;
      TextView dqyl = ViewBindings.findChildViewById(rootView, id);
      if (dqyl == null) {
        break missingId;
      }

      id = R.id.icon;
      // icon is declared as a CornerImageView while iconL is a plain ImageView. The lookup casts
      // to the declared type, so a mismatched view class throws a ClassCastException at the
      // assignment.
      CornerImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_l;
      ImageView iconL = ViewBindings.findChildViewById(rootView, id);
      if (iconL == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.jysj;
      TextView jysj = ViewBindings.findChildViewById(rootView, id);
      if (jysj == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.mile;
      TextView mile = ViewBindings.findChildViewById(rootView, id);
      if (mile == null) {
        break missingId;
      }

      id = R.id.mohu;
      ImageView mohu = ViewBindings.findChildViewById(rootView, id);
      if (mohu == null) {
        break missingId;
      }

      id = R.id.oil;
      TextView oil = ViewBindings.findChildViewById(rootView, id);
      if (oil == null) {
        break missingId;
      }

      id = R.id.send;
      ImageView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The layout's root must be a CornerFrameLayout for this cast to succeed.
      return new ItemOilBinding((CornerFrameLayout) rootView, dqlc, dqyl, icon, iconL, info, jysj,
          location, mile, mohu, oil, send, time);
    }
    // For example, if every view up to mohu is found but R.id.oil is not, id holds R.id.oil and
    // the message ends with "id/oil".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
