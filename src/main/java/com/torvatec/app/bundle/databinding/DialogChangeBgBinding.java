/*
 * Binds the dialog_change_bg layout, whose root is a CornerLinearLayout, to its one required
 * TextView named change_bg. The inflate overloads create the tree and pass it to bind, which
 * returns the binding or throws when change_bg is missing.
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

public final class DialogChangeBgBinding implements ViewBinding {
  @NonNull
  private final CornerLinearLayout rootView;

  @NonNull
  public final TextView changeBg;

  /**
   * Private, so instances come only from bind after change_bg has been found.
   */
  private DialogChangeBgBinding(@NonNull CornerLinearLayout rootView, @NonNull TextView changeBg) {
    this.rootView = rootView;
    this.changeBg = changeBg;
  }

  @Override
  @NonNull
  public CornerLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is left to the
    // attachToParent branch, so bind always receives the CornerLinearLayout root.
    View root = inflater.inflate(R.layout.dialog_change_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeBgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.change_bg;
      TextView changeBg = ViewBindings.findChildViewById(rootView, id);
      if (changeBg == null) {
        break missingId;
      }

      // The root must be a CornerLinearLayout, or this cast throws ClassCastException.
      return new DialogChangeBgBinding((CornerLinearLayout) rootView, changeBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
