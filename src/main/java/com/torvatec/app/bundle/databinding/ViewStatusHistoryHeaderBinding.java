/*
 * Binds the header layout's filter button, icon, label, summary and info card to typed fields, so
 * callers reach them without their own lookups. Either inflate builds the view tree and hands it
 * to bind, which finds each required child by id in a fixed order and only then builds the holder.
 * A missing child ends the build with an exception naming the first absent id, so a binding never
 * holds a null view.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;

public final class ViewStatusHistoryHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout filterButton;

  public final ImageView filterIcon;

  public final TextView filterLabel;

  public final TextView filterSummary;

  public final LinearLayout localInfoCard;

  private ViewStatusHistoryHeaderBinding(LinearLayout rootView, LinearLayout filterButton,
      ImageView filterIcon, TextView filterLabel, TextView filterSummary,
      LinearLayout localInfoCard) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.filterIcon = filterIcon;
    this.filterLabel = filterLabel;
    this.filterSummary = filterSummary;
    this.localInfoCard = localInfoCard;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewStatusHistoryHeaderBinding inflate(LayoutInflater inflater) {
    // No parent and false: the view gets no parent layout params and stays detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  public static ViewStatusHistoryHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root; attaching is done by hand
    // below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_status_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewStatusHistoryHeaderBinding bind(View rootView) {
    // Holds the id tried last, so after a break it names the child that was not found.
    int id;
    missingId: {
      id = R.id.filter_button;
      LinearLayout filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_icon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.filter_label;
      TextView filterLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterLabel == null) {
        break missingId;
      }

      id = R.id.filter_summary;
      TextView filterSummary = ViewBindings.findChildViewById(rootView, id);
      if (filterSummary == null) {
        break missingId;
      }

      id = R.id.local_info_card;
      LinearLayout localInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (localInfoCard == null) {
        break missingId;
      }

      return new ViewStatusHistoryHeaderBinding((LinearLayout) rootView, filterButton, filterIcon,
          filterLabel, filterSummary, localInfoCard);
    }
    // If filter_icon is absent, id still holds R.id.filter_icon and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
