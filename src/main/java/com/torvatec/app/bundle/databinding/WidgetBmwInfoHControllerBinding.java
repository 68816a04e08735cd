/*
 * Holds typed references to every view of one inflated widget layout, whose required ids include
 * all_good and update_time. Every instance is created through bind. The two inflate methods build
 * the view tree and hand its root to bind, which checks each required child id in a fixed order
 * before calling the private constructor. A single absent child stops the binding, and a
 * NullPointerException names the first absent id. The root must be a FrameLayout. It is stored
 * twice, as the private rootView that getRoot returns and as the public parent field.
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

public final class WidgetBmwInfoHControllerBinding implements ViewBinding {
  /**
   * The FrameLayout passed to bind. It is the same object as parent and is what getRoot returns.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Required by bind like every other view here, and the first id it checks.
   */
  @NonNull
  public final TextView allGood;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final ImageView laba;

  @NonNull
  public final ProgressBar labaRefresh;

  @NonNull
  public final FrameLayout labaWrapper;

  @NonNull
  public final ImageView light;

  @NonNull
  public final ProgressBar lightRefresh;

  @NonNull
  public final FrameLayout lightWrapper;

  @NonNull
  public final TextView localUpdateTime;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ProgressBar lockRefresh;

  /**
   * Filled by casting the root view, not by an id lookup, so it always refers to the same object
   * as rootView.
   */
  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final ProgressBar refreshLoading;

  @NonNull
  public final TextView spacer;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusError;

  @NonNull
  public final ImageView tongfeng;

  @NonNull
  public final ProgressBar tongfengRefresh;

  @NonNull
  public final ImageView unlock;

  @NonNull
  public final ProgressBar unlockRefresh;

  /**
   * Required by bind. Its lookup sits between unlockRefresh and vModel in the checking order.
   */
  @NonNull
  public final TextView updateTime;

  @NonNull
  public final TextView vModel;

  @NonNull
  public final TextView wStatus;

  @NonNull
  public final TextView youKm;

  @NonNull
  public final TextView youPercent;

  @NonNull
  public final TextView youPercentSub;

  @NonNull
  public final ProgressBar youProgress;

  /**
   * Private, so bind is the sole caller. By the time it runs, each argument has passed bind's null
   * check, which keeps every public field non-null.
   */
  private WidgetBmwInfoHControllerBinding(@NonNull FrameLayout rootView, @NonNull TextView allGood,
      @NonNull ImageView bg, @NonNull LinearLayout content, @NonNull ImageView imgCar,
      @NonNull ImageView laba, @NonNull ProgressBar labaRefresh, @NonNull FrameLayout labaWrapper,
      @NonNull ImageView light, @NonNull ProgressBar lightRefresh,
      @NonNull FrameLayout lightWrapper, @NonNull TextView localUpdateTime,
      @NonNull TextView location, @NonNull ImageView lock, @NonNull ProgressBar lockRefresh,
      @NonNull FrameLayout parent, @NonNull ImageView refresh,
      @NonNull ProgressBar refreshLoading, @NonNull TextView spacer, @NonNull TextView status,
      @NonNull TextView statusError, @NonNull ImageView tongfeng,
      @NonNull ProgressBar tongfengRefresh, @NonNull ImageView unlock,
      @NonNull ProgressBar unlockRefresh, @NonNull TextView updateTime,
      @NonNull TextView vModel, @NonNull TextView wStatus, @NonNull TextView youKm,
      @NonNull TextView youPercent, @NonNull TextView youPercentSub,
      @NonNull ProgressBar youProgress) {
    this.rootView = rootView;
    this.allGood = allGood;
    this.bg = bg;
    this.content = content;
    this.imgCar = imgCar;
    this.laba = laba;
    this.labaRefresh = labaRefresh;
    this.labaWrapper = labaWrapper;
    this.light = light;
    this.lightRefresh = lightRefresh;
    this.lightWrapper = lightWrapper;
    this.localUpdateTime = localUpdateTime;
    this.location = location;
    this.lock = lock;
    this.lockRefresh = lockRefresh;
    this.parent = parent;
    this.refresh = refresh;
    this.refreshLoading = refreshLoading;
    this.spacer = spacer;
    this.status = status;
    this.statusError = statusError;
    this.tongfeng = tongfeng;
    this.tongfengRefresh = tongfengRefresh;
    this.unlock = unlock;
    this.unlockRefresh = unlockRefresh;
    this.updateTime = updateTime;
    this.vModel = vModel;
    this.wStatus = wStatus;
    this.youKm = youKm;
    this.youPercent = youPercent;
    this.youPercentSub = youPercentSub;
    this.youProgress = youProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the layout's own root, even when inflate also added it to a parent.
    return rootView;
  }

  /**
   * Inflates without a parent, so LayoutInflater creates no LayoutParams for the root from its
   * layout_ attributes. The caller adds the root to a container itself.
   */
  @NonNull
  public static WidgetBmwInfoHControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBmwInfoHControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The parent only supplies LayoutParams for the root. With true, the
    // inflater would return the parent, and bind would search the parent's tree instead of this
    // layout's root.
    View root = inflater.inflate(R.layout.widget_bmw_info_h_controller, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    // Attaching after inflation keeps bind working on the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root FrameLayout. ViewBindings.findChildViewById looks only
   * among the root's descendants and never matches the root itself, so the root is cast into
   * parent instead.
   */
  @NonNull
  public static WidgetBmwInfoHControllerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so after a break the id names the view that failed. Only
    // the first failure in this order is reported. For example, with both all_good and lock
    // missing, the message names all_good, because it is checked first.
    missingId: {
      // If the root is not a ViewGroup, no descendant can be found, and the failure surfaces here
      // as a missing all_good.
      id = R.id.all_good;
      TextView allGood = ViewBindings.findChildViewById(rootView, id);
      if (allGood == null) {
        break missingId;
      }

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

      id = R.id.img_car;
      ImageView imgCar = ViewBindings.findChildViewById(rootView, id);
      if (imgCar == null) {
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

      id = R.id.laba_wrapper;
      FrameLayout labaWrapper = ViewBindings.findChildViewById(rootView, id);
      if (labaWrapper == null) {
        break missingId;
      }

      id = R.id.light;
      ImageView light = ViewBindings.findChildViewById(rootView, id);
      if (light == null) {
        break missingId;
      }

      id = R.id.light_refresh;
      ProgressBar lightRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lightRefresh == null) {
        break missingId;
      }

      id = R.id.light_wrapper;
      FrameLayout lightWrapper = ViewBindings.findChildViewById(rootView, id);
      if (lightWrapper == null) {
        break missingId;
      }

      id = R.id.local_update_time;
      TextView localUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (localUpdateTime == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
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

      // No lookup or null check for parent. A root that is a different kind of ViewGroup gets
      // through the lookups above and then fails here with ClassCastException rather than the
      // NullPointerException below.
      FrameLayout parent = (FrameLayout) rootView;

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.refresh_loading;
      ProgressBar refreshLoading = ViewBindings.findChildViewById(rootView, id);
      if (refreshLoading == null) {
        break missingId;
      }

      id = R.id.spacer;
      TextView spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_error;
      TextView statusError = ViewBindings.findChildViewById(rootView, id);
      if (statusError == null) {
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

      id = R.id.update_time;
      TextView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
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

      id = R.id.you_km;
      TextView youKm = ViewBindings.findChildViewById(rootView, id);
      if (youKm == null) {
        break missingId;
      }

      id = R.id.you_percent;
      TextView youPercent = ViewBindings.findChildViewById(rootView, id);
      if (youPercent == null) {
        break missingId;
      }

      id = R.id.you_percent_sub;
      TextView youPercentSub = ViewBindings.findChildViewById(rootView, id);
      if (youPercentSub == null) {
        break missingId;
      }

      // The final check. Passing it is the only path to the constructor call.
      id = R.id.you_progress;
      ProgressBar youProgress = ViewBindings.findChildViewById(rootView, id);
      if (youProgress == null) {
        break missingId;
      }

      // Runs only once every lookup above has returned a view. The root appears twice in the call,
      // as rootView and as parent.
      return new WidgetBmwInfoHControllerBinding((FrameLayout) rootView, allGood, bg, content,
          imgCar, laba, labaRefresh, labaWrapper, light, lightRefresh, lightWrapper, localUpdateTime,
          location, lock, lockRefresh, parent, refresh, refreshLoading, spacer, status, statusError,
          tongfeng, tongfengRefresh, unlock, unlockRefresh, updateTime, vModel, wStatus, youKm,
          youPercent, youPercentSub, youProgress);
    }
    // getResourceName converts the numeric id into its full name in the form package:id/entry. A
    // missing update_time view gives a message ending in :id/update_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Any failure throws instead of returning null, so no caller ever holds a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
