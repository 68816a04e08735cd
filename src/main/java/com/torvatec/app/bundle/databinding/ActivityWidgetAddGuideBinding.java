/*
 * Binds the activity_widget_add_guide layout, whose root is a ScrollView, to two required
 * LinearLayout children. The inflate overloads create the tree and pass it to bind, which looks up
 * brandListContainer first and then content, and builds the binding only when both are found.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;

public final class ActivityWidgetAddGuideBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout brandListContainer;

  @NonNull
  public final LinearLayout content;

  private ActivityWidgetAddGuideBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout brandListContainer, @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.brandListContainer = brandListContainer;
    this.content = content;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetAddGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetAddGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed as attachToRoot, the returned view is the layout's own ScrollView
    // rather than the parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.activity_widget_add_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetAddGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If brandListContainer is missing, id still names it when the block exits, so the exception
    // reports brandListContainer even when content is also absent.
    missingId: {
      id = R.id.brandListContainer;
      LinearLayout brandListContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandListContainer == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new ActivityWidgetAddGuideBinding((ScrollView) rootView, brandListContainer, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
