/*
 * Binds the dialog_change_widget_bg layout, a CornerLinearLayout root with one required TextView
 * whose id, change_bg, is the same one DialogChangeBgBinding looks up in its own layout. The
 * inflate overloads create the tree first, and bind then finds that view and builds the binding.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerLinearLayout;
import com.torvatec.app.bundle.R;

public final class DialogChangeWidgetBgBinding implements ViewBinding {
  @NonNull
  private final CornerLinearLayout rootView;

  @NonNull
  public final TextView changeBg;

  private DialogChangeWidgetBgBinding(@NonNull CornerLinearLayout rootView,
      @NonNull TextView changeBg) {
    this.rootView = rootView;
    this.changeBg = changeBg;
  }

  @Override
  @NonNull
  public CornerLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeWidgetBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeWidgetBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_change_widget_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeWidgetBgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If change_bg is absent, the block exits with id set to it, and the exception below names
    // change_bg.
    missingId: {
      id = R.id.change_bg;
      TextView changeBg = ViewBindings.findChildViewById(rootView, id);
      if (changeBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a CornerLinearLayout.
      return new DialogChangeWidgetBgBinding((CornerLinearLayout) rootView, changeBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
