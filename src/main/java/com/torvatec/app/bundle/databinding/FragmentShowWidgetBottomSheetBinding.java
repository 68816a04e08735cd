/*
 * Gives typed access to the views of the fragment_show_widget_bottom_sheet layout: a TextView
 * hint, a ProgressBar loading and an ImageView widget inside a CornerFrameLayout root. Callers go
 * through inflate or bind. bind checks hint, loading and widget in that order, then either builds
 * the binding or throws for the first one it cannot find.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerFrameLayout;
import com.torvatec.app.bundle.R;

public final class FragmentShowWidgetBottomSheetBinding implements ViewBinding {
  /**
   * Typed as CornerFrameLayout so getRoot can return that type without a cast at the call site.
   */
  @NonNull
  private final CornerFrameLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView widget;

  private FragmentShowWidgetBottomSheetBinding(@NonNull CornerFrameLayout rootView,
      @NonNull TextView hint, @NonNull ProgressBar loading, @NonNull ImageView widget) {
    this.rootView = rootView;
    this.hint = hint;
    this.loading = loading;
    this.widget = widget;
  }

  @Override
  @NonNull
  public CornerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowWidgetBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent without attaching, which leaves placing the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowWidgetBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from adding the view. The check below adds it only when asked,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_show_widget_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowWidgetBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if hint and loading exist but widget does not, two lookups succeed and id becomes
    // R.id.widget. The third lookup returns null, and control jumps past the return.
    missingId: {
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.widget;
      ImageView widget = ViewBindings.findChildViewById(rootView, id);
      if (widget == null) {
        break missingId;
      }

      return new FragmentShowWidgetBottomSheetBinding((CornerFrameLayout) rootView, hint, loading,
          widget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
