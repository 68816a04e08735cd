/*
 * Binds the view_app_update layout, whose root is a FrameLayout, to typed fields: a ProgressBar,
 * two TextViews and a CornerTextView. inflate creates the tree and passes the root to bind. bind
 * fetches each child in a fixed order and builds the binding only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first id that was not found. Callers reach
 * the views only through the returned instance, since the constructor is private.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerTextView;
import com.torvatec.app.bundle.R;

public final class ViewAppUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView txt;

  @NonNull
  public final CornerTextView update;

  @NonNull
  public final TextView version;

  private ViewAppUpdateBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progress,
      @NonNull TextView txt, @NonNull CornerTextView update, @NonNull TextView version) {
    this.rootView = rootView;
    this.progress = progress;
    this.txt = txt;
    this.update = update;
    this.version = version;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the view is added to the parent by hand. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so at a break it names the view that failed. For example,
    // if progress and txt are found but update is not, id holds R.id.update and the message names
    // that view.
    missingId: {
      id = R.id.progress;
      // The lookups run in a fixed order, so when several views are missing only the first one in
      // this order is reported.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.update;
      CornerTextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root is cast unchecked to FrameLayout.
      return new ViewAppUpdateBinding((FrameLayout) rootView, progress, txt, update, version);
    }
    // Runs only after a break. Resolving the id to its resource name lets the error show which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
