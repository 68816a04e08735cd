/*
 * Exposes typed references to the debug layout: an IosSwitch, a plain View and a LinearLayout
 * under a LinearLayout root. An instance is built through inflate, which inflates
 * R.layout.activity_debug and hands its root to bind, or through bind directly. bind looks up the
 * three children in order and throws, naming the first missing id, instead of returning a partial
 * binding.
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
import com.torvatec.app.bundle.view.IosSwitch;

public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IosSwitch showOther;

  /**
   * space is typed as plain View, so the lookup accepts whatever widget class the layout uses for
   * that id, and callers get only the View API from this field.
   */
  @NonNull
  public final View space;

  @NonNull
  public final LinearLayout statusW;

  private ActivityDebugBinding(@NonNull LinearLayout rootView, @NonNull IosSwitch showOther,
      @NonNull View space, @NonNull LinearLayout statusW) {
    this.rootView = rootView;
    this.showOther = showOther;
    this.space = space;
    this.statusW = statusW;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root, not the parent, reaches bind; attaching with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.showOther;
      IosSwitch showOther = ViewBindings.findChildViewById(rootView, id);
      if (showOther == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The status_w id becomes the field statusW. This is the last lookup, so passing it means
      // all three children were found.
      id = R.id.status_w;
      LinearLayout statusW = ViewBindings.findChildViewById(rootView, id);
      if (statusW == null) {
        break missingId;
      }

      return new ActivityDebugBinding((LinearLayout) rootView, showOther, space, statusW);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
