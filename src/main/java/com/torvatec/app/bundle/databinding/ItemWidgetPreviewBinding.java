/*
 * Wraps the item_widget_preview layout in a holder of typed view references. Both inflate
 * overloads build the view tree from the layout resource and pass its root to bind. bind finds
 * seven child views by id and fails on the first one that is absent; otherwise it stores them with
 * the root in final fields. Code that already has an inflated root can call bind directly, and
 * that root must be a CornerFrameLayout.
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

public final class ItemWidgetPreviewBinding implements ViewBinding {
  @NonNull
  private final CornerFrameLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final CornerTextView needVip;

  @NonNull
  public final TextView showAc;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout w1Bg;

  @NonNull
  public final ImageView widget;

  @NonNull
  public final CornerTextView widgetType;

  private ItemWidgetPreviewBinding(@NonNull CornerFrameLayout rootView, @NonNull TextView desc,
      @NonNull CornerTextView needVip, @NonNull TextView showAc, @NonNull TextView title,
      @NonNull LinearLayout w1Bg, @NonNull ImageView widget, @NonNull CornerTextView widgetType) {
    this.rootView = rootView;
    this.desc = desc;
    this.needVip = needVip;
    this.showAc = showAc;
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
  public static ItemWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater only reads layout params from parent; the add
    // happens below on request, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_widget_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // A failed lookup leaves this block with id still set to that view's id; lookups run from desc
    // to widgetType, so if desc and title are both absent, desc is the one reported.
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

      id = R.id.showAc;
      TextView showAc = ViewBindings.findChildViewById(rootView, id);
      if (showAc == null) {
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

      // Throws ClassCastException when the root is not a CornerFrameLayout, even after all seven
      // children were found.
      return new ItemWidgetPreviewBinding((CornerFrameLayout) rootView, desc, needVip, showAc,
          title, w1Bg, widget, widgetType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
