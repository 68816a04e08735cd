/*
 * Binds the view_v_status_wrapper layout, whose root is a ScrollView, to typed fields for its
 * chart, text, layout and plain views. It also binds one included child, m_include, as a nested
 * ViewVStatusBinding. inflate builds the tree and calls bind. bind looks up each ID in a fixed
 * order and stops at the first one missing, reporting that ID in a NullPointerException. The
 * nested binding is created in the middle of that sequence, so its own checks run before the
 * lookups that follow it.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonor.chart.AAChartCoreLib.AAChartCreator.AAChartView;
import com.torvatec.app.bundle.R;

public final class ViewVStatusWrapperBinding implements ViewBinding {
  /**
   * The ScrollView root returned by getRoot(). It is cast only when the binding is built, after
   * all lookups have passed.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The field and the bind local share their name with the AAChartView class. Code reaching the
   * field must go through the binding instance.
   */
  @NonNull
  public final AAChartView AAChartView;

  @NonNull
  public final TextView energyHint;

  @NonNull
  public final LinearLayout energyWrapper;

  @NonNull
  public final TextView frontLeftTxt;

  /**
   * These four corner views are typed as plain View, so anything beyond View methods needs a cast
   * by the caller.
   */
  @NonNull
  public final View frontLeftView;

  @NonNull
  public final TextView frontRightTxt;

  @NonNull
  public final View frontRightView;

  @NonNull
  public final TextView historyMore;

  @NonNull
  public final LinearLayout historyParent;

  @NonNull
  public final TextView issues;

  @NonNull
  public final TextView lockStatus;

  /**
   * Holds a full ViewVStatusBinding, not a View. Its children are reached as mInclude.dfImg and so
   * on, and mInclude.getRoot() gives the included UILayout.
   */
  @NonNull
  public final ViewVStatusBinding mInclude;

  @NonNull
  public final TextView rearLeftTxt;

  @NonNull
  public final View rearLeftView;

  @NonNull
  public final TextView rearRightTxt;

  @NonNull
  public final View rearRightView;

  @NonNull
  public final LinearLayout tireWrapper;

  @NonNull
  public final LinearLayout titleService;

  @NonNull
  public final LinearLayout wrapperHistory;

  @NonNull
  public final LinearLayout wrapperService;

  /**
   * Only bind calls this, passing the nested binding already built rather than the raw included
   * view.
   */
  private ViewVStatusWrapperBinding(@NonNull ScrollView rootView,
      @NonNull AAChartView AAChartView, @NonNull TextView energyHint,
      @NonNull LinearLayout energyWrapper, @NonNull TextView frontLeftTxt,
      @NonNull View frontLeftView, @NonNull TextView frontRightTxt, @NonNull View frontRightView,
      @NonNull TextView historyMore, @NonNull LinearLayout historyParent, @NonNull TextView issues,
      @NonNull TextView lockStatus, @NonNull ViewVStatusBinding mInclude,
      @NonNull TextView rearLeftTxt, @NonNull View rearLeftView, @NonNull TextView rearRightTxt,
      @NonNull View rearRightView, @NonNull LinearLayout tireWrapper,
      @NonNull LinearLayout titleService, @NonNull LinearLayout wrapperHistory,
      @NonNull LinearLayout wrapperService) {
    this.rootView = rootView;
    this.AAChartView = AAChartView;
    this.energyHint = energyHint;
    this.energyWrapper = energyWrapper;
    this.frontLeftTxt = frontLeftTxt;
    this.frontLeftView = frontLeftView;
    this.frontRightTxt = frontRightTxt;
    this.frontRightView = frontRightView;
    this.historyMore = historyMore;
    this.historyParent = historyParent;
    this.issues = issues;
    this.lockStatus = lockStatus;
    this.mInclude = mInclude;
    this.rearLeftTxt = rearLeftTxt;
    this.rearLeftView = rearLeftView;
    this.rearRightTxt = rearRightTxt;
    this.rearRightView = rearRightView;
    this.tireWrapper = tireWrapper;
    this.titleService = titleService;
    this.wrapperHistory = wrapperHistory;
    this.wrapperService = wrapperService;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the ScrollView root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ViewVStatusWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build layout params while inflating; it is added to only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ViewVStatusWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_v_status_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVStatusWrapperBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    // id is reassigned before every lookup, so after a break it names the first missing view. For
    // example, if everything up to issues exists but lock_status does not, the message names
    // lock_status.
    missingId: {
      id = R.id.AAChartView;
      AAChartView AAChartView = ViewBindings.findChildViewById(rootView, id);
      if (AAChartView == null) {
        break missingId;
      }

      id = R.id.energyHint;
      TextView energyHint = ViewBindings.findChildViewById(rootView, id);
      if (energyHint == null) {
        break missingId;
      }

      id = R.id.energyWrapper;
      LinearLayout energyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (energyWrapper == null) {
        break missingId;
      }

      id = R.id.frontLeft_txt;
      TextView frontLeftTxt = ViewBindings.findChildViewById(rootView, id);
      if (frontLeftTxt == null) {
        break missingId;
      }

      id = R.id.frontLeft_view;
      View frontLeftView = ViewBindings.findChildViewById(rootView, id);
      if (frontLeftView == null) {
        break missingId;
      }

      id = R.id.frontRight_txt;
      TextView frontRightTxt = ViewBindings.findChildViewById(rootView, id);
      if (frontRightTxt == null) {
        break missingId;
      }

      id = R.id.frontRight_view;
      View frontRightView = ViewBindings.findChildViewById(rootView, id);
      if (frontRightView == null) {
        break missingId;
      }

      id = R.id.history_more;
      TextView historyMore = ViewBindings.findChildViewById(rootView, id);
      if (historyMore == null) {
        break missingId;
      }

      id = R.id.history_parent;
      LinearLayout historyParent = ViewBindings.findChildViewById(rootView, id);
      if (historyParent == null) {
        break missingId;
      }

      id = R.id.issues;
      TextView issues = ViewBindings.findChildViewById(rootView, id);
      if (issues == null) {
        break missingId;
      }

      id = R.id.lock_status;
      TextView lockStatus = ViewBindings.findChildViewById(rootView, id);
      if (lockStatus == null) {
        break missingId;
      }

      id = R.id.m_include;
      // Looked up as a plain View first, because its type is checked later by
      // ViewVStatusBinding.bind.
      View mInclude = ViewBindings.findChildViewById(rootView, id);
      if (mInclude == null) {
        break missingId;
      }
      // ViewVStatusBinding.bind casts the included view to UILayout and checks its fourteen IDs. A
      // failure there propagates from this line with an ID from the included layout, and the
      // lookups from rearLeft_txt onward are not tried.
      ViewVStatusBinding binding_mInclude = ViewVStatusBinding.bind(mInclude);

      id = R.id.rearLeft_txt;
      TextView rearLeftTxt = ViewBindings.findChildViewById(rootView, id);
      if (rearLeftTxt == null) {
        break missingId;
      }

      id = R.id.rearLeft_view;
      View rearLeftView = ViewBindings.findChildViewById(rootView, id);
      if (rearLeftView == null) {
        break missingId;
      }

      id = R.id.rearRight_txt;
      TextView rearRightTxt = ViewBindings.findChildViewById(rootView, id);
      if (rearRightTxt == null) {
        break missingId;
      }

      id = R.id.rearRight_view;
      View rearRightView = ViewBindings.findChildViewById(rootView, id);
      if (rearRightView == null) {
        break missingId;
      }

      id = R.id.tireWrapper;
      LinearLayout tireWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tireWrapper == null) {
        break missingId;
      }

      id = R.id.title_service;
      LinearLayout titleService = ViewBindings.findChildViewById(rootView, id);
      if (titleService == null) {
        break missingId;
      }

      id = R.id.wrapper_history;
      LinearLayout wrapperHistory = ViewBindings.findChildViewById(rootView, id);
      if (wrapperHistory == null) {
        break missingId;
      }

      id = R.id.wrapper_service;
      LinearLayout wrapperService = ViewBindings.findChildViewById(rootView, id);
      if (wrapperService == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, so a wrongly typed root throws
      // ClassCastException only after every child, including the nested binding, was found.
      return new ViewVStatusWrapperBinding((ScrollView) rootView, AAChartView, energyHint,
          energyWrapper, frontLeftTxt, frontLeftView, frontRightTxt, frontRightView, historyMore,
          historyParent, issues, lockStatus, binding_mInclude, rearLeftTxt, rearLeftView,
          rearRightTxt, rearRightView, tireWrapper, titleService, wrapperHistory, wrapperService);
    }
    // The recorded ID becomes its package:type/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
