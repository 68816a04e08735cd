/*
 * Binds the activity_home layout, a ScrollView root with one LinearLayout child, info_content.
 * With only one lookup, bind throws straight away with the id's resource name instead of using a
 * labeled block.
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

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout infoContent;

  private ActivityHomeBinding(@NonNull ScrollView rootView, @NonNull LinearLayout infoContent) {
    this.rootView = rootView;
    this.infoContent = infoContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // info_content is searched among the root's descendants only; the root ScrollView itself is
    // not matched even if it carried this id.
    int id = R.id.info_content;
    LinearLayout infoContent = ViewBindings.findChildViewById(rootView, id);
    if (infoContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast requires the layout's root to be a ScrollView, otherwise ClassCastException is
    // thrown after the child was found.
    return new ActivityHomeBinding((ScrollView) rootView, infoContent);
  }
}
