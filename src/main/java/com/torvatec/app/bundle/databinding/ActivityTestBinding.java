/*
 * Wraps the activity_test layout so callers reach its chart view and image through fields instead
 * of id lookups. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each required child in a fixed order and either returns a fully populated instance or throws, so
 * no instance holds a missing view.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvonor.chart.AAChartCoreLib.AAChartCreator.AAChartView;
import com.torvatec.app.bundle.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AAChartView AAChartView;

  @NonNull
  public final ImageView image;

  private ActivityTestBinding(@NonNull FrameLayout rootView,
      @NonNull AAChartView AAChartView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.AAChartView = AAChartView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The real parent is passed with attachToRoot false so the inflater gives the root that
    // parent's layout params. Attaching is done separately below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.AAChartView;
      AAChartView AAChartView = ViewBindings.findChildViewById(rootView, id);
      if (AAChartView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ActivityTestBinding((FrameLayout) rootView, AAChartView, image);
    }
    // Reached only when a lookup failed. id still holds that view's id, so a missing image is
    // reported by its full resource name, ending in id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
