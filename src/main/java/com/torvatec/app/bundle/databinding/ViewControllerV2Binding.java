/*
 * Holds typed references to the views that bind needs from the view_controller_v2 layout, whose
 * root is a SmartRefreshLayout. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or pass an already inflated root straight to bind. bind
 * looks up each child id in a fixed order, stops at the first one it cannot find and throws a
 * NullPointerException naming that id. Otherwise it hands every found view to the private
 * constructor. The binding keeps nothing but these final references, each pointing into the tree
 * that getRoot returns.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerFrameLayout;
import com.base.corner.CornerLinearLayout;
import com.base.framework.view.RatioImageView;
import com.torvatec.app.bundle.R;
import com.torvatec.app.bundle.page.controller.WeatherView;
import com.torvatec.app.bundle.page.controller.YoujiaItemView;
import com.huawei.hms.maps.MapView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ViewControllerV2Binding implements ViewBinding {
  /**
   * The inflated root. bind casts the passed view to SmartRefreshLayout, so a root of another type
   * fails with a ClassCastException once bind reaches that cast.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CornerLinearLayout czjl;

  @NonNull
  public final TextView energyType;

  @NonNull
  public final LinearLayout energyWrapper;

  @NonNull
  public final CornerLinearLayout fswz;

  @NonNull
  public final TextView fulper100;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView iconA;

  @NonNull
  public final RatioImageView imgCar;

  @NonNull
  public final CornerLinearLayout jyjl;

  @NonNull
  public final FrameLayout laba;

  @NonNull
  public final ProgressBar labaRefresh;

  @NonNull
  public final FrameLayout light;

  @NonNull
  public final ProgressBar lightRefresh;

  @NonNull
  public final TextView location;

  @NonNull
  public final FrameLayout lock;

  @NonNull
  public final ProgressBar lockRefresh;

  @NonNull
  public final MapView map;

  @NonNull
  public final View mapOver;

  @NonNull
  public final TextView monthCount;

  @NonNull
  public final TextView monthKm;

  @NonNull
  public final Space notice;

  @NonNull
  public final ImageView overImg;

  @NonNull
  public final CornerFrameLayout qcwz;

  /**
   * Same object as rootView: bind takes it from the root itself instead of searching for it, so
   * this field and getRoot() can be used interchangeably.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView remainingMileage;

  @NonNull
  public final LinearLayout remainingMileageW;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final FrameLayout tongfeng;

  @NonNull
  public final ProgressBar tongfengRefresh;

  @NonNull
  public final TextView totalKm;

  @NonNull
  public final FrameLayout unlock;

  @NonNull
  public final ProgressBar unlockRefresh;

  @NonNull
  public final TextView updateTime;

  @NonNull
  public final TextView updateTimeV;

  @NonNull
  public final TextView vFul;

  @NonNull
  public final TextView vFulTitle;

  @NonNull
  public final TextView vModel;

  @NonNull
  public final WeatherView weatherView;

  @NonNull
  public final LinearLayout wrapperInfo1;

  @NonNull
  public final LinearLayout wrapperInfo2;

  @NonNull
  public final LinearLayout wrapperOp;

  @NonNull
  public final LinearLayout wrapperStatus;

  @NonNull
  public final LinearLayout wrapperStatusTags;

  @NonNull
  public final LinearLayout wrapperStatusTitle;

  @NonNull
  public final LinearLayout wrapperVModel;

  @NonNull
  public final CornerLinearLayout xcbb;

  @NonNull
  public final CornerLinearLayout xcjl;

  @NonNull
  public final YoujiaItemView youjiaView;

  @NonNull
  public final CornerLinearLayout ysjl;

  /**
   * Arguments are stored one to one into the fields declared above. Many share a type (thirteen
   * are TextViews), so swapping two of them here or in bind's call still compiles but leaves a
   * field pointing at the wrong view.
   */
  private ViewControllerV2Binding(@NonNull SmartRefreshLayout rootView,
      @NonNull CornerLinearLayout czjl, @NonNull TextView energyType,
      @NonNull LinearLayout energyWrapper, @NonNull CornerLinearLayout fswz,
      @NonNull TextView fulper100, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull ImageView iconA, @NonNull RatioImageView imgCar,
      @NonNull CornerLinearLayout jyjl, @NonNull FrameLayout laba, @NonNull ProgressBar labaRefresh,
      @NonNull FrameLayout light, @NonNull ProgressBar lightRefresh, @NonNull TextView location,
      @NonNull FrameLayout lock, @NonNull ProgressBar lockRefresh, @NonNull MapView map,
      @NonNull View mapOver, @NonNull TextView monthCount, @NonNull TextView monthKm,
      @NonNull Space notice, @NonNull ImageView overImg, @NonNull CornerFrameLayout qcwz,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView remainingMileage,
      @NonNull LinearLayout remainingMileageW, @NonNull ImageView settingIcon,
      @NonNull TextView statusTitle, @NonNull FrameLayout tongfeng,
      @NonNull ProgressBar tongfengRefresh, @NonNull TextView totalKm, @NonNull FrameLayout unlock,
      @NonNull ProgressBar unlockRefresh, @NonNull TextView updateTime,
      @NonNull TextView updateTimeV, @NonNull TextView vFul, @NonNull TextView vFulTitle,
      @NonNull TextView vModel, @NonNull WeatherView weatherView,
      @NonNull LinearLayout wrapperInfo1, @NonNull LinearLayout wrapperInfo2,
      @NonNull LinearLayout wrapperOp, @NonNull LinearLayout wrapperStatus,
      @NonNull LinearLayout wrapperStatusTags, @NonNull LinearLayout wrapperStatusTitle,
      @NonNull LinearLayout wrapperVModel, @NonNull CornerLinearLayout xcbb,
      @NonNull CornerLinearLayout xcjl, @NonNull YoujiaItemView youjiaView,
      @NonNull CornerLinearLayout ysjl) {
    this.rootView = rootView;
    this.czjl = czjl;
    this.energyType = energyType;
    this.energyWrapper = energyWrapper;
    this.fswz = fswz;
    this.fulper100 = fulper100;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.iconA = iconA;
    this.imgCar = imgCar;
    this.jyjl = jyjl;
    this.laba = laba;
    this.labaRefresh = labaRefresh;
    this.light = light;
    this.lightRefresh = lightRefresh;
    this.location = location;
    this.lock = lock;
    this.lockRefresh = lockRefresh;
    this.map = map;
    this.mapOver = mapOver;
    this.monthCount = monthCount;
    this.monthKm = monthKm;
    this.notice = notice;
    this.overImg = overImg;
    this.qcwz = qcwz;
    this.refreshLayout = refreshLayout;
    this.remainingMileage = remainingMileage;
    this.remainingMileageW = remainingMileageW;
    this.settingIcon = settingIcon;
    this.statusTitle = statusTitle;
    this.tongfeng = tongfeng;
    this.tongfengRefresh = tongfengRefresh;
    this.totalKm = totalKm;
    this.unlock = unlock;
    this.unlockRefresh = unlockRefresh;
    this.updateTime = updateTime;
    this.updateTimeV = updateTimeV;
    this.vFul = vFul;
    this.vFulTitle = vFulTitle;
    this.vModel = vModel;
    this.weatherView = weatherView;
    this.wrapperInfo1 = wrapperInfo1;
    this.wrapperInfo2 = wrapperInfo2;
    this.wrapperOp = wrapperOp;
    this.wrapperStatus = wrapperStatus;
    this.wrapperStatusTags = wrapperStatusTags;
    this.wrapperStatusTitle = wrapperStatusTitle;
    this.wrapperVModel = wrapperVModel;
    this.xcbb = xcbb;
    this.xcjl = xcjl;
    this.youjiaView = youjiaView;
    this.ysjl = ysjl;
  }

  /**
   * Narrows ViewBinding's View return type to SmartRefreshLayout, so callers can use
   * refresh-layout methods without a cast. It returns the root that bind was given.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere. The caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static ViewControllerV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly to
   * add the root.
   */
  @NonNull
  public static ViewControllerV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // root from the parent's type, which addView then uses, while attaching stays under this
    // method's control. With true, inflate would return the parent instead of the layout root, and
    // bind would receive the wrong view.
    View root = inflater.inflate(R.layout.view_controller_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the root is already added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any root that is a SmartRefreshLayout containing every id below, wherever it was
   * inflated. ViewBindings.findChildViewById searches only the root's descendants and returns null
   * if the root is not a ViewGroup, so a missing or unreachable view takes the break path.
   */
  @NonNull
  public static ViewControllerV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // break missingId skips the remaining lookups and the return, landing at the getResourceName
    // call with id still holding the id that failed. Lookups run in the order written, so only the
    // first missing view is reported; for example, if both icon_2 and lock are absent, the error
    // names icon_2.
    missingId: {
      id = R.id.czjl;
      // findChildViewById is generic, so the variable's declared type fixes the cast. A view of a
      // different class under this id throws a ClassCastException here rather than yielding null.
      CornerLinearLayout czjl = ViewBindings.findChildViewById(rootView, id);
      if (czjl == null) {
        break missingId;
      }

      id = R.id.energyType;
      TextView energyType = ViewBindings.findChildViewById(rootView, id);
      if (energyType == null) {
        break missingId;
      }

      id = R.id.energyWrapper;
      LinearLayout energyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (energyWrapper == null) {
        break missingId;
      }

      id = R.id.fswz;
      CornerLinearLayout fswz = ViewBindings.findChildViewById(rootView, id);
      if (fswz == null) {
        break missingId;
      }

      id = R.id.fulper100;
      TextView fulper100 = ViewBindings.findChildViewById(rootView, id);
      if (fulper100 == null) {
        break missingId;
      }

      id = R.id.icon_1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon_2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon_3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon_a;
      ImageView iconA = ViewBindings.findChildViewById(rootView, id);
      if (iconA == null) {
        break missingId;
      }

      id = R.id.img_car;
      RatioImageView imgCar = ViewBindings.findChildViewById(rootView, id);
      if (imgCar == null) {
        break missingId;
      }

      id = R.id.jyjl;
      CornerLinearLayout jyjl = ViewBindings.findChildViewById(rootView, id);
      if (jyjl == null) {
        break missingId;
      }

      id = R.id.laba;
      FrameLayout laba = ViewBindings.findChildViewById(rootView, id);
      if (laba == null) {
        break missingId;
      }

      id = R.id.laba_refresh;
      ProgressBar labaRefresh = ViewBindings.findChildViewById(rootView, id);
      if (labaRefresh == null) {
        break missingId;
      }

      id = R.id.light;
      FrameLayout light = ViewBindings.findChildViewById(rootView, id);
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
      FrameLayout lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.lock_refresh;
      ProgressBar lockRefresh = ViewBindings.findChildViewById(rootView, id);
      if (lockRefresh == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_over;
      // mapOver is typed as plain View, so a view of any class with this id is accepted.
      View mapOver = ViewBindings.findChildViewById(rootView, id);
      if (mapOver == null) {
        break missingId;
      }

      id = R.id.month_count;
      TextView monthCount = ViewBindings.findChildViewById(rootView, id);
      if (monthCount == null) {
        break missingId;
      }

      id = R.id.month_km;
      TextView monthKm = ViewBindings.findChildViewById(rootView, id);
      if (monthKm == null) {
        break missingId;
      }

      id = R.id.notice;
      Space notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.overImg;
      ImageView overImg = ViewBindings.findChildViewById(rootView, id);
      if (overImg == null) {
        break missingId;
      }

      id = R.id.qcwz;
      CornerFrameLayout qcwz = ViewBindings.findChildViewById(rootView, id);
      if (qcwz == null) {
        break missingId;
      }

      // The root itself is used instead of a lookup, since findChildViewById does not check the
      // root. This cast is the first point where a root that is not a SmartRefreshLayout fails,
      // and only if every earlier lookup succeeded; the failure is a ClassCastException rather
      // than the missing-view error.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.remaining_mileage;
      TextView remainingMileage = ViewBindings.findChildViewById(rootView, id);
      if (remainingMileage == null) {
        break missingId;
      }

      id = R.id.remaining_mileage_w;
      LinearLayout remainingMileageW = ViewBindings.findChildViewById(rootView, id);
      if (remainingMileageW == null) {
        break missingId;
      }

      id = R.id.setting_icon;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.status_title;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.tongfeng;
      FrameLayout tongfeng = ViewBindings.findChildViewById(rootView, id);
      if (tongfeng == null) {
        break missingId;
      }

      id = R.id.tongfeng_refresh;
      ProgressBar tongfengRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tongfengRefresh == null) {
        break missingId;
      }

      id = R.id.total_km;
      TextView totalKm = ViewBindings.findChildViewById(rootView, id);
      if (totalKm == null) {
        break missingId;
      }

      id = R.id.unlock;
      FrameLayout unlock = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.update_time_v;
      TextView updateTimeV = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeV == null) {
        break missingId;
      }

      id = R.id.v_ful;
      TextView vFul = ViewBindings.findChildViewById(rootView, id);
      if (vFul == null) {
        break missingId;
      }

      id = R.id.v_ful_title;
      TextView vFulTitle = ViewBindings.findChildViewById(rootView, id);
      if (vFulTitle == null) {
        break missingId;
      }

      id = R.id.v_model;
      TextView vModel = ViewBindings.findChildViewById(rootView, id);
      if (vModel == null) {
        break missingId;
      }

      id = R.id.weatherView;
      WeatherView weatherView = ViewBindings.findChildViewById(rootView, id);
      if (weatherView == null) {
        break missingId;
      }

      id = R.id.wrapper_info_1;
      LinearLayout wrapperInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (wrapperInfo1 == null) {
        break missingId;
      }

      id = R.id.wrapper_info_2;
      LinearLayout wrapperInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (wrapperInfo2 == null) {
        break missingId;
      }

      id = R.id.wrapper_op;
      LinearLayout wrapperOp = ViewBindings.findChildViewById(rootView, id);
      if (wrapperOp == null) {
        break missingId;
      }

      id = R.id.wrapper_status;
      LinearLayout wrapperStatus = ViewBindings.findChildViewById(rootView, id);
      if (wrapperStatus == null) {
        break missingId;
      }

      id = R.id.wrapper_status_tags;
      LinearLayout wrapperStatusTags = ViewBindings.findChildViewById(rootView, id);
      if (wrapperStatusTags == null) {
        break missingId;
      }

      id = R.id.wrapper_status_title;
      LinearLayout wrapperStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (wrapperStatusTitle == null) {
        break missingId;
      }

      id = R.id.wrapper_v_model;
      LinearLayout wrapperVModel = ViewBindings.findChildViewById(rootView, id);
      if (wrapperVModel == null) {
        break missingId;
      }

      id = R.id.xcbb;
      CornerLinearLayout xcbb = ViewBindings.findChildViewById(rootView, id);
      if (xcbb == null) {
        break missingId;
      }

      id = R.id.xcjl;
      CornerLinearLayout xcjl = ViewBindings.findChildViewById(rootView, id);
      if (xcjl == null) {
        break missingId;
      }

      id = R.id.youjia_view;
      YoujiaItemView youjiaView = ViewBindings.findChildViewById(rootView, id);
      if (youjiaView == null) {
        break missingId;
      }

      id = R.id.ysjl;
      CornerLinearLayout ysjl = ViewBindings.findChildViewById(rootView, id);
      if (ysjl == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The argument order must follow the
      // constructor's parameter list, since same-typed neighbours such as monthCount and monthKm
      // would silently trade places if swapped.
      return new ViewControllerV2Binding((SmartRefreshLayout) rootView, czjl, energyType,
          energyWrapper, fswz, fulper100, icon1, icon2, icon3, iconA, imgCar, jyjl, laba,
          labaRefresh, light, lightRefresh, location, lock, lockRefresh, map, mapOver, monthCount,
          monthKm, notice, overImg, qcwz, refreshLayout, remainingMileage, remainingMileageW,
          settingIcon, statusTitle, tongfeng, tongfengRefresh, totalKm, unlock, unlockRefresh,
          updateTime, updateTimeV, vFul, vFulTitle, vModel, weatherView, wrapperInfo1, wrapperInfo2,
          wrapperOp, wrapperStatus, wrapperStatusTags, wrapperStatusTitle, wrapperVModel, xcbb,
          xcjl, youjiaView, ysjl);
    }
    // getResourceName turns the failed id into a package:type/entry string. For example, a failure
    // at R.id.icon_2 yields a message ending in id/icon_2.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here instead of returning null, so it never yields a partly filled binding.
    // Callers that can tolerate a missing view have to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
