/*
 * Connects R.layout.activity_map_global_trip to typed fields. inflate builds the tree and passes
 * its root to bind, which resolves the ids from data through zjgj in order. bind stops at the
 * first absent id and throws a NullPointerException that names it. bind can also be called on a
 * tree inflated elsewhere, provided its root is a FrameLayout and each view has the declared
 * class. The map field holds the MapView from com.amap.api.maps, while the map bindings in the
 * location and trip layouts use com.huawei.hms.maps.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.base.corner.CornerLinearLayout;
import com.base.corner.CornerTextView;
import com.torvatec.app.bundle.R;

/**
 * Typed references to the fifteen views of R.layout.activity_map_global_trip under a FrameLayout
 * root. Every field is non-null because bind refuses to construct the binding if any lookup fails.
 */
public final class ActivityMapGlobalTripBinding implements ViewBinding {
  /**
   * The only reference to the container itself, returned by getRoot; the fifteen public fields
   * point at views beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView data;

  @NonNull
  public final CornerTextView day30;

  @NonNull
  public final CornerTextView day7;

  @NonNull
  public final CornerTextView dayAll;

  @NonNull
  public final CornerLinearLayout durationWrapper;

  @NonNull
  public final LinearLayout hotMap;

  /**
   * Typed as the com.amap.api.maps MapView. A layout whose map element is a different MapView
   * class fails at this lookup with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final TextView mileage;

  @NonNull
  public final TextView month;

  @NonNull
  public final ConstraintLayout moveWrapper;

  @NonNull
  public final CornerLinearLayout play;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView playTxt;

  @NonNull
  public final CornerLinearLayout xcjp;

  @NonNull
  public final LinearLayout zjgj;

  /**
   * Reached only from bind, after all fifteen lookups succeeded. The arguments follow the lookup
   * order.
   */
  private ActivityMapGlobalTripBinding(@NonNull FrameLayout rootView, @NonNull TextView data,
      @NonNull CornerTextView day30, @NonNull CornerTextView day7, @NonNull CornerTextView dayAll,
      @NonNull CornerLinearLayout durationWrapper, @NonNull LinearLayout hotMap,
      @NonNull MapView map, @NonNull TextView mileage, @NonNull TextView month, @NonNull ConstraintLayout moveWrapper,
      @NonNull CornerLinearLayout play, @NonNull ImageView playIcon, @NonNull TextView playTxt,
      @NonNull CornerLinearLayout xcjp, @NonNull LinearLayout zjgj) {
    this.rootView = rootView;
    this.data = data;
    this.day30 = day30;
    this.day7 = day7;
    this.dayAll = dayAll;
    this.durationWrapper = durationWrapper;
    this.hotMap = hotMap;
    this.map = map;
    this.mileage = mileage;
    this.month = month;
    this.moveWrapper = moveWrapper;
    this.play = play;
    this.playIcon = playIcon;
    this.playTxt = playTxt;
    this.xcjp = xcjp;
    this.zjgj = zjgj;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, no container-derived layout parameters are created and nothing is attached.
   */
  @NonNull
  public static ActivityMapGlobalTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the inflated root is added to it
   * directly.
   */
  @NonNull
  public static ActivityMapGlobalTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape layout parameters. Attaching is done by hand below so
    // that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_map_global_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the constructor's argument order, so a tree missing several views reports only
   * the earliest one in that order.
   */
  @NonNull
  public static ActivityMapGlobalTripBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      // The layout ids keep their underscores (day_30, day_7, day_all) while the field names drop
      // them, so searching the layout must use the underscored form.
      id = R.id.day_30;
      CornerTextView day30 = ViewBindings.findChildViewById(rootView, id);
      if (day30 == null) {
        break missingId;
      }

      id = R.id.day_7;
      CornerTextView day7 = ViewBindings.findChildViewById(rootView, id);
      if (day7 == null) {
        break missingId;
      }

      id = R.id.day_all;
      CornerTextView dayAll = ViewBindings.findChildViewById(rootView, id);
      if (dayAll == null) {
        break missingId;
      }

      id = R.id.duration_wrapper;
      CornerLinearLayout durationWrapper = ViewBindings.findChildViewById(rootView, id);
      if (durationWrapper == null) {
        break missingId;
      }

      id = R.id.hotMap;
      LinearLayout hotMap = ViewBindings.findChildViewById(rootView, id);
      if (hotMap == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mileage;
      TextView mileage = ViewBindings.findChildViewById(rootView, id);
      if (mileage == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.move_wrapper;
      ConstraintLayout moveWrapper = ViewBindings.findChildViewById(rootView, id);
      if (moveWrapper == null) {
        break missingId;
      }

      id = R.id.play;
      CornerLinearLayout play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.play_txt;
      TextView playTxt = ViewBindings.findChildViewById(rootView, id);
      if (playTxt == null) {
        break missingId;
      }

      id = R.id.xcjp;
      CornerLinearLayout xcjp = ViewBindings.findChildViewById(rootView, id);
      if (xcjp == null) {
        break missingId;
      }

      id = R.id.zjgj;
      LinearLayout zjgj = ViewBindings.findChildViewById(rootView, id);
      if (zjgj == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeeded. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ActivityMapGlobalTripBinding((FrameLayout) rootView, data, day30, day7, dayAll,
          durationWrapper, hotMap, map, mileage, month, moveWrapper, play, playIcon, playTxt, xcjp,
          zjgj);
    }
    // Example: if duration_wrapper and zjgj are both absent, the block exits at duration_wrapper
    // with id set to R.id.duration_wrapper. The message carries that id's resource name, and zjgj
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
