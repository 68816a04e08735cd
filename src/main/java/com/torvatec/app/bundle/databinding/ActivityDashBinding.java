/*
 * Holds typed references to the dash layout, whose ScrollView root contains six AAChartView
 * charts, three ImageViews, two TextViews, a SegmentView and a LinearLayout section. The inflate
 * overloads inflate R.layout.activity_dash and pass its root to bind. bind looks up the thirteen
 * children in a fixed order and builds the binding only when every one is found; otherwise it
 * throws with the name of the first missing id. The fields are final and assigned once, so a
 * binding stays tied to the view tree it was built from.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonor.chart.AAChartCoreLib.AAChartCreator.AAChartView;
import com.torvatec.app.bundle.R;
import com.torvatec.app.bundle.widget.SegmentView;

public final class ActivityDashBinding implements ViewBinding {
  /**
   * The root is kept as a ScrollView, and bind casts the view it is given to that type, so the top
   * element of the layout must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The six chart fields share one type and differ only by the number taken from their ids. The
   * constructor receives them by position, so reordering the arguments in bind would swap charts
   * without any compile error.
   */
  @NonNull
  public final AAChartView AAChartView1;

  @NonNull
  public final AAChartView AAChartView2;

  @NonNull
  public final AAChartView AAChartView3;

  @NonNull
  public final AAChartView AAChartView4;

  @NonNull
  public final AAChartView AAChartView5;

  @NonNull
  public final AAChartView AAChartView6;

  @NonNull
  public final ImageView dashBack;

  @NonNull
  public final TextView infos;

  /**
   * last, next and dashBack are all ImageView, so only the id each one was looked up by tells them
   * apart.
   */
  @NonNull
  public final ImageView last;

  @NonNull
  public final ImageView next;

  @NonNull
  public final LinearLayout per100Section;

  @NonNull
  public final SegmentView segment;

  @NonNull
  public final TextView time;

  /**
   * The constructor is private, so instances exist only through bind, which guarantees that every
   * argument is non-null.
   */
  private ActivityDashBinding(@NonNull ScrollView rootView, @NonNull AAChartView AAChartView1,
      @NonNull AAChartView AAChartView2, @NonNull AAChartView AAChartView3,
      @NonNull AAChartView AAChartView4, @NonNull AAChartView AAChartView5,
      @NonNull AAChartView AAChartView6, @NonNull ImageView dashBack, @NonNull TextView infos,
      @NonNull ImageView last, @NonNull ImageView next, @NonNull LinearLayout per100Section,
      @NonNull SegmentView segment, @NonNull TextView time) {
    this.rootView = rootView;
    this.AAChartView1 = AAChartView1;
    this.AAChartView2 = AAChartView2;
    this.AAChartView3 = AAChartView3;
    this.AAChartView4 = AAChartView4;
    this.AAChartView5 = AAChartView5;
    this.AAChartView6 = AAChartView6;
    this.dashBack = dashBack;
    this.infos = infos;
    this.last = last;
    this.next = next;
    this.per100Section = per100Section;
    this.segment = segment;
    this.time = time;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * A null parent means the top element's layout_ attributes are not applied at inflation time,
   * and the returned root is not attached anywhere.
   */
  @NonNull
  public static ActivityDashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind. The later addView
    // attaches it, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if the layout defines AAChartView1 through AAChartView5 but not AAChartView6, the
    // sixth lookup breaks with id equal to R.id.AAChartView6. dash_back and the lookups after it
    // are never run, and the message names AAChartView6.
    missingId: {
      id = R.id.AAChartView1;
      AAChartView AAChartView1 = ViewBindings.findChildViewById(rootView, id);
      if (AAChartView1 == null) {
        break missingId;
      }

      id = R.id.AAChartView2;
      AAChartView AAChartView2 = ViewBindings.findChildViewById(rootView, id);
      if (AAChartView2 == null) {
        break missingId;
      }

      id = R.id.AAChartView3;
      AAChartView AAChartView3 = ViewBindings.findChildViewById(rootView, id);
      if (AAChartView3 == null) {
        break missingId;
      }

      id = R.id.AAChartView4;
      AAChartView AAChartView4 = ViewBindings.findChildViewById(rootView, id);
      if (AAChartView4 == null) {
        break missingId;
      }

      id = R.id.AAChartView5;
      AAChartView AAChartView5 = ViewBindings.findChildViewById(rootView, id);
      if (AAChartView5 == null) {
        break missingId;
      }

      id = R.id.AAChartView6;
      AAChartView AAChartView6 = ViewBindings.findChildViewById(rootView, id);
      if (AAChartView6 == null) {
        break missingId;
      }

      id = R.id.dash_back;
      ImageView dashBack = ViewBindings.findChildViewById(rootView, id);
      if (dashBack == null) {
        break missingId;
      }

      id = R.id.infos;
      TextView infos = ViewBindings.findChildViewById(rootView, id);
      if (infos == null) {
        break missingId;
      }

      id = R.id.last;
      ImageView last = ViewBindings.findChildViewById(rootView, id);
      if (last == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // The per100_section id maps to the camel-case field per100Section. This line refers to
      // R.id.per100_section directly, so removing that id from the layout breaks compilation here.
      id = R.id.per100_section;
      LinearLayout per100Section = ViewBindings.findChildViewById(rootView, id);
      if (per100Section == null) {
        break missingId;
      }

      id = R.id.segment;
      SegmentView segment = ViewBindings.findChildViewById(rootView, id);
      if (segment == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // This is reached only after all thirteen lookups returned non-null views. The cast to
      // ScrollView fails with ClassCastException if the layout's root is of another class.
      return new ActivityDashBinding((ScrollView) rootView, AAChartView1, AAChartView2,
          AAChartView3, AAChartView4, AAChartView5, AAChartView6, dashBack, infos, last, next,
          per100Section, segment, time);
    }
    // After a break, the numeric id is converted to its resource name, so the exception message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
