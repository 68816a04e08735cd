/*
 * Wraps the view_info layout, giving typed, non-null references to its root and twenty-three child
 * views. Callers get an instance in one of two ways: through inflate, which builds the layout and
 * hands its root to bind, or by calling bind directly on a view tree inflated elsewhere. bind
 * looks up each child by id in a fixed order and builds the object only after every lookup
 * succeeds, so a partly filled binding is never returned. The references are set once at
 * construction, and the binding holds no other state.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.view.UILayout;
import com.torvatec.app.bundle.R;

/**
 * The class is final and its constructor private, so instances come only from the static inflate
 * and bind methods below.
 */
public final class ViewInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as UILayout because bind casts the root to that type; getRoot
   * hands it out.
   */
  @NonNull
  private final UILayout rootView;

  /**
   * Filled from the id _location_icon, whose name differs from this field's name.
   */
  @NonNull
  public final ImageView LocationIcon;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView kmLimit;

  @NonNull
  public final TextView kmPercent;

  @NonNull
  public final TextView kmTotal;

  @NonNull
  public final ImageView laba;

  @NonNull
  public final ProgressBar labaRefresh;

  @NonNull
  public final ImageView light;

  @NonNull
  public final ProgressBar lightRefresh;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ProgressBar lockRefresh;

  @NonNull
  public final TextView refreshTime;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView titleState;

  @NonNull
  public final ImageView tongfeng;

  @NonNull
  public final ProgressBar tongfengRefresh;

  @NonNull
  public final ImageView unlock;

  @NonNull
  public final ProgressBar unlockRefresh;

  @NonNull
  public final TextView update;

  @NonNull
  public final ProgressBar updateRefresh;

  @NonNull
  public final TextView updateTime;

  private ViewInfoBinding(@NonNull UILayout rootView, @NonNull ImageView LocationIcon,
      @NonNull ImageView bg, @NonNull TextView kmLimit, @NonNull TextView kmPercent,
      @NonNull TextView kmTotal, @NonNull ImageView laba, @NonNull ProgressBar labaRefresh,
      @NonNull ImageView light, @NonNull ProgressBar lightRefresh, @NonNull TextView location,
      @NonNull ImageView lock, @NonNull ProgressBar lockRefresh, @NonNull TextView refreshTime,
      @NonNull ImageView setting, @NonNull TextView state, @NonNull TextView titleState,
      @NonNull ImageView tongfeng, @NonNull ProgressBar tongfengRefresh, @NonNull ImageView unlock,
      @NonNull ProgressBar unlockRefresh, @NonNull TextView update,
      @NonNull ProgressBar updateRefresh, @NonNull TextView updateTime) {
    this.rootView = rootView;
    this.LocationIcon = LocationIcon;
    this.bg = bg;
    this.kmLimit = kmLimit;
    this.kmPercent = kmPercent;
    this.kmTotal = kmTotal;
    this.laba = laba;
    this.labaRefresh = labaRefresh;
    this.light = light;
    this.lightRefresh = lightRefresh;
    this.location = location;
    this.lock = lock;
    this.lockRefresh = lockRefresh;
    this.refreshTime = refreshTime;
    this.setting = setting;
    this.state = state;
    this.titleState = titleState;
    this.tongfeng = tongfeng;
    this.tongfengRefresh = tongfengRefresh;
    this.unlock = unlock;
    this.unlockRefresh = unlockRefresh;
    this.update = update;
    this.updateRefresh = updateRefresh;
    this.updateTime = updateTime;
  }

  /**
   * The return type is narrowed from View to UILayout, so callers can use the root without a cast.
   */
  @Override
  @NonNull
  public UILayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout_ attributes have no parent to build LayoutParams
    // from, so they are dropped until the view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching there would make inflate return
    // the parent instead of the layout's own root, which bind needs. A non-null parent is still
    // used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.view_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root goes through bind whether or not it was attached, so a layout missing a required id
    // fails here just as a direct bind call would.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a UILayout and in which all twenty-three ids resolve below
   * that root, such as a view that a fragment or adapter inflated itself.
   */
  @NonNull
  public static ViewInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes its id before searching. When the block is left early, id therefore names
    // the view that was not found, and the lookups after it never run.
    missingId: {
      id = R.id._location_icon;
      // findChildViewById returns null when no view under rootView has this id, which sends
      // control to the error path after the block.
      ImageView LocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (LocationIcon == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.km_limit;
      TextView kmLimit = ViewBindings.findChildViewById(rootView, id);
      if (kmLimit == null) {
        break missingId;
      }

      id = R.id.km_percent;
      TextView kmPercent = ViewBindings.findChildViewById(rootView, id);
      if (kmPercent == null) {
        break missingId;
      }

      id = R.id.km_total;
      TextView kmTotal = ViewBindings.findChildViewById(rootView, id);
      if (kmTotal == null) {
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

      id = R.id.refresh_time;
      TextView refreshTime = ViewBindings.findChildViewById(rootView, id);
      if (refreshTime == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.title_state;
      TextView titleState = ViewBindings.findChildViewById(rootView, id);
      if (titleState == null) {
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

      id = R.id.update;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.update_refresh;
      ProgressBar updateRefresh = ViewBindings.findChildViewById(rootView, id);
      if (updateRefresh == null) {
        break missingId;
      }

      id = R.id.update_time;
      TextView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ViewInfoBinding((UILayout) rootView, LocationIcon, bg, kmLimit, kmPercent,
          kmTotal, laba, labaRefresh, light, lightRefresh, location, lock, lockRefresh,
          refreshTime, setting, state, titleState, tongfeng, tongfengRefresh, unlock,
          unlockRefresh, update, updateRefresh, updateTime);
    }
    // Example: with km_limit absent, _location_icon and bg are found, the third lookup breaks with
    // id = R.id.km_limit, and getResourceName yields a name of the form package:id/km_limit.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract. Only the first missing id
    // is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
