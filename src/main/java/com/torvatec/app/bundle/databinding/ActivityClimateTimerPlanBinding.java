/*
 * Holds typed references to the views of the climate timer plan layout, so callers can reach each
 * view without searching for it by id. An instance comes from one of the two inflate overloads,
 * which inflate R.layout.activity_climate_timer_plan and pass its root to bind, or from calling
 * bind directly on a view tree that already exists. bind looks up every required child by id in a
 * fixed order. It either builds the binding with every reference filled or throws, naming the
 * first id it could not find. All fields are final and set once in the private constructor, so a
 * binding never points at different views after it is created.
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

import com.torvatec.app.bundle.R;
import com.torvatec.app.bundle.view.IosSwitch;

public final class ActivityClimateTimerPlanBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, typed as LinearLayout. bind casts the
   * view it receives to this type, so a layout whose top element is any other class fails with
   * ClassCastException before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is never null in a returned binding, because bind throws
   * instead of constructing one when any lookup fails.
   */
  @NonNull
  public final ScrollView contentScroll;

  /**
   * The once-timer group is a card container with its own summary text, switch and title, and each
   * of them is found separately by its own id.
   */
  @NonNull
  public final LinearLayout onceTimerCard;

  @NonNull
  public final TextView onceTimerSummary;

  @NonNull
  public final IosSwitch onceTimerSwitch;

  @NonNull
  public final TextView onceTimerTitle;

  @NonNull
  public final TextView pageSubtitle;

  @NonNull
  public final TextView pageTitle;

  /**
   * The first plan has seven weekday labels plus a switch and a time text. The day fields run
   * alphabetically by weekday abbreviation (Fri, Mon, Sat, Sun, Thu, Tue, Wed), not in calendar
   * order, and bind looks them up in this same order.
   */
  @NonNull
  public final TextView plan1DayFri;

  @NonNull
  public final TextView plan1DayMon;

  @NonNull
  public final TextView plan1DaySat;

  @NonNull
  public final TextView plan1DaySun;

  @NonNull
  public final TextView plan1DayThu;

  @NonNull
  public final TextView plan1DayTue;

  @NonNull
  public final TextView plan1DayWed;

  @NonNull
  public final IosSwitch plan1Switch;

  @NonNull
  public final TextView plan1Time;

  /**
   * The second plan mirrors the first field for field under plan2 ids, so code that handles both
   * plans can pair each plan1 field with its plan2 counterpart.
   */
  @NonNull
  public final TextView plan2DayFri;

  @NonNull
  public final TextView plan2DayMon;

  @NonNull
  public final TextView plan2DaySat;

  @NonNull
  public final TextView plan2DaySun;

  @NonNull
  public final TextView plan2DayThu;

  @NonNull
  public final TextView plan2DayTue;

  @NonNull
  public final TextView plan2DayWed;

  @NonNull
  public final IosSwitch plan2Switch;

  @NonNull
  public final TextView plan2Time;

  /**
   * The send action is held as a TextView, the type bind looks it up as.
   */
  @NonNull
  public final TextView sendPlanButton;

  /**
   * The constructor is private, so only bind creates instances. The arguments are matched by
   * position, and most of them share the TextView type, so swapping two in the call from bind
   * would still compile but would silently attach the wrong views to the fields.
   */
  private ActivityClimateTimerPlanBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView contentScroll, @NonNull LinearLayout onceTimerCard,
      @NonNull TextView onceTimerSummary, @NonNull IosSwitch onceTimerSwitch,
      @NonNull TextView onceTimerTitle, @NonNull TextView pageSubtitle, @NonNull TextView pageTitle,
      @NonNull TextView plan1DayFri, @NonNull TextView plan1DayMon, @NonNull TextView plan1DaySat,
      @NonNull TextView plan1DaySun, @NonNull TextView plan1DayThu, @NonNull TextView plan1DayTue,
      @NonNull TextView plan1DayWed, @NonNull IosSwitch plan1Switch, @NonNull TextView plan1Time,
      @NonNull TextView plan2DayFri, @NonNull TextView plan2DayMon, @NonNull TextView plan2DaySat,
      @NonNull TextView plan2DaySun, @NonNull TextView plan2DayThu, @NonNull TextView plan2DayTue,
      @NonNull TextView plan2DayWed, @NonNull IosSwitch plan2Switch, @NonNull TextView plan2Time,
      @NonNull TextView sendPlanButton) {
    this.rootView = rootView;
    this.contentScroll = contentScroll;
    this.onceTimerCard = onceTimerCard;
    this.onceTimerSummary = onceTimerSummary;
    this.onceTimerSwitch = onceTimerSwitch;
    this.onceTimerTitle = onceTimerTitle;
    this.pageSubtitle = pageSubtitle;
    this.pageTitle = pageTitle;
    this.plan1DayFri = plan1DayFri;
    this.plan1DayMon = plan1DayMon;
    this.plan1DaySat = plan1DaySat;
    this.plan1DaySun = plan1DaySun;
    this.plan1DayThu = plan1DayThu;
    this.plan1DayTue = plan1DayTue;
    this.plan1DayWed = plan1DayWed;
    this.plan1Switch = plan1Switch;
    this.plan1Time = plan1Time;
    this.plan2DayFri = plan2DayFri;
    this.plan2DayMon = plan2DayMon;
    this.plan2DaySat = plan2DaySat;
    this.plan2DaySun = plan2DaySun;
    this.plan2DayThu = plan2DayThu;
    this.plan2DayTue = plan2DayTue;
    this.plan2DayWed = plan2DayWed;
    this.plan2Switch = plan2Switch;
    this.plan2Time = plan2Time;
    this.sendPlanButton = sendPlanButton;
  }

  /**
   * This is the view to place in a window or parent; every other field refers to a view found
   * inside it by bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a parent and the layout_
   * attributes on its top element are not applied; the result is left unattached.
   */
  @NonNull
  public static ActivityClimateTimerPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the inflater returns the layout's own
   * root, which bind needs, rather than the parent; the parent still supplies layout params. When
   * attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityClimateTimerPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_climate_timer_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if the layout lacks both plan1Time and sendPlanButton, the lookups reach plan1Time
   * first and break with id equal to R.id.plan1Time. The exception names that id, and
   * sendPlanButton is never searched.
   */
  @NonNull
  public static ActivityClimateTimerPlanBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A single throw after the labeled block serves all the lookups. id still holds the value
    // assigned just before the lookup that failed, because each break follows its failed lookup
    // immediately.
    missingId: {
      id = R.id.contentScroll;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when nothing matches.
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.onceTimerCard;
      LinearLayout onceTimerCard = ViewBindings.findChildViewById(rootView, id);
      if (onceTimerCard == null) {
        break missingId;
      }

      id = R.id.onceTimerSummary;
      TextView onceTimerSummary = ViewBindings.findChildViewById(rootView, id);
      if (onceTimerSummary == null) {
        break missingId;
      }

      id = R.id.onceTimerSwitch;
      IosSwitch onceTimerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (onceTimerSwitch == null) {
        break missingId;
      }

      id = R.id.onceTimerTitle;
      TextView onceTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (onceTimerTitle == null) {
        break missingId;
      }

      id = R.id.pageSubtitle;
      TextView pageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (pageSubtitle == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.plan1DayFri;
      TextView plan1DayFri = ViewBindings.findChildViewById(rootView, id);
      if (plan1DayFri == null) {
        break missingId;
      }

      id = R.id.plan1DayMon;
      TextView plan1DayMon = ViewBindings.findChildViewById(rootView, id);
      if (plan1DayMon == null) {
        break missingId;
      }

      id = R.id.plan1DaySat;
      TextView plan1DaySat = ViewBindings.findChildViewById(rootView, id);
      if (plan1DaySat == null) {
        break missingId;
      }

      id = R.id.plan1DaySun;
      TextView plan1DaySun = ViewBindings.findChildViewById(rootView, id);
      if (plan1DaySun == null) {
        break missingId;
      }

      id = R.id.plan1DayThu;
      TextView plan1DayThu = ViewBindings.findChildViewById(rootView, id);
      if (plan1DayThu == null) {
        break missingId;
      }

      id = R.id.plan1DayTue;
      TextView plan1DayTue = ViewBindings.findChildViewById(rootView, id);
      if (plan1DayTue == null) {
        break missingId;
      }

      id = R.id.plan1DayWed;
      TextView plan1DayWed = ViewBindings.findChildViewById(rootView, id);
      if (plan1DayWed == null) {
        break missingId;
      }

      id = R.id.plan1Switch;
      IosSwitch plan1Switch = ViewBindings.findChildViewById(rootView, id);
      if (plan1Switch == null) {
        break missingId;
      }

      id = R.id.plan1Time;
      TextView plan1Time = ViewBindings.findChildViewById(rootView, id);
      if (plan1Time == null) {
        break missingId;
      }

      id = R.id.plan2DayFri;
      TextView plan2DayFri = ViewBindings.findChildViewById(rootView, id);
      if (plan2DayFri == null) {
        break missingId;
      }

      id = R.id.plan2DayMon;
      TextView plan2DayMon = ViewBindings.findChildViewById(rootView, id);
      if (plan2DayMon == null) {
        break missingId;
      }

      id = R.id.plan2DaySat;
      TextView plan2DaySat = ViewBindings.findChildViewById(rootView, id);
      if (plan2DaySat == null) {
        break missingId;
      }

      id = R.id.plan2DaySun;
      TextView plan2DaySun = ViewBindings.findChildViewById(rootView, id);
      if (plan2DaySun == null) {
        break missingId;
      }

      id = R.id.plan2DayThu;
      TextView plan2DayThu = ViewBindings.findChildViewById(rootView, id);
      if (plan2DayThu == null) {
        break missingId;
      }

      id = R.id.plan2DayTue;
      TextView plan2DayTue = ViewBindings.findChildViewById(rootView, id);
      if (plan2DayTue == null) {
        break missingId;
      }

      id = R.id.plan2DayWed;
      TextView plan2DayWed = ViewBindings.findChildViewById(rootView, id);
      if (plan2DayWed == null) {
        break missingId;
      }

      id = R.id.plan2Switch;
      IosSwitch plan2Switch = ViewBindings.findChildViewById(rootView, id);
      if (plan2Switch == null) {
        break missingId;
      }

      id = R.id.plan2Time;
      TextView plan2Time = ViewBindings.findChildViewById(rootView, id);
      if (plan2Time == null) {
        break missingId;
      }

      id = R.id.sendPlanButton;
      TextView sendPlanButton = ViewBindings.findChildViewById(rootView, id);
      if (sendPlanButton == null) {
        break missingId;
      }

      // This is reached only when all 26 lookups succeeded. The cast assumes the top element of
      // the layout is a LinearLayout.
      return new ActivityClimateTimerPlanBinding((LinearLayout) rootView, contentScroll,
          onceTimerCard, onceTimerSummary, onceTimerSwitch, onceTimerTitle, pageSubtitle, pageTitle,
          plan1DayFri, plan1DayMon, plan1DaySat, plan1DaySun, plan1DayThu, plan1DayTue, plan1DayWed,
          plan1Switch, plan1Time, plan2DayFri, plan2DayMon, plan2DaySat, plan2DaySun, plan2DayThu,
          plan2DayTue, plan2DayWed, plan2Switch, plan2Time, sendPlanButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so a caller never receives a
    // binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
