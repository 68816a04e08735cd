/*
 * Finds a FrameLayout with id CONTENT and a Toolbar with id TOOLBAR and holds them in typed
 * fields. inflate adds the layout's views into the caller's parent and then binds that parent, so
 * getRoot returns the parent itself. bind can also be called on its own with any view that already
 * contains both children.
 */
package com.base.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.framework.R;

public final class BaseActivityToobarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout CONTENT;

  @NonNull
  public final Toolbar TOOLBAR;

  private BaseActivityToobarBinding(@NonNull View rootView, @NonNull FrameLayout CONTENT,
      @NonNull Toolbar TOOLBAR) {
    this.rootView = rootView;
    this.CONTENT = CONTENT;
    this.TOOLBAR = TOOLBAR;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityToobarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A non-null parent makes the inflater attach the new views to it, which this class relies on
    // because it binds the parent; the check stops early and names the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.base_activity_toobar, parent);
    return bind(parent);
  }

  @NonNull
  public static BaseActivityToobarBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the first missing id (CONTENT is
    // checked before TOOLBAR) for the error message.
    missingId: {
      id = R.id.CONTENT;
      FrameLayout CONTENT = ViewBindings.findChildViewById(rootView, id);
      if (CONTENT == null) {
        break missingId;
      }

      id = R.id.TOOLBAR;
      Toolbar TOOLBAR = ViewBindings.findChildViewById(rootView, id);
      if (TOOLBAR == null) {
        break missingId;
      }

      return new BaseActivityToobarBinding(rootView, CONTENT, TOOLBAR);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
