/*
 * Holds typed references to the views of the item_widget_select layout. inflate creates the view
 * tree from that resource and forwards its root to bind. bind resolves six child views by id in a
 * fixed order and builds the holder only if all are present; otherwise it throws, naming the first
 * missing id. The root itself is cast to CornerFrameLayout and is returned by getRoot.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerFrameLayout;
import com.base.corner.CornerTextView;
import com.torvatec.app.bundle.R;

public final class ItemWidgetSelectBinding implements ViewBinding {
  @NonNull
  private final CornerFrameLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final CornerTextView needVip;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout w1Bg;

  @NonNull
  public final ImageView widget;

  @NonNull
  public final CornerTextView widgetType;

  private ItemWidgetSelectBinding(@NonNull CornerFrameLayout rootView, @NonNull TextView desc,
      @NonNull CornerTextView needVip, @NonNull TextView title, @NonNull LinearLayout w1Bg,
      @NonNull ImageView widget, @NonNull CornerTextView widgetType) {
    this.rootView = rootView;
    this.desc = desc;
    this.needVip = needVip;
    this.title = title;
    this.w1Bg = w1Bg;
    this.widget = widget;
    this.widgetType = widgetType;
  }

  @Override
  @NonNull
  public CornerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_widget_select, parent, false);
    // The add is done here rather than by the inflater, so the binding's root is the inflated view
    // itself and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Breaking out skips the constructor and falls through to the error path with id naming the
    // absent view, for example R.id.needVip when only that view is missing.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.needVip;
      CornerTextView needVip = ViewBindings.findChildViewById(rootView, id);
      if (needVip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.w_1_bg;
      LinearLayout w1Bg = ViewBindings.findChildViewById(rootView, id);
      if (w1Bg == null) {
        break missingId;
      }

      id = R.id.widget;
      ImageView widget = ViewBindings.findChildViewById(rootView, id);
      if (widget == null) {
        break missingId;
      }

      id = R.id.widgetType;
      CornerTextView widgetType = ViewBindings.findChildViewById(rootView, id);
      if (widgetType == null) {
        break missingId;
      }

      return new ItemWidgetSelectBinding((CornerFrameLayout) rootView, desc, needVip, title, w1Bg,
          widget, widgetType);
    }
    // getResourceName yields the package:type/entry form of the id, so in that case the message
    // ends with id/needVip; an id with no name raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
