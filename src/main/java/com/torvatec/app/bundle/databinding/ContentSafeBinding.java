/*
 * Wraps the content_safe layout, whose ConstraintLayout root is the only view this binding
 * exposes, since no child views are looked up. The inflate overloads create the tree and pass it
 * to bind.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torvatec.app.bundle.R;

public final class ContentSafeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentSafeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSafeBinding bind(@NonNull View rootView) {
    // The only check bind makes is that rootView is non-null; with no child to look up, a wrong
    // layout shows only as a ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentSafeBinding((ConstraintLayout) rootView);
  }
}
