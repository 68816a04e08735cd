/*
 * Gives typed access to the controller v2 layout: a LinearLayout root holding two CornerView
 * views, a ViewPager and an inner LinearLayout. The inflate overloads inflate
 * R.layout.activity_controller_v2 and pass its root to bind. bind looks up the four children in
 * order and either returns a binding with all of them set or throws, naming the first missing id.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.base.corner.CornerView;
import com.torvatec.app.bundle.R;

public final class ActivityControllerV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * indicatorA and indicatorB share the CornerView type, so the constructor call in bind must keep
   * them in A, B order; swapping them would compile and quietly exchange the two views.
   */
  @NonNull
  public final CornerView indicatorA;

  @NonNull
  public final CornerView indicatorB;

  @NonNull
  public final ViewPager mainViewpager;

  @NonNull
  public final LinearLayout wrapperIndicator;

  private ActivityControllerV2Binding(@NonNull LinearLayout rootView,
      @NonNull CornerView indicatorA, @NonNull CornerView indicatorB,
      @NonNull ViewPager mainViewpager, @NonNull LinearLayout wrapperIndicator) {
    this.rootView = rootView;
    this.indicatorA = indicatorA;
    this.indicatorB = indicatorB;
    this.mainViewpager = mainViewpager;
    this.wrapperIndicator = wrapperIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityControllerV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityControllerV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root, which bind requires,
    // rather than the parent. Passing attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_controller_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityControllerV2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if main_viewpager is absent, indicator_a and indicator_b are found, then the break
    // leaves id at R.id.main_viewpager, and wrapper_indicator is never looked up.
    missingId: {
      id = R.id.indicator_a;
      CornerView indicatorA = ViewBindings.findChildViewById(rootView, id);
      if (indicatorA == null) {
        break missingId;
      }

      id = R.id.indicator_b;
      CornerView indicatorB = ViewBindings.findChildViewById(rootView, id);
      if (indicatorB == null) {
        break missingId;
      }

      id = R.id.main_viewpager;
      ViewPager mainViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpager == null) {
        break missingId;
      }

      id = R.id.wrapper_indicator;
      LinearLayout wrapperIndicator = ViewBindings.findChildViewById(rootView, id);
      if (wrapperIndicator == null) {
        break missingId;
      }

      // The cast requires the top element of the layout to be a LinearLayout; any other class
      // throws ClassCastException here.
      return new ActivityControllerV2Binding((LinearLayout) rootView, indicatorA, indicatorB,
          mainViewpager, wrapperIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
