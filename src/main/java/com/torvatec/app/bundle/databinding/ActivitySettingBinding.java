/*
 * Binds the activity_setting layout, whose root is a ScrollView, to one child field,
 * contentSetting, found by id under that root. The inflate overloads build the layout and call
 * bind. bind either returns a complete binding or throws a NullPointerException naming the missing
 * id.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout contentSetting;

  private ActivitySettingBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout contentSetting) {
    this.rootView = rootView;
    this.contentSetting = contentSetting;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only leave id as R.id.content_setting, so that is the only
    // name the error path can report.
    missingId: {
      id = R.id.content_setting;
      LinearLayout contentSetting = ViewBindings.findChildViewById(rootView, id);
      if (contentSetting == null) {
        break missingId;
      }

      // The ScrollView cast runs after the lookup, so a wrong root type shows up as
      // ClassCastException only when the child exists.
      return new ActivitySettingBinding((ScrollView) rootView, contentSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
