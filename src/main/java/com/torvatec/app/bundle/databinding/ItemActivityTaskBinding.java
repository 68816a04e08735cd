/*
 * Binds the item_activity_task layout, whose CornerLinearLayout root has no child views bound
 * here, so the binding exposes only that root through getRoot. inflate builds the tree, and bind
 * wraps it after a null check.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.corner.CornerLinearLayout;
import com.torvatec.app.bundle.R;

public final class ItemActivityTaskBinding implements ViewBinding {
  @NonNull
  private final CornerLinearLayout rootView;

  private ItemActivityTaskBinding(@NonNull CornerLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CornerLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_activity_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityTaskBinding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-id path; a null rootView is the only failure
    // bind reports itself, and a root of another type throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemActivityTaskBinding((CornerLinearLayout) rootView);
  }
}
