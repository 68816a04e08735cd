/*
 * Binds the view_home_info layout, exposing two LinearLayout containers, cbsContent and
 * statusContent, and their title TextViews over a UILayout root. Construction goes through bind,
 * either directly or after one of the inflate overloads. bind looks up the four children in order
 * and throws on the first that is missing.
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

public final class ViewHomeInfoBinding implements ViewBinding {
  @NonNull
  private final UILayout rootView;

  @NonNull
  public final LinearLayout cbsContent;

  @NonNull
  public final LinearLayout statusContent;

  @NonNull
  public final TextView titleCbs;

  @NonNull
  public final TextView titleStatus;

  private ViewHomeInfoBinding(@NonNull UILayout rootView, @NonNull LinearLayout cbsContent,
      @NonNull LinearLayout statusContent, @NonNull TextView titleCbs,
      @NonNull TextView titleStatus) {
    this.rootView = rootView;
    this.cbsContent = cbsContent;
    this.statusContent = statusContent;
    this.titleCbs = titleCbs;
    this.titleStatus = titleStatus;
  }

  @Override
  @NonNull
  public UILayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is returned to bind. parent
    // must be non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.view_home_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeInfoBinding bind(@NonNull View rootView) {
    int id;
    // The containers are checked before the titles. If cbs_content and title_status were both
    // absent, only cbs_content would appear in the message.
    missingId: {
      LinearLayout cbsContent = ViewBindings.findChildViewById(rootView, R.id.cbs_content);
      if (cbsContent == null) {
        id = R.id.cbs_content;
        break missingId;
      }
      LinearLayout statusContent = ViewBindings.findChildViewById(rootView, R.id.status_content);
      if (statusContent == null) {
        id = R.id.status_content;
        break missingId;
      }
      TextView titleCbs = ViewBindings.findChildViewById(rootView, R.id.title_cbs);
      if (titleCbs == null) {
        id = R.id.title_cbs;
        break missingId;
      }
      TextView titleStatus = ViewBindings.findChildViewById(rootView, R.id.title_status);
      if (titleStatus == null) {
        id = R.id.title_status;
        break missingId;
      }

      // The cast requires the layout root to be a UILayout. A different root type throws
      // ClassCastException rather than the missing-view error.
      return new ViewHomeInfoBinding((UILayout) rootView, cbsContent, statusContent, titleCbs,
          titleStatus);
    }
    // The resource name, not the raw int, goes into the message. Only the first missing id reached
    // in the order above is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
