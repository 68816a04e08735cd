/*
 * Binds the widget_bmw_stay layout's views to typed final fields. Both inflate overloads build the
 * tree and pass its root to bind. bind looks up twelve ids in a fixed order and either returns an
 * instance with every field set or throws naming the first id it did not find. The root must be a
 * FrameLayout, and unlike the controller bindings it has no parent field.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;

public final class WidgetBmwStayBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root view to FrameLayout only after all twelve lookups
   * succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView daylabel;

  @NonNull
  public final TextView days;

  @NonNull
  public final LinearLayout daysWrapper;

  @NonNull
  public final RelativeLayout hints;

  @NonNull
  public final TextView hour;

  @NonNull
  public final TextView hourLabel;

  @NonNull
  public final TextView min;

  @NonNull
  public final TextView minLabel;

  @NonNull
  public final TextView spacer;

  @NonNull
  public final TextView updateTime;

  /**
   * Private, so bind is the only way to build an instance, and it passes each view only after
   * checking it for null.
   */
  private WidgetBmwStayBinding(@NonNull FrameLayout rootView, @NonNull ImageView bg,
      @NonNull LinearLayout content, @NonNull TextView daylabel, @NonNull TextView days,
      @NonNull LinearLayout daysWrapper, @NonNull RelativeLayout hints, @NonNull TextView hour,
      @NonNull TextView hourLabel, @NonNull TextView min, @NonNull TextView minLabel,
      @NonNull TextView spacer, @NonNull TextView updateTime) {
    this.rootView = rootView;
    this.bg = bg;
    this.content = content;
    this.daylabel = daylabel;
    this.days = days;
    this.daysWrapper = daysWrapper;
    this.hints = hints;
    this.hour = hour;
    this.hourLabel = hourLabel;
    this.min = min;
    this.minLabel = minLabel;
    this.spacer = spacer;
    this.updateTime = updateTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBmwStayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the layout_ attributes on the XML root produce no LayoutParams
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBmwStayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. false means the inflater returns the inflated root,
    // not the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.widget_bmw_stay, parent, false);
    // Because attaching happens by hand, true with a null parent throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing id throws a NullPointerException. A root that is not a FrameLayout throws a
   * ClassCastException, but only once all twelve lookups have passed.
   */
  @NonNull
  public static WidgetBmwStayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The return inside this labeled block is the only normal exit. A failed check breaks out with
    // id naming that view, so the first gap in lookup order wins.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.daylabel;
      TextView daylabel = ViewBindings.findChildViewById(rootView, id);
      if (daylabel == null) {
        break missingId;
      }

      id = R.id.days;
      TextView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.days_wrapper;
      LinearLayout daysWrapper = ViewBindings.findChildViewById(rootView, id);
      if (daysWrapper == null) {
        break missingId;
      }

      id = R.id.hints;
      RelativeLayout hints = ViewBindings.findChildViewById(rootView, id);
      if (hints == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.hourLabel;
      TextView hourLabel = ViewBindings.findChildViewById(rootView, id);
      if (hourLabel == null) {
        break missingId;
      }

      id = R.id.min;
      TextView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.minLabel;
      TextView minLabel = ViewBindings.findChildViewById(rootView, id);
      if (minLabel == null) {
        break missingId;
      }

      id = R.id.spacer;
      TextView spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.update_time;
      TextView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

      return new WidgetBmwStayBinding((FrameLayout) rootView, bg, content, daylabel, days,
          daysWrapper, hints, hour, hourLabel, min, minLabel, spacer, updateTime);
    }
    // getResourceName yields package:type/entry, so a missing hour view gives a message ending in
    // id/hour.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
