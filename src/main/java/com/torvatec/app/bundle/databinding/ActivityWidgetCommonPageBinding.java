/*
 * Binds the activity_widget_common_page layout, a LinearLayout root with one required child view
 * called space. The inflate overloads create the tree and hand it to bind, which returns the
 * binding or throws NullPointerException when space is absent.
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

import com.torvatec.app.bundle.R;

public final class ActivityWidgetCommonPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View space;

  private ActivityWidgetCommonPageBinding(@NonNull LinearLayout rootView, @NonNull View space) {
    this.rootView = rootView;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetCommonPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetCommonPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_widget_common_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetCommonPageBinding bind(@NonNull View rootView) {
    // With only one view to find, the id is used directly instead of being tracked in a variable;
    // the error path resolves R.id.space to its resource name for the message.
    View space = ViewBindings.findChildViewById(rootView, R.id.space);
    if (space == null) {
      String missingId = rootView.getResources().getResourceName(R.id.space);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ActivityWidgetCommonPageBinding((LinearLayout) rootView, space);
  }
}
