/*
 * Binds the activity_select_widget layout, rooted in a LinearLayout, to selectV, space and vin.
 * The inflate overloads create the tree and pass it to bind, which looks up each id in order. It
 * throws with the name of the first missing id, and otherwise builds the binding.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerLinearLayout;
import com.torvatec.app.bundle.R;

public final class ActivitySelectWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornerLinearLayout selectV;

  /**
   * Typed as plain View, so any view class under this id satisfies bind, and callers get no
   * narrower type.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView vin;

  private ActivitySelectWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull CornerLinearLayout selectV, @NonNull View space, @NonNull TextView vin) {
    this.rootView = rootView;
    this.selectV = selectV;
    this.space = space;
    this.vin = vin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attachToParent true calls addView below and so needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_select_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search; if, say, space is absent, the break leaves id at
    // R.id.space and the selectV already found is discarded.
    missingId: {
      id = R.id.selectV;
      CornerLinearLayout selectV = ViewBindings.findChildViewById(rootView, id);
      if (selectV == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.vin;
      TextView vin = ViewBindings.findChildViewById(rootView, id);
      if (vin == null) {
        break missingId;
      }

      return new ActivitySelectWidgetBinding((LinearLayout) rootView, selectV, space, vin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
