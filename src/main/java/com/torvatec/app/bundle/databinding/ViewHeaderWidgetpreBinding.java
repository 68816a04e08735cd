/*
 * Binds the view_header_widgetpre layout, exposing no child views, only its LinearLayout root. The
 * inflate overloads inflate the layout, optionally attach it, and then hand the root to bind,
 * which wraps it after a null check.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvatec.app.bundle.R;

public final class ViewHeaderWidgetpreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewHeaderWidgetpreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderWidgetpreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderWidgetpreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is returned. addView attaches
    // it only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_header_widgetpre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderWidgetpreBinding bind(@NonNull View rootView) {
    // There is no child lookup that could fail, so this check is the only guard. A root that is
    // not a LinearLayout would fail at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewHeaderWidgetpreBinding((LinearLayout) rootView);
  }
}
