/*
 * Binds the views of the widget_bmw_only_controller layout to typed final fields, so callers can
 * use them without their own lookups. Both inflate overloads build the view tree and hand its root
 * to bind. bind checks each required id in a fixed order and either returns a fully filled
 * instance or throws, naming the first id it could not find. The root must be a FrameLayout, and
 * it is kept as the private root for getRoot and also as the public parent field.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;

public final class WidgetBmwOnlyControllerBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as parent, because bind fills both from the one
   * root view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView laba;

  @NonNull
  public final ProgressBar labaRefresh;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ProgressBar lockRefresh;

  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final TextView spacer;

  @NonNull
  public final ImageView tongfeng;

  @NonNull
  public final ProgressBar tongfengRefresh;

  @NonNull
  public final ImageView unlock;

  @NonNull
  public final ProgressBar unlockRefresh;

  @NonNull
  public final TextView vModel;

  @NonNull
  public final TextView wStatus;

  private WidgetBmwOnlyControllerBinding(@NonNull FrameLayout rootView, @NonNull ImageView bg,
      @NonNull LinearLayout content, @NonNull ImageView laba, @NonNull ProgressBar labaRefresh,
      @NonNull ImageView lock, @NonNull ProgressBar lockRefresh, @NonNull FrameLayout parent,
      @NonNull TextView spacer, @NonNull ImageView tongfeng, @NonNull ProgressBar tongfengRefresh,
      @NonNull ImageView unlock, @NonNull ProgressBar unlockRefresh, @NonNull TextView vModel,
      @NonNull TextView wStatus) {
    this.rootView = rootView;
    this.bg = bg;
    this.content = content;
    this.laba = laba;
    this.labaRefresh = labaRefresh;
    this.lock = lock;
    this.lockRefresh = lockRefresh;
    this.parent = parent;
    this.spacer = spacer;
    this.tongfeng = tongfeng;
    this.tongfengRefresh = tongfengRefresh;
    this.unlock = unlock;
    this.unlockRefresh = unlockRefresh;
    this.vModel = vModel;
    this.wStatus = wStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBmwOnlyControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout_ attributes on the XML root produce no LayoutParams at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBmwOnlyControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root's layout_ attributes. Passing false makes
    // the inflater return the inflated root, not the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.widget_bmw_only_controller, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent,
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException if any of the thirteen looked-up ids is absent under rootView.
   * If the first six lookups succeed and rootView is not a FrameLayout, it throws a
   * ClassCastException at the parent step instead.
   */
  @NonNull
  public static WidgetBmwOnlyControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Success returns from inside this labeled block, and every failed check breaks out of it with
    // id still holding the missing view's id. Only the first gap in lookup order is reported.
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

      id = R.id.laba;
      ImageView laba = ViewBindings.findChildViewById(rootView, id);
      if (laba == null) {
        break missingId;
      }

      id = R.id.laba_refresh;
      ProgressBar labaRefresh = ViewBindings.findChildViewById(rootView, id);
      if (labaRefresh == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.lock_refresh;
      ProgressBar lockRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lockRefresh == null) {
        break missingId;
      }

      // The cast sits between the lock_refresh and spacer lookups, so a root that is not a
      // FrameLayout fails here before the later ids are checked.
      FrameLayout parent = (FrameLayout) rootView;

      id = R.id.spacer;
      TextView spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tongfeng;
      ImageView tongfeng = ViewBindings.findChildViewById(rootView, id);
      if (tongfeng == null) {
        break missingId;
      }

      id = R.id.tongfeng_refresh;
      ProgressBar tongfengRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tongfengRefresh == null) {
        break missingId;
      }

      id = R.id.unlock;
      ImageView unlock = ViewBindings.findChildViewById(rootView, id);
      if (unlock == null) {
        break missingId;
      }

      id = R.id.unlock_refresh;
      ProgressBar unlockRefresh = ViewBindings.findChildViewById(rootView, id);
      if (unlockRefresh == null) {
        break missingId;
      }

      id = R.id.v_model;
      TextView vModel = ViewBindings.findChildViewById(rootView, id);
      if (vModel == null) {
        break missingId;
      }

      id = R.id.w_status;
      TextView wStatus = ViewBindings.findChildViewById(rootView, id);
      if (wStatus == null) {
        break missingId;
      }

      return new WidgetBmwOnlyControllerBinding((FrameLayout) rootView, bg, content, laba,
          labaRefresh, lock, lockRefresh, parent, spacer, tongfeng, tongfengRefresh, unlock,
          unlockRefresh, vModel, wStatus);
    }
    // getResourceName returns the package:type/entry form, so a missing lock view gives a message
    // ending in id/lock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
