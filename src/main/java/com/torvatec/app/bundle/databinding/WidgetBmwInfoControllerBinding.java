/*
 * Binds the views of the widget_bmw_info_controller layout to typed final fields. Either inflate
 * method builds the tree and passes its root to bind, which looks up thirty child views by id in a
 * fixed order and hands them, with the root, to the private constructor. The root is held twice:
 * as rootView for getRoot, and as the public field parent, which bind takes from the root itself
 * instead of looking it up. If any looked-up view is absent, bind throws an exception naming that
 * view's resource, so every field of a returned binding is non-null.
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

public final class WidgetBmwInfoControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  /**
   * This wrapper is looked up by its own id from the root, as are laba and labaRefresh, so bind
   * does not check that those two views actually sit inside it; the same holds for lightWrapper
   * with light and lightRefresh.
   */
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
   * This is the layout root itself, not a view found by id, and it is unrelated to the parent
   * argument of inflate, which is only the container the root may be added to.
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

  @NonNull
  public final TextView updateTime;

  @NonNull
  public final TextView vModel;

  @NonNull
  public final TextView wStatus;

  @NonNull
  public final TextView ylTxt;

  @NonNull
  public final TextView youKm;

  @NonNull
  public final TextView youPercent;

  @NonNull
  public final TextView youPercentSub;

  @NonNull
  public final ProgressBar youProgress;

  /**
   * The argument order must match the one used in bind's return, because many parameters share a
   * type (ImageView, TextView, ProgressBar), so a swap would still compile and silently bind the
   * wrong view.
   */
  private WidgetBmwInfoControllerBinding(@NonNull FrameLayout rootView, @NonNull ImageView bg,
      @NonNull LinearLayout content, @NonNull ImageView imgCar, @NonNull ImageView laba,
      @NonNull ProgressBar labaRefresh, @NonNull FrameLayout labaWrapper, @NonNull ImageView light,
      @NonNull ProgressBar lightRefresh, @NonNull FrameLayout lightWrapper,
      @NonNull TextView localUpdateTime, @NonNull TextView location, @NonNull ImageView lock,
      @NonNull ProgressBar lockRefresh, @NonNull FrameLayout parent, @NonNull ImageView refresh,
      @NonNull ProgressBar refreshLoading, @NonNull TextView spacer, @NonNull TextView status,
      @NonNull TextView statusError, @NonNull ImageView tongfeng,
      @NonNull ProgressBar tongfengRefresh, @NonNull ImageView unlock,
      @NonNull ProgressBar unlockRefresh, @NonNull TextView updateTime, @NonNull TextView vModel,
      @NonNull TextView wStatus, @NonNull TextView ylTxt, @NonNull TextView youKm,
      @NonNull TextView youPercent, @NonNull TextView youPercentSub,
      @NonNull ProgressBar youProgress) {
    this.rootView = rootView;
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
    this.ylTxt = ylTxt;
    this.youKm = youKm;
    this.youPercent = youPercent;
    this.youPercentSub = youPercentSub;
    this.youProgress = youProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBmwInfoControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left detached; the caller is
    // responsible for adding getRoot() to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBmwInfoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater only uses parent for the root's layout params
    // and returns the layout root; addView below attaches it when asked, so bind always sees the
    // layout root and never the container.
    View root = inflater.inflate(R.layout.widget_bmw_info_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBmwInfoControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block covers the thirty lookups: the first null breaks out, with id holding the
    // id that failed, and the code after the block turns it into an exception. Because the order
    // is fixed, only the first missing view in this sequence is reported; for example, if both
    // status and you_km are absent, the message names status.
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

      // parent is the root cast to FrameLayout and needs no lookup, so no id is recorded for it.
      // If the root is not a FrameLayout, a ClassCastException is raised here, after thirteen
      // lookups have succeeded, and the matching cast in the return is never reached.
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

      id = R.id.yl_txt;
      TextView ylTxt = ViewBindings.findChildViewById(rootView, id);
      if (ylTxt == null) {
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

      id = R.id.you_progress;
      ProgressBar youProgress = ViewBindings.findChildViewById(rootView, id);
      if (youProgress == null) {
        break missingId;
      }

      // rootView reaches the constructor twice, once cast directly and once through the local
      // parent, so getRoot() and the field parent are the same object.
      return new WidgetBmwInfoControllerBinding((FrameLayout) rootView, bg, content, imgCar, laba,
          labaRefresh, labaWrapper, light, lightRefresh, lightWrapper, localUpdateTime, location,
          lock, lockRefresh, parent, refresh, refreshLoading, spacer, status, statusError, tongfeng,
          tongfengRefresh, unlock, unlockRefresh, updateTime, vModel, wStatus, ylTxt, youKm,
          youPercent, youPercentSub, youProgress);
    }
    // The id left by the failing lookup is turned into its resource name, so the message
    // identifies the absent view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
