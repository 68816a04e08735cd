/*
 * Connects R.layout.activity_map_share_entry to three typed fields: a progress bar and two text
 * views. inflate builds the tree and passes its root to bind, which finds each view by id in
 * order. The binding is built only once all three are present, and the FrameLayout root is cast.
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

import com.torvatec.app.bundle.R;

public final class ActivityMapShareEntryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar mapShareLoading;

  @NonNull
  public final TextView mapShareSubtitle;

  @NonNull
  public final TextView mapShareTitle;

  /**
   * Only bind calls this, after all three lookups succeeded; the fields are set once and never
   * change.
   */
  private ActivityMapShareEntryBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar mapShareLoading, @NonNull TextView mapShareSubtitle,
      @NonNull TextView mapShareTitle) {
    this.rootView = rootView;
    this.mapShareLoading = mapShareLoading;
    this.mapShareSubtitle = mapShareSubtitle;
    this.mapShareTitle = mapShareTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapShareEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapShareEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but the view is not attached here. The explicit
    // addView above attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_map_share_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapShareEntryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Unlike the other layouts, these ids match the field names exactly, camel case included.
    missingId: {
      id = R.id.mapShareLoading;
      ProgressBar mapShareLoading = ViewBindings.findChildViewById(rootView, id);
      if (mapShareLoading == null) {
        break missingId;
      }

      id = R.id.mapShareSubtitle;
      TextView mapShareSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (mapShareSubtitle == null) {
        break missingId;
      }

      id = R.id.mapShareTitle;
      TextView mapShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapShareTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityMapShareEntryBinding((FrameLayout) rootView, mapShareLoading,
          mapShareSubtitle, mapShareTitle);
    }
    // Example: if mapShareSubtitle is missing, the block exits with id equal to
    // R.id.mapShareSubtitle; mapShareTitle is never checked, and the message names the subtitle's
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
