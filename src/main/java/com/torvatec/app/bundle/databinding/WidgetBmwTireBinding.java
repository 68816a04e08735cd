/*
 * Wraps one inflated layout and exposes its fourteen id-tagged descendant views as final fields,
 * so callers reach them without repeated lookups. Both inflate overloads inflate
 * R.layout.widget_bmw_tire and pass the root to bind. bind searches for each id in a fixed order
 * and builds the object only after every view has been found. A missing id stops the search and
 * throws, so a built instance never holds a null view. The root must be a FrameLayout, because
 * bind casts it.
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

/**
 * The constructor is private, so instances come only from bind, and every field is fixed once the
 * object is built.
 */
public final class WidgetBmwTireBinding implements ViewBinding {
  /**
   * rootView is the view passed to bind and is returned by getRoot. Every public field below is
   * found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView frontLeftTxt;

  @NonNull
  public final ImageView frontLeftView;

  @NonNull
  public final TextView frontRightTxt;

  @NonNull
  public final ImageView frontRightView;

  @NonNull
  public final RelativeLayout hints;

  @NonNull
  public final TextView rearLeftTxt;

  @NonNull
  public final ImageView rearLeftView;

  @NonNull
  public final TextView rearRightTxt;

  @NonNull
  public final ImageView rearRightView;

  @NonNull
  public final TextView spacer;

  @NonNull
  public final LinearLayout tireWrapper;

  @NonNull
  public final TextView updateTime;

  /**
   * The constructor only stores references. The non-null guarantee rests on bind having checked
   * each view before it calls here.
   */
  private WidgetBmwTireBinding(@NonNull FrameLayout rootView, @NonNull ImageView bg,
      @NonNull LinearLayout content, @NonNull TextView frontLeftTxt,
      @NonNull ImageView frontLeftView, @NonNull TextView frontRightTxt,
      @NonNull ImageView frontRightView, @NonNull RelativeLayout hints,
      @NonNull TextView rearLeftTxt, @NonNull ImageView rearLeftView,
      @NonNull TextView rearRightTxt, @NonNull ImageView rearRightView, @NonNull TextView spacer,
      @NonNull LinearLayout tireWrapper, @NonNull TextView updateTime) {
    this.rootView = rootView;
    this.bg = bg;
    this.content = content;
    this.frontLeftTxt = frontLeftTxt;
    this.frontLeftView = frontLeftView;
    this.frontRightTxt = frontRightTxt;
    this.frontRightView = frontRightView;
    this.hints = hints;
    this.rearLeftTxt = rearLeftTxt;
    this.rearLeftView = rearLeftView;
    this.rearRightTxt = rearRightTxt;
    this.rearRightView = rearRightView;
    this.spacer = spacer;
    this.tireWrapper = tireWrapper;
    this.updateTime = updateTime;
  }

  /**
   * This narrows the ViewBinding return type to FrameLayout, which matches the cast done in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * It passes a null parent with attach false, so the inflated root gets no layout params from a
   * parent and stays detached.
   */
  @NonNull
  public static WidgetBmwTireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is always called with attach false, so the parent only supplies layout params and the
   * adding is done here by hand. When attachToParent is true, parent must be non-null, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static WidgetBmwTireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_bmw_tire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown while the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * The first null lookup leaves the labeled block with id still holding that view's id. Example:
   * if bg is found but content is absent, the break leaves id equal to R.id.content, and the
   * message names that resource. If several views are missing, only the first in this order is
   * reported. No layout resource is checked, so any root that holds these ids with matching view
   * types will bind.
   */
  @NonNull
  public static WidgetBmwTireBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // A break out of this block is the only path to the throw below, because a full success
    // returns from inside.
    missingId: {
      id = R.id.bg;
      // findChildViewById searches beneath rootView. Its result is cast to the declared type, so a
      // view with this id but a different class throws ClassCastException here.
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.frontLeft_txt;
      TextView frontLeftTxt = ViewBindings.findChildViewById(rootView, id);
      if (frontLeftTxt == null) {
        break missingId;
      }

      id = R.id.frontLeft_view;
      ImageView frontLeftView = ViewBindings.findChildViewById(rootView, id);
      if (frontLeftView == null) {
        break missingId;
      }

      id = R.id.frontRight_txt;
      TextView frontRightTxt = ViewBindings.findChildViewById(rootView, id);
      if (frontRightTxt == null) {
        break missingId;
      }

      id = R.id.frontRight_view;
      ImageView frontRightView = ViewBindings.findChildViewById(rootView, id);
      if (frontRightView == null) {
        break missingId;
      }

      id = R.id.hints;
      RelativeLayout hints = ViewBindings.findChildViewById(rootView, id);
      if (hints == null) {
        break missingId;
      }

      id = R.id.rearLeft_txt;
      TextView rearLeftTxt = ViewBindings.findChildViewById(rootView, id);
      if (rearLeftTxt == null) {
        break missingId;
      }

      id = R.id.rearLeft_view;
      ImageView rearLeftView = ViewBindings.findChildViewById(rootView, id);
      if (rearLeftView == null) {
        break missingId;
      }

      id = R.id.rearRight_txt;
      TextView rearRightTxt = ViewBindings.findChildViewById(rootView, id);
      if (rearRightTxt == null) {
        break missingId;
      }

      id = R.id.rearRight_view;
      ImageView rearRightView = ViewBindings.findChildViewById(rootView, id);
      if (rearRightView == null) {
        break missingId;
      }

      id = R.id.spacer;
      TextView spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tireWrapper;
      LinearLayout tireWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tireWrapper == null) {
        break missingId;
      }

      id = R.id.update_time;
      TextView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when every child
      // was found.
      return new WidgetBmwTireBinding((FrameLayout) rootView, bg, content, frontLeftTxt,
          frontLeftView, frontRightTxt, frontRightView, hints, rearLeftTxt, rearLeftView,
          rearRightTxt, rearRightView, spacer, tireWrapper, updateTime);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
