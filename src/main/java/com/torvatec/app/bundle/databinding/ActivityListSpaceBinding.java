/*
 * Binds the activity_list_space layout, whose FrameLayout root is exposed twice, through getRoot
 * and as container, with one child View whose id is space. bind looks up only space and throws
 * NullPointerException with its resource name if it is missing.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;

public final class ActivityListSpaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View space;

  private ActivityListSpaceBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull View space) {
    this.rootView = rootView;
    this.container = container;
    this.space = space;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_list_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListSpaceBinding bind(@NonNull View rootView) {
    int id;
    // container is taken by casting rootView before any search, so a root that is not a
    // FrameLayout fails with ClassCastException even when space is present.
    missingId: {
      // The root view itself is the container.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.space;
      // Only descendants of rootView are searched here; container needs no search because it is
      // rootView.
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new ActivityListSpaceBinding((FrameLayout) rootView, container, space);
    }
    // Reached only via the break, when space was not found, so id always holds R.id.space here.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
