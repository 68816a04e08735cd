/*
 * Binds the activity_notice layout, whose root is cast to UILayout, to its content, info and
 * title_widget views. The inflate overloads create the view tree and then call bind, which looks
 * up each id in order. It builds the binding only when all three are found, and otherwise throws
 * with the missing id's name.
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

public final class ActivityNoticeBinding implements ViewBinding {
  @NonNull
  private final UILayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView titleWidget;

  private ActivityNoticeBinding(@NonNull UILayout rootView, @NonNull LinearLayout content,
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
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here; attaching happens below and needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search so that after a break it holds the id that returned
    // null, for example R.id.info if content exists but info does not.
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

      // The cast runs only after all three children are found, so a missing child is reported
      // before a wrong root type could cause ClassCastException.
      return new ActivityNoticeBinding((UILayout) rootView, content, info, titleWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
