/*
 * Binds the activity_send_location layout, rooted in a LinearLayout, to eleven descendants: a
 * ProgressBar, a MapView, a RecyclerView, an ImageView, a CornerEditText and six TextViews. Both
 * inflate overloads create the tree and delegate to bind, which resolves the ids in a fixed order.
 * It builds the binding through the private constructor only when all eleven are found. The first
 * absent id becomes the subject of a NullPointerException, so a layout edit that drops or renames
 * any of these views fails at bind time rather than later.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerEditText;
import com.torvatec.app.bundle.R;
import com.huawei.hms.maps.MapView;

public final class ActivitySendLocationBinding implements ViewBinding {
  /**
   * Backs getRoot; bind casts the root to LinearLayout, so the layout root must be that class or a
   * subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextView mapEmpty;

  @NonNull
  public final TextView pageSubtitle;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView primaryActionButton;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final ImageView searchAction;

  @NonNull
  public final CornerEditText searchTxt;

  @NonNull
  public final TextView stateText;

  private ActivitySendLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loading, @NonNull MapView map, @NonNull TextView mapEmpty,
      @NonNull TextView pageSubtitle, @NonNull TextView pageTitle,
      @NonNull TextView primaryActionButton, @NonNull RecyclerView recycler,
      @NonNull TextView resultTitle, @NonNull ImageView searchAction,
      @NonNull CornerEditText searchTxt, @NonNull TextView stateText) {
    this.rootView = rootView;
    this.loading = loading;
    this.map = map;
    this.mapEmpty = mapEmpty;
    this.pageSubtitle = pageSubtitle;
    this.pageTitle = pageTitle;
    this.primaryActionButton = primaryActionButton;
    this.recycler = recycler;
    this.resultTitle = resultTitle;
    this.searchAction = searchAction;
    this.searchTxt = searchTxt;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater never attaches here; when attachToParent is true the parent must be non-null
    // for addView below.
    View root = inflater.inflate(R.layout.activity_send_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so after a break id names the view that was not found;
    // if both map and recycler are absent, only map is reported because it is checked first.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_empty;
      TextView mapEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mapEmpty == null) {
        break missingId;
      }

      id = R.id.pageSubtitle;
      TextView pageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (pageSubtitle == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.primaryActionButton;
      TextView primaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionButton == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.resultTitle;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      id = R.id.search_action;
      ImageView searchAction = ViewBindings.findChildViewById(rootView, id);
      if (searchAction == null) {
        break missingId;
      }

      id = R.id.search_txt;
      CornerEditText searchTxt = ViewBindings.findChildViewById(rootView, id);
      if (searchTxt == null) {
        break missingId;
      }

      id = R.id.state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eleven lookups succeed, so a missing child
      // is always reported ahead of a wrong root class.
      return new ActivitySendLocationBinding((LinearLayout) rootView, loading, map, mapEmpty,
          pageSubtitle, pageTitle, primaryActionButton, recycler, resultTitle, searchAction,
          searchTxt, stateText);
    }
    // getResourceName yields the full resource name, for example one ending in
    // package:id/search_txt when the search_txt view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
