/*
 * Wraps an inflated view_dialog_loading layout so callers get its FrameLayout root and the
 * lock_refresh ProgressBar as typed fields. Both inflate overloads lead into bind, which is the
 * only place the child view is looked up and checked.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;

public final class ViewDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar lockRefresh;

  private ViewDialogLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar lockRefresh) {
    this.rootView = rootView;
    this.lockRefresh = lockRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflate call returns the layout's own root, which bind
    // needs; passing true would return parent. parent still supplies layout params, and addView
    // attaches the root afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup finds nothing, break missingId skips the return and falls through to the
    // exception, with id set to the absent view.
    missingId: {
      ProgressBar lockRefresh = ViewBindings.findChildViewById(rootView, R.id.lock_refresh);
      if (lockRefresh == null) {
        id = R.id.lock_refresh;
        break missingId;
      }

      return new ViewDialogLoadingBinding((FrameLayout) rootView, lockRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
