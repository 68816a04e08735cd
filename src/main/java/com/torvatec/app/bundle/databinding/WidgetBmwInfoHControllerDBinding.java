/*
 * Wraps the view tree of the widget_bmw_info_h_controller_d layout so callers reach its child
 * views through typed final fields instead of repeated id lookups. Callers enter through either
 * inflate overload, which builds the tree and hands its root to bind, or call bind directly on a
 * tree they already hold. bind resolves each required child by id beneath the root, stops at the
 * first one absent and throws with that id's resource name, and otherwise passes all views to the
 * private constructor. An instance holds only these references, each pointing into the tree
 * returned by getRoot.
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

/**
 * A view binding class for a layout file.
 */
public final class WidgetBmwInfoHControllerDBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final FrameLayout rootView;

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
   * Unlike the other fields, parent is not looked up by id: bind fills it with the root view
   * itself, so parent and getRoot() return the same FrameLayout.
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
  public final TextView youKm;

  @NonNull
  public final TextView youPercent;

  @NonNull
  public final TextView youPercentSub;

  @NonNull
  public final ProgressBar youProgress;

  private WidgetBmwInfoHControllerDBinding(@NonNull FrameLayout rootView, @NonNull TextView allGood,
      @NonNull ImageView bg, @NonNull LinearLayout content, @NonNull ImageView imgCar,
      @NonNull ImageView laba, @NonNull ProgressBar labaRefresh,
      @NonNull FrameLayout labaWrapper, @NonNull ImageView light, @NonNull ProgressBar lightRefresh,
      @NonNull FrameLayout lightWrapper, @NonNull TextView localUpdateTime,
      @NonNull TextView location, @NonNull ImageView lock, @NonNull ProgressBar lockRefresh,
      @NonNull FrameLayout parent, @NonNull ImageView refresh,
      @NonNull ProgressBar refreshLoading, @NonNull TextView spacer, @NonNull TextView status,
      @NonNull TextView statusError, @NonNull ImageView tongfeng,
      @NonNull ProgressBar tongfengRefresh, @NonNull ImageView unlock,
      @NonNull ProgressBar unlockRefresh, @NonNull TextView updateTime, @NonNull TextView vModel,
      @NonNull TextView wStatus, @NonNull TextView youKm, @NonNull TextView youPercent,
      @NonNull TextView youPercentSub, @NonNull ProgressBar youProgress) {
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

  /**
   * Returns the FrameLayout that bind received as its argument, which is also the object held in
   * parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBmwInfoHControllerDBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false yields a detached tree whose root gets no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly and a null parent would throw a NullPointerException there.
   */
  @NonNull
  public static WidgetBmwInfoHControllerDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater while attachment is held at false, so the root's layout
    // params are generated for that parent but the inflater returns the layout's own root rather
    // than the parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.widget_bmw_info_h_controller_d, parent, false);
    if (attachToParent) {
      // Adding the view here keeps the value passed to bind equal to the layout root; had the
      // inflater attached it, it would have returned parent, and bind would be handed the
      // container instead.
      parent.addView(root);
    }
    // bind runs on every inflate path, so a layout missing any required id fails here rather than
    // later when a field is used.
    return bind(root);
  }

  /**
   * Works on a tree built elsewhere too; rootView must be a FrameLayout, as it is cast to one both
   * for parent and for the root field.
   */
  @NonNull
  public static WidgetBmwInfoHControllerDBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its id for the error message.
    int id;
    // Any break skips the return at the end of this block and falls through to the throw after it.
    missingId: {
      id = R.id.all_good;
      // findChildViewById searches the views beneath rootView for the id; lookups run in a fixed
      // order, so when several views are absent the exception names the earliest one in this
      // sequence, starting with all_good.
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

      // No lookup or null check here: the root is reused as parent. Because this cast follows
      // fourteen lookups, a root that is not a FrameLayout still fails with the missing-view
      // NullPointerException if one of those earlier views is absent, and with a
      // ClassCastException only when they are all present.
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

      id = R.id.you_progress;
      ProgressBar youProgress = ViewBindings.findChildViewById(rootView, id);
      if (youProgress == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded; rootView is cast again for the root field,
      // so the root and parent arguments are the same object.
      return new WidgetBmwInfoHControllerDBinding((FrameLayout) rootView, allGood, bg, content,
          imgCar, laba, labaRefresh, labaWrapper, light, lightRefresh, lightWrapper,
          localUpdateTime, location, lock, lockRefresh, parent, refresh, refreshLoading, spacer,
          status, statusError, tongfeng, tongfengRefresh, unlock, unlockRefresh, updateTime, vModel,
          wStatus, youKm, youPercent, youPercentSub, youProgress);
    }
    // Turns the int id left by the last assignment into its resource name, of the form
    // package:id/entry; for example, if all_good is found but bg is not, id still holds R.id.bg
    // and the message ends with id/bg.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
