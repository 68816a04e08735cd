/*
 * Binds a settings section with a UILayout root, a TextView titleEdit and a FrameLayout
 * widgetContent. Both inflate methods end in bind. bind finds titleEdit, then widgetContent, and
 * either returns a binding or throws naming the first missing id.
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

public final class ViewSettingWidgetBinding implements ViewBinding {
  /**
   * The root is a UILayout, so bind's cast fails with a ClassCastException if the layout's root is
   * of another type.
   */
  @NonNull
  private final UILayout rootView;

  @NonNull
  public final TextView titleEdit;

  /**
   * Typed as FrameLayout. A view of another type under widget_content fails with a
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final FrameLayout widgetContent;

  private ViewSettingWidgetBinding(@NonNull UILayout rootView, @NonNull TextView titleEdit,
      @NonNull FrameLayout widgetContent) {
    this.rootView = rootView;
    this.titleEdit = titleEdit;
    this.widgetContent = widgetContent;
  }

  @Override
  @NonNull
  public UILayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_setting_widget, parent, false);
    // Needs parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If title_edit is missing, id stays R.id.title_edit, widgetContent is never looked up, and
    // the message names title_edit.
    missingId: {
      id = R.id.title_edit;
      TextView titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.widget_content;
      FrameLayout widgetContent = ViewBindings.findChildViewById(rootView, id);
      if (widgetContent == null) {
        break missingId;
      }

      // Reached only when both lookups found a view.
      return new ViewSettingWidgetBinding((UILayout) rootView, titleEdit, widgetContent);
    }
    // The message carries the resource name for id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
