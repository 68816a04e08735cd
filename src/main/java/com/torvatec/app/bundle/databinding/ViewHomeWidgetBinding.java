/*
 * Binds the view_home_widget layout, exposing info, titleEdit and titleWidget TextViews and a
 * widgetContent FrameLayout over a UILayout root. bind is the single path to an instance; each
 * inflate overload inflates the layout, optionally attaches it, and then delegates to bind.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.view.UILayout;
import com.torvatec.app.bundle.R;

public final class ViewHomeWidgetBinding implements ViewBinding {
  @NonNull
  private final UILayout rootView;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView titleEdit;

  @NonNull
  public final TextView titleWidget;

  @NonNull
  public final FrameLayout widgetContent;

  private ViewHomeWidgetBinding(@NonNull UILayout rootView, @NonNull TextView info,
      @NonNull TextView titleEdit, @NonNull TextView titleWidget,
      @NonNull FrameLayout widgetContent) {
    this.rootView = rootView;
    this.info = info;
    this.titleEdit = titleEdit;
    this.titleWidget = titleWidget;
    this.widgetContent = widgetContent;
  }

  @Override
  @NonNull
  public UILayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this returns the inflated root for bind rather than parent.
    // When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.view_home_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order info, title_edit, title_widget, widget_content. The first
    // null sets id and jumps to the exception, so later ids go unchecked.
    missingId: {
      TextView info = ViewBindings.findChildViewById(rootView, R.id.info);
      if (info == null) {
        id = R.id.info;
        break missingId;
      }
      TextView titleEdit = ViewBindings.findChildViewById(rootView, R.id.title_edit);
      if (titleEdit == null) {
        id = R.id.title_edit;
        break missingId;
      }
      TextView titleWidget = ViewBindings.findChildViewById(rootView, R.id.title_widget);
      if (titleWidget == null) {
        id = R.id.title_widget;
        break missingId;
      }
      FrameLayout widgetContent = ViewBindings.findChildViewById(rootView, R.id.widget_content);
      if (widgetContent == null) {
        id = R.id.widget_content;
        break missingId;
      }

      // The root must be a UILayout; a different type throws ClassCastException at this cast.
      return new ViewHomeWidgetBinding((UILayout) rootView, info, titleEdit, titleWidget,
          widgetContent);
    }
    // getResourceName gives a readable name, for example one ending in id/widget_content. It is
    // appended to the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
