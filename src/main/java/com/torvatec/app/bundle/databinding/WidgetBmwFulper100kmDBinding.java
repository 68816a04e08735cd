/*
 * Binds the views of the widget_bmw_fulper100km_d layout to typed final fields. Either inflate
 * method builds the view tree from that layout and hands its root to bind. bind looks up eight
 * child views by id and passes them, with the root, to the private constructor. If any of those
 * views is absent, bind throws rather than returning a partly filled object, so every public field
 * of a returned binding is non-null and stays tied to one inflated tree.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;

public final class WidgetBmwFulper100kmDBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout daysWrapper;

  @NonNull
  public final TextView ful;

  @NonNull
  public final TextView fulLabel;

  @NonNull
  public final TextView fulTitle;

  @NonNull
  public final RelativeLayout hints;

  @NonNull
  public final TextView spacer;

  /**
   * Only bind calls this, after every argument has been checked for null, so the constructor does
   * no checks of its own.
   */
  private WidgetBmwFulper100kmDBinding(@NonNull FrameLayout rootView, @NonNull ImageView bg,
      @NonNull LinearLayout content, @NonNull LinearLayout daysWrapper, @NonNull TextView ful,
      @NonNull TextView fulLabel, @NonNull TextView fulTitle, @NonNull RelativeLayout hints,
      @NonNull TextView spacer) {
    this.rootView = rootView;
    this.bg = bg;
    this.content = content;
    this.daysWrapper = daysWrapper;
    this.ful = ful;
    this.fulLabel = fulLabel;
    this.fulTitle = fulTitle;
    this.hints = hints;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBmwFulper100kmDBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must add getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBmwFulper100kmDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater uses parent only to build the root's layout
    // params and returns the layout root itself rather than parent; attaching is done separately
    // below so that bind always receives that root.
    View root = inflater.inflate(R.layout.widget_bmw_fulper100km_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBmwFulper100kmDBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block holds the success path: a null lookup breaks out with id still set to the
    // failing id, and only a full set of views reaches the return. Lookups run in a fixed order,
    // so if both hints and spacer are absent, the error names hints.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.days_wrapper;
      LinearLayout daysWrapper = ViewBindings.findChildViewById(rootView, id);
      if (daysWrapper == null) {
        break missingId;
      }

      id = R.id.ful;
      TextView ful = ViewBindings.findChildViewById(rootView, id);
      if (ful == null) {
        break missingId;
      }

      id = R.id.fulLabel;
      TextView fulLabel = ViewBindings.findChildViewById(rootView, id);
      if (fulLabel == null) {
        break missingId;
      }

      id = R.id.fulTitle;
      TextView fulTitle = ViewBindings.findChildViewById(rootView, id);
      if (fulTitle == null) {
        break missingId;
      }

      id = R.id.hints;
      RelativeLayout hints = ViewBindings.findChildViewById(rootView, id);
      if (hints == null) {
        break missingId;
      }

      id = R.id.spacer;
      TextView spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, and that happens only
      // after all eight lookups have passed.
      return new WidgetBmwFulper100kmDBinding((FrameLayout) rootView, bg, content, daysWrapper, ful,
          fulLabel, fulTitle, hints, spacer);
    }
    // Converts the numeric id into its full resource name so the exception message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
