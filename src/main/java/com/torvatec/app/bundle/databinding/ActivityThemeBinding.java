/*
 * Wraps the activity_theme layout and exposes its two CornerTextView buttons and two TextView
 * previews as final fields. The inflate overloads create the view tree and delegate to bind, which
 * resolves each child by id in field order. bind either builds the binding with all four views or
 * throws, naming the first absent one. The root must be a ConstraintLayout, or the cast in bind
 * fails.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerTextView;
import com.torvatec.app.bundle.R;

public final class ActivityThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerTextView btnV1;

  @NonNull
  public final CornerTextView btnV2;

  @NonNull
  public final TextView perviewV1;

  @NonNull
  public final TextView perviewV2;

  private ActivityThemeBinding(@NonNull ConstraintLayout rootView, @NonNull CornerTextView btnV1,
      @NonNull CornerTextView btnV2, @NonNull TextView perviewV1, @NonNull TextView perviewV2) {
    this.rootView = rootView;
    this.btnV1 = btnV1;
    this.btnV2 = btnV2;
    this.perviewV1 = perviewV1;
    this.perviewV2 = perviewV2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Adding the root to it
    // happens in the next step, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor call. For example, if
    // perview_v1 is absent, the two buttons found earlier are discarded and id stays at
    // R.id.perview_v1.
    missingId: {
      id = R.id.btn_v1;
      CornerTextView btnV1 = ViewBindings.findChildViewById(rootView, id);
      if (btnV1 == null) {
        break missingId;
      }

      id = R.id.btn_v2;
      CornerTextView btnV2 = ViewBindings.findChildViewById(rootView, id);
      if (btnV2 == null) {
        break missingId;
      }

      id = R.id.perview_v1;
      TextView perviewV1 = ViewBindings.findChildViewById(rootView, id);
      if (perviewV1 == null) {
        break missingId;
      }

      id = R.id.perview_v2;
      TextView perviewV2 = ViewBindings.findChildViewById(rootView, id);
      if (perviewV2 == null) {
        break missingId;
      }

      return new ActivityThemeBinding((ConstraintLayout) rootView, btnV1, btnV2, perviewV1,
          perviewV2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
