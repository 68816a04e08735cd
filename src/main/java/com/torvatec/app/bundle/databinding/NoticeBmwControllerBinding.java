/*
 * Gives typed access to the twenty-two child views of a layout whose root is a FrameLayout.
 * Construction runs in one direction. inflate builds the tree from its layout resource and hands
 * the root to bind. bind resolves every child id in alphabetical order and either throws for the
 * first missing id or passes all twenty-two views to the private constructor, which only stores
 * them. Afterwards the fields are final and non-null, so callers reach the views through them
 * without further lookups, and a removed or renamed id in the layout makes bind throw.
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

public final class NoticeBmwControllerBinding implements ViewBinding {
  /**
   * Typed as FrameLayout; bind casts the root to this type, so the layout's top element must be a
   * FrameLayout or a subclass.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public fields follow the alphabetical order of their ids, which is also the order in which
   * bind checks them and the order of the constructor parameters.
   */
  @NonNull
  public final ImageView bg;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView laba;

  /**
   * Five ImageViews (laba, light, lock, tongfeng, unlock) each have a ProgressBar named with the
   * same stem plus Refresh, and refresh pairs with refreshLoading; both members of each pair must
   * be in the layout.
   */
  @NonNull
  public final ProgressBar labaRefresh;

  @NonNull
  public final ImageView light;

  @NonNull
  public final ProgressBar lightRefresh;

  @NonNull
  public final TextView localUpdateTime;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ProgressBar lockRefresh;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final ProgressBar refreshLoading;

  @NonNull
  public final TextView status;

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
  public final TextView wStatus;

  @NonNull
  public final TextView youKm;

  @NonNull
  public final TextView youPercent;

  @NonNull
  public final ProgressBar youProgress;

  /**
   * Adjacent parameters often share a type, such as localUpdateTime and location or the TextViews
   * from updateTime to youPercent, so arguments swapped in the call from bind still compile and
   * bind a field to the wrong view.
   */
  private NoticeBmwControllerBinding(@NonNull FrameLayout rootView, @NonNull ImageView bg,
      @NonNull LinearLayout content, @NonNull ImageView laba, @NonNull ProgressBar labaRefresh,
      @NonNull ImageView light, @NonNull ProgressBar lightRefresh,
      @NonNull TextView localUpdateTime, @NonNull TextView location, @NonNull ImageView lock,
      @NonNull ProgressBar lockRefresh, @NonNull ImageView refresh,
      @NonNull ProgressBar refreshLoading, @NonNull TextView status, @NonNull ImageView tongfeng,
      @NonNull ProgressBar tongfengRefresh, @NonNull ImageView unlock,
      @NonNull ProgressBar unlockRefresh, @NonNull TextView updateTime,
      @NonNull TextView wStatus, @NonNull TextView youKm, @NonNull TextView youPercent,
      @NonNull ProgressBar youProgress) {
    this.rootView = rootView;
    this.bg = bg;
    this.content = content;
    this.laba = laba;
    this.labaRefresh = labaRefresh;
    this.light = light;
    this.lightRefresh = lightRefresh;
    this.localUpdateTime = localUpdateTime;
    this.location = location;
    this.lock = lock;
    this.lockRefresh = lockRefresh;
    this.refresh = refresh;
    this.refreshLoading = refreshLoading;
    this.status = status;
    this.tongfeng = tongfeng;
    this.tongfengRefresh = tongfengRefresh;
    this.unlock = unlock;
    this.unlockRefresh = unlockRefresh;
    this.updateTime = updateTime;
    this.wStatus = wStatus;
    this.youKm = youKm;
    this.youPercent = youPercent;
    this.youProgress = youProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeBmwControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeBmwControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the layout's own root rather than parent;
    // with attachToParent true the root is added here, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.notice_bmw_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeBmwControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Twenty-two lookups, each followed by a null check that breaks out with id set to the view
    // just searched; a layout missing both lock and status reports lock, since it is checked
    // first.
    missingId: {
      id = R.id.bg;
      // findChildViewById searches the children of rootView, not rootView itself, and its result
      // is cast to the declared local type, so a view of a different class under an id throws
      // ClassCastException at the assignment.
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

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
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

      id = R.id.you_progress;
      ProgressBar youProgress = ViewBindings.findChildViewById(rootView, id);
      if (youProgress == null) {
        break missingId;
      }

      // All lookups succeeded; the FrameLayout cast can still throw ClassCastException if the root
      // has another type.
      return new NoticeBmwControllerBinding((FrameLayout) rootView, bg, content, laba, labaRefresh,
          light, lightRefresh, localUpdateTime, location, lock, lockRefresh, refresh, refreshLoading,
          status, tongfeng, tongfengRefresh, unlock, unlockRefresh, updateTime, wStatus, youKm,
          youPercent, youProgress);
    }
    // Converts the int id to its package:type/entry resource name for the message; a missing
    // you_progress view, for example, yields a name ending in id/you_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
