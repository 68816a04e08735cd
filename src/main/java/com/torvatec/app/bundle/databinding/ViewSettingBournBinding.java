/*
 * Exposes only the root LinearLayout of its layout; no child is looked up. Both inflate methods
 * end in bind, which rejects a null root and casts any other root to LinearLayout.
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

public final class ViewSettingBournBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewSettingBournBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingBournBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingBournBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and needs parent non-null.
    View root = inflater.inflate(R.layout.view_setting_bourn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingBournBinding bind(@NonNull View rootView) {
    // No child lookup would dereference rootView, so without this check a null would pass the cast
    // and produce a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with a ClassCastException for any root that is not a LinearLayout.
    return new ViewSettingBournBinding((LinearLayout) rootView);
  }
}
