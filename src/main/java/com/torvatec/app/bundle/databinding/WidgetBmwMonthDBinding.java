/*
 * Binds the widget_bmw_month_d layout with the same eleven typed child fields, in the same lookup
 * order, as WidgetBmwMonthBinding; the only difference in the shown code is the layout resource
 * that inflate reads. inflate builds the tree and passes its root to bind, which finds each child
 * by id, throws naming the first absent one, and otherwise calls the private constructor with
 * every view. The object then only holds these references.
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
public final class WidgetBmwMonthDBinding implements ViewBinding {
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
   * bind is the sole caller and calls it only after each lookup succeeded, so no field is ever
   * null.
   */
  private WidgetBmwMonthDBinding(@NonNull FrameLayout rootView, @NonNull ImageView bg,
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
   * Returns the FrameLayout handed to bind, unchanged.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBmwMonthDBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree that is neither attached to nor given layout params by any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBmwMonthDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is turned off here even when a parent is given, so the returned view is this
    // layout's root; with attachToParent true, a null parent would throw at addView.
    View root = inflater.inflate(R.layout.widget_bmw_month_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout; that cast is made at the final return, after every lookup, so
   * missing views are reported first.
   */
  @NonNull
  public static WidgetBmwMonthDBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its id for the error message.
    int id;
    missingId: {
      // The order runs bg, content, ful and on to split; the first absent id in that order is the
      // one named in the error.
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

      return new WidgetBmwMonthDBinding((FrameLayout) rootView, bg, content, ful, fulTxt, hints,
          info, mchart, mileage, mileageTxt, spacer, split);
    }
    // If, say, only split is absent, every earlier lookup succeeds, id ends as R.id.split, and the
    // message names id/split.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
