/*
 * Binds the view_controller layout, whose root is a SmartRefreshLayout, to typed fields for its
 * child views and one nested binding. inflate creates the tree and hands the root to bind. bind
 * looks up each id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException naming it. The root serves twice: as rootView behind getRoot and as the
 * public refreshLayout field. The my_controll subtree is stored as an IncludeItemHomeCBinding
 * rather than a raw view, so its inner views are reached through that binding.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerImageView;
import com.base.view.UILayout;
import com.torvatec.app.bundle.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ViewControllerBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final TextView bottomTips;

  @NonNull
  public final CornerImageView imgCar;

  @NonNull
  public final TextView kmLimit;

  @NonNull
  public final TextView kmMonth;

  @NonNull
  public final TextView kmPercent;

  @NonNull
  public final TextView kmTotal;

  @NonNull
  public final TextView kmTxt;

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
  public final LinearLayout locationW;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ProgressBar lockRefresh;

  /**
   * Typed as plain View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View mark;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView msgTime;

  /**
   * Holds the binding built from the my_controll subtree, not the subtree view itself.
   */
  @NonNull
  public final IncludeItemHomeCBinding myControll;

  @NonNull
  public final UILayout panel;

  /**
   * Always the same object as rootView, because bind takes it from the root instead of looking it
   * up by id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView refreshTime;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final LinearLayout statusW;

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
  public final TextView vStatus;

  @NonNull
  public final TextView vmodel;

  /**
   * Private, so instances come only from bind, which guarantees that every argument is non-null.
   */
  private ViewControllerBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull TextView bottomTips, @NonNull CornerImageView imgCar, @NonNull TextView kmLimit,
      @NonNull TextView kmMonth, @NonNull TextView kmPercent, @NonNull TextView kmTotal,
      @NonNull TextView kmTxt, @NonNull ImageView laba, @NonNull ProgressBar labaRefresh,
      @NonNull ImageView light, @NonNull ProgressBar lightRefresh, @NonNull TextView location,
      @NonNull LinearLayout locationW, @NonNull ImageView lock, @NonNull ProgressBar lockRefresh,
      @NonNull View mark, @NonNull TextView msg, @NonNull TextView msgTime,
      @NonNull IncludeItemHomeCBinding myControll, @NonNull UILayout panel,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView refreshTime,
      @NonNull ImageView setting, @NonNull LinearLayout statusW, @NonNull ImageView tongfeng,
      @NonNull ProgressBar tongfengRefresh, @NonNull ImageView unlock,
      @NonNull ProgressBar unlockRefresh, @NonNull TextView updateTime,
      @NonNull TextView vStatus, @NonNull TextView vmodel) {
    this.rootView = rootView;
    this.bottomTips = bottomTips;
    this.imgCar = imgCar;
    this.kmLimit = kmLimit;
    this.kmMonth = kmMonth;
    this.kmPercent = kmPercent;
    this.kmTotal = kmTotal;
    this.kmTxt = kmTxt;
    this.laba = laba;
    this.labaRefresh = labaRefresh;
    this.light = light;
    this.lightRefresh = lightRefresh;
    this.location = location;
    this.locationW = locationW;
    this.lock = lock;
    this.lockRefresh = lockRefresh;
    this.mark = mark;
    this.msg = msg;
    this.msgTime = msgTime;
    this.myControll = myControll;
    this.panel = panel;
    this.refreshLayout = refreshLayout;
    this.refreshTime = refreshTime;
    this.setting = setting;
    this.statusW = statusW;
    this.tongfeng = tongfeng;
    this.tongfengRefresh = tongfengRefresh;
    this.unlock = unlock;
    this.unlockRefresh = unlockRefresh;
    this.updateTime = updateTime;
    this.vStatus = vStatus;
    this.vmodel = vmodel;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand below. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.view_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so at a break it names the view that failed. For
    // example, if every view up to msg_time is found but my_controll is not, id holds
    // R.id.my_controll and the message names it.
    missingId: {
      id = R.id.bottom_tips;
      // These lookups run in a fixed order. When several views are missing, only the first in this
      // sequence is reported, and later ones are never checked.
      TextView bottomTips = ViewBindings.findChildViewById(rootView, id);
      if (bottomTips == null) {
        break missingId;
      }

      id = R.id.img_car;
      CornerImageView imgCar = ViewBindings.findChildViewById(rootView, id);
      if (imgCar == null) {
        break missingId;
      }

      id = R.id.km_limit;
      TextView kmLimit = ViewBindings.findChildViewById(rootView, id);
      if (kmLimit == null) {
        break missingId;
      }

      id = R.id.km_month;
      TextView kmMonth = ViewBindings.findChildViewById(rootView, id);
      if (kmMonth == null) {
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

      id = R.id.km_txt;
      TextView kmTxt = ViewBindings.findChildViewById(rootView, id);
      if (kmTxt == null) {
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

      id = R.id.location_w;
      LinearLayout locationW = ViewBindings.findChildViewById(rootView, id);
      if (locationW == null) {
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

      id = R.id.mark;
      View mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.msg_time;
      TextView msgTime = ViewBindings.findChildViewById(rootView, id);
      if (msgTime == null) {
        break missingId;
      }

      id = R.id.my_controll;
      // The included layout is first located as a generic View. Only after the null check is it
      // handed to IncludeItemHomeCBinding.bind.
      View myControll = ViewBindings.findChildViewById(rootView, id);
      if (myControll == null) {
        break missingId;
      }
      // Any failure inside IncludeItemHomeCBinding.bind comes from that class, not from this
      // method's break path.
      IncludeItemHomeCBinding binding_myControll = IncludeItemHomeCBinding.bind(myControll);

      id = R.id.panel;
      UILayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      // No lookup and no id update happen here. The root itself is reused, and id still names
      // panel until the next line replaces it.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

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

      id = R.id.status_w;
      LinearLayout statusW = ViewBindings.findChildViewById(rootView, id);
      if (statusW == null) {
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

      id = R.id.updateTime;
      TextView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

      id = R.id.v_status;
      TextView vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      id = R.id.vmodel;
      TextView vmodel = ViewBindings.findChildViewById(rootView, id);
      if (vmodel == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. rootView is passed once as the root and
      // again as refreshLayout, and the nested binding takes the place of the raw my_controll
      // view.
      return new ViewControllerBinding((SmartRefreshLayout) rootView, bottomTips, imgCar, kmLimit,
          kmMonth, kmPercent, kmTotal, kmTxt, laba, labaRefresh, light, lightRefresh, location,
          locationW, lock, lockRefresh, mark, msg, msgTime, binding_myControll, panel,
          refreshLayout, refreshTime, setting, statusW, tongfeng, tongfengRefresh, unlock,
          unlockRefresh, updateTime, vStatus, vmodel);
    }
    // Runs only after a break. It turns the last recorded id into its resource name so the
    // exception shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
