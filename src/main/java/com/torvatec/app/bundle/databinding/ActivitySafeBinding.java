/*
 * Binds the activity_safe layout, cast to UILayout at its root, to its content, info and
 * title_widget views. Both inflate paths lead into bind, which checks the three ids in that order.
 * It either builds the binding or throws, naming the first id it could not find.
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

import com.base.view.UILayout;
import com.torvatec.app.bundle.R;

public final class ActivitySafeBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; because bind casts to UILayout, the layout root must be a
   * UILayout.
   */
  @NonNull
  private final UILayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView titleWidget;

  private ActivitySafeBinding(@NonNull UILayout rootView, @NonNull LinearLayout content,
      @NonNull TextView info, @NonNull TextView titleWidget) {
    this.rootView = rootView;
    this.content = content;
    this.info = info;
    this.titleWidget = titleWidget;
  }

  @Override
  @NonNull
  public UILayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards means the parent only contributes layout params;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to one shared throw, with id still holding
    // the id that came back null.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.title_widget;
      TextView titleWidget = ViewBindings.findChildViewById(rootView, id);
      if (titleWidget == null) {
        break missingId;
      }

      return new ActivitySafeBinding((UILayout) rootView, content, info, titleWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
