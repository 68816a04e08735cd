/*
 * Binds the activity_status_history layout, whose root is a FrameLayout, to typed fields: the root
 * itself as container, plus four child views found by id. inflate builds the tree and calls bind.
 * bind looks up the four ids in order and throws a NullPointerException naming the first one that
 * is absent. Unlike the child fields, container is never looked up, so it cannot be reported as
 * missing.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;

public final class ActivityStatusHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns both fields from the one root.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout localNoticeCard;

  @NonNull
  public final TextView localNoticeDismiss;

  @NonNull
  public final ImageView localNoticeIcon;

  @NonNull
  public final View space;

  private ActivityStatusHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull LinearLayout localNoticeCard,
      @NonNull TextView localNoticeDismiss, @NonNull ImageView localNoticeIcon,
      @NonNull View space) {
    this.rootView = rootView;
    this.container = container;
    this.localNoticeCard = localNoticeCard;
    this.localNoticeDismiss = localNoticeDismiss;
    this.localNoticeIcon = localNoticeIcon;
    this.space = space;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatusHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatusHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_status_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatusHistoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken straight from the root by a cast with no lookup. If the root is not a FrameLayout,
      // this cast throws ClassCastException before any child is searched for.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.local_notice_card;
      LinearLayout localNoticeCard = ViewBindings.findChildViewById(rootView, id);
      if (localNoticeCard == null) {
        break missingId;
      }

      id = R.id.local_notice_dismiss;
      TextView localNoticeDismiss = ViewBindings.findChildViewById(rootView, id);
      if (localNoticeDismiss == null) {
        break missingId;
      }

      id = R.id.local_notice_icon;
      ImageView localNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (localNoticeIcon == null) {
        break missingId;
      }

      id = R.id.space;
      // Fetched as plain View, so a view of any type carrying this id satisfies the lookup.
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // rootView is cast again here, and it is the same object as container, so the two fields
      // point to one view.
      return new ActivityStatusHistoryBinding((FrameLayout) rootView, container, localNoticeCard,
          localNoticeDismiss, localNoticeIcon, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
