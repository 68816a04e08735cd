/*
 * Binds the status history title bar, a FrameLayout holding a title, its group, a local notice
 * button and a title filter button with icon, label and summary, to typed fields. The two inflate
 * methods build the tree from the layout and pass its root to bind. bind looks up all seven
 * children in a fixed order and builds the holder only when every one exists. Otherwise it throws
 * with the name of the first missing id.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;

public final class ViewStatusHistoryTitleBarBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout localNoticeButton;

  public final TextView statusHistoryTitle;

  public final LinearLayout statusHistoryTitleGroup;

  public final LinearLayout titleFilterButton;

  public final ImageView titleFilterIcon;

  public final TextView titleFilterLabel;

  public final TextView titleFilterSummary;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private ViewStatusHistoryTitleBarBinding(FrameLayout rootView, FrameLayout localNoticeButton,
      TextView statusHistoryTitle, LinearLayout statusHistoryTitleGroup,
      LinearLayout titleFilterButton, ImageView titleFilterIcon, TextView titleFilterLabel,
      TextView titleFilterSummary) {
    this.rootView = rootView;
    this.localNoticeButton = localNoticeButton;
    this.statusHistoryTitle = statusHistoryTitle;
    this.statusHistoryTitleGroup = statusHistoryTitleGroup;
    this.titleFilterButton = titleFilterButton;
    this.titleFilterIcon = titleFilterIcon;
    this.titleFilterLabel = titleFilterLabel;
    this.titleFilterSummary = titleFilterSummary;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewStatusHistoryTitleBarBinding inflate(LayoutInflater inflater) {
    // Leaves the view detached and without parent layout params; the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  public static ViewStatusHistoryTitleBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params for the root but is never attached by the inflater; a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_status_history_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewStatusHistoryTitleBarBinding bind(View rootView) {
    // Updated before each lookup, so it always holds the id whose search just ran.
    int id;
    // A break out of this block skips the return and falls through to the error path; only a
    // complete set of views reaches the constructor.
    missingId: {
      id = R.id.local_notice_button;
      FrameLayout localNoticeButton = ViewBindings.findChildViewById(rootView, id);
      if (localNoticeButton == null) {
        break missingId;
      }

      id = R.id.status_history_title;
      TextView statusHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusHistoryTitle == null) {
        break missingId;
      }

      id = R.id.status_history_title_group;
      LinearLayout statusHistoryTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusHistoryTitleGroup == null) {
        break missingId;
      }

      id = R.id.title_filter_button;
      LinearLayout titleFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (titleFilterButton == null) {
        break missingId;
      }

      id = R.id.title_filter_icon;
      ImageView titleFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleFilterIcon == null) {
        break missingId;
      }

      id = R.id.title_filter_label;
      TextView titleFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleFilterLabel == null) {
        break missingId;
      }

      id = R.id.title_filter_summary;
      TextView titleFilterSummary = ViewBindings.findChildViewById(rootView, id);
      if (titleFilterSummary == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ViewStatusHistoryTitleBarBinding((FrameLayout) rootView, localNoticeButton,
          statusHistoryTitle, statusHistoryTitleGroup, titleFilterButton, titleFilterIcon,
          titleFilterLabel, titleFilterSummary);
    }
    // Looking up the name is done only on failure, so a successful bind never touches the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
