/*
 * Holds typed references to the views of the activity_web layout, so callers reach them without
 * repeated id lookups. Either inflate overload creates the view tree and hands its root to bind.
 * bind finds eight required child views by id and builds the binding only if every one exists; it
 * can also be called directly on a tree inflated elsewhere. The root, returned by getRoot, must be
 * a FrameLayout.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerLinearLayout;
import com.torvatec.app.bundle.R;
import com.torvatec.app.bundle.page.web.BMWWeb;

public final class ActivityWebBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and read through getRoot; its declared type matches
   * the layout's outermost element.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView miniClose;

  @NonNull
  public final ImageView miniMore;

  @NonNull
  public final ImageView normalClose;

  @NonNull
  public final TextView normalTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CornerLinearLayout titleMini;

  @NonNull
  public final LinearLayout titleNormal;

  @NonNull
  public final BMWWeb web;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityWebBinding(@NonNull FrameLayout rootView, @NonNull ImageView miniClose,
      @NonNull ImageView miniMore, @NonNull ImageView normalClose, @NonNull TextView normalTitle,
      @NonNull ProgressBar progress, @NonNull CornerLinearLayout titleMini,
      @NonNull LinearLayout titleNormal, @NonNull BMWWeb web) {
    this.rootView = rootView;
    this.miniClose = miniClose;
    this.miniMore = miniMore;
    this.normalClose = normalClose;
    this.normalTitle = normalTitle;
    this.progress = progress;
    this.titleMini = titleMini;
    this.titleNormal = titleNormal;
    this.web = web;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type;
    // attaching happens separately below, and a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so when a lookup returns null and the block is left,
    // the message below names that view; because the lookups run in a fixed order, only the first
    // missing view is reported.
    missingId: {
      id = R.id.mini_close;
      ImageView miniClose = ViewBindings.findChildViewById(rootView, id);
      if (miniClose == null) {
        break missingId;
      }

      id = R.id.mini_more;
      ImageView miniMore = ViewBindings.findChildViewById(rootView, id);
      if (miniMore == null) {
        break missingId;
      }

      id = R.id.normal_close;
      ImageView normalClose = ViewBindings.findChildViewById(rootView, id);
      if (normalClose == null) {
        break missingId;
      }

      id = R.id.normal_title;
      TextView normalTitle = ViewBindings.findChildViewById(rootView, id);
      if (normalTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title_mini;
      CornerLinearLayout titleMini = ViewBindings.findChildViewById(rootView, id);
      if (titleMini == null) {
        break missingId;
      }

      id = R.id.title_normal;
      LinearLayout titleNormal = ViewBindings.findChildViewById(rootView, id);
      if (titleNormal == null) {
        break missingId;
      }

      id = R.id.web;
      BMWWeb web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a FrameLayout.
      return new ActivityWebBinding((FrameLayout) rootView, miniClose, miniMore, normalClose,
          normalTitle, progress, titleMini, titleNormal, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
