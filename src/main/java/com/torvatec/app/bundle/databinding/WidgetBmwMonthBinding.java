/*
 * Wraps the view tree of the widget_bmw_month layout and exposes its eleven required child views
 * as typed final fields alongside the FrameLayout root. Either inflate overload builds the tree
 * and passes its root to bind, which looks up each child by id in a fixed order, throws naming the
 * first one absent, and otherwise hands all of them to the private constructor. Instances keep
 * only these references and no other state.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;

/**
 * A view binding class for a layout file.
 */
public final class WidgetBmwMonthBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView ful;

  @NonNull
  public final TextView fulTxt;

  @NonNull
  public final RelativeLayout hints;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView mchart;

  @NonNull
  public final TextView mileage;

  @NonNull
  public final TextView mileageTxt;

  @NonNull
  public final TextView spacer;

  @NonNull
  public final TextView split;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field is set to a real
   * view.
   */
  private WidgetBmwMonthBinding(@NonNull FrameLayout rootView, @NonNull ImageView bg,
      @NonNull FrameLayout content, @NonNull TextView ful, @NonNull TextView fulTxt,
      @NonNull RelativeLayout hints, @NonNull TextView info, @NonNull ImageView mchart,
      @NonNull TextView mileage, @NonNull TextView mileageTxt, @NonNull TextView spacer,
      @NonNull TextView split) {
    this.rootView = rootView;
    this.bg = bg;
    this.content = content;
    this.ful = ful;
    this.fulTxt = fulTxt;
    this.hints = hints;
    this.info = info;
    this.mchart = mchart;
    this.mileage = mileage;
    this.mileageTxt = mileageTxt;
    this.spacer = spacer;
    this.split = split;
  }

  /**
   * Returns the same FrameLayout that bind was given.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBmwMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached tree whose root takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBmwMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment stays off, so the inflater returns this
    // layout's root; when attachToParent is true, parent must be non-null for the addView call
    // below.
    View root = inflater.inflate(R.layout.widget_bmw_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout; the cast happens only once all lookups succeed, so a missing
   * view is reported before a wrong root type.
   */
  @NonNull
  public static WidgetBmwMonthBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups run from bg to split; when several ids are absent, the error names whichever comes
      // first in this order.
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ful;
      TextView ful = ViewBindings.findChildViewById(rootView, id);
      if (ful == null) {
        break missingId;
      }

      id = R.id.ful_txt;
      TextView fulTxt = ViewBindings.findChildViewById(rootView, id);
      if (fulTxt == null) {
        break missingId;
      }

      id = R.id.hints;
      RelativeLayout hints = ViewBindings.findChildViewById(rootView, id);
      if (hints == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.mchart;
      ImageView mchart = ViewBindings.findChildViewById(rootView, id);
      if (mchart == null) {
        break missingId;
      }

      id = R.id.mileage;
      TextView mileage = ViewBindings.findChildViewById(rootView, id);
      if (mileage == null) {
        break missingId;
      }

      id = R.id.mileage_txt;
      TextView mileageTxt = ViewBindings.findChildViewById(rootView, id);
      if (mileageTxt == null) {
        break missingId;
      }

      id = R.id.spacer;
      TextView spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.split;
      TextView split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      return new WidgetBmwMonthBinding((FrameLayout) rootView, bg, content, ful, fulTxt, hints,
          info, mchart, mileage, mileageTxt, spacer, split);
    }
    // Example: a tree that has bg and content but no ful leaves id equal to R.id.ful, and the
    // message ends with that entry's name, id/ful.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
