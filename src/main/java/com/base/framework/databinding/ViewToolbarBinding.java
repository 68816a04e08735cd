/*
 * Finds the eight views of a toolbar layout and exposes them as fields: a back icon, a back text,
 * two left texts, a right FrameLayout, two right texts and a title. As with the activity toolbar
 * binding, inflate adds the layout's views into the caller's parent and binds that parent, so
 * getRoot is the parent. bind checks the views in field order and fails on the first one it cannot
 * find.
 */
package com.base.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.framework.R;

public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageButton toolbarBackicon;

  @NonNull
  public final AppCompatTextView toolbarBacktxt;

  @NonNull
  public final AppCompatTextView toolbarLeft1;

  @NonNull
  public final AppCompatTextView toolbarLeft2;

  @NonNull
  public final FrameLayout toolbarRight;

  @NonNull
  public final AppCompatTextView toolbarRight1;

  @NonNull
  public final AppCompatTextView toolbarRight2;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private ViewToolbarBinding(@NonNull View rootView,
      @NonNull AppCompatImageButton toolbarBackicon,
      @NonNull AppCompatTextView toolbarBacktxt, @NonNull AppCompatTextView toolbarLeft1,
      @NonNull AppCompatTextView toolbarLeft2, @NonNull FrameLayout toolbarRight,
      @NonNull AppCompatTextView toolbarRight1, @NonNull AppCompatTextView toolbarRight2,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarBackicon = toolbarBackicon;
    this.toolbarBacktxt = toolbarBacktxt;
    this.toolbarLeft1 = toolbarLeft1;
    this.toolbarLeft2 = toolbarLeft2;
    this.toolbarRight = toolbarRight;
    this.toolbarRight1 = toolbarRight1;
    this.toolbarRight2 = toolbarRight2;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is merged into it rather than returned as a
    // separate root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored: with a non-null parent, the inflater attaches the views and
    // returns that same parent, which is bound next.
    inflater.inflate(R.layout.view_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress. For example, if toolbar_left2 is absent, the block
    // breaks with id equal to R.id.toolbar_left2, and the message names that view even if later
    // views are missing too.
    int id;
    missingId: {
      id = R.id.toolbar_backicon;
      AppCompatImageButton toolbarBackicon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackicon == null) {
        break missingId;
      }

      id = R.id.toolbar_backtxt;
      AppCompatTextView toolbarBacktxt = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBacktxt == null) {
        break missingId;
      }

      id = R.id.toolbar_left1;
      AppCompatTextView toolbarLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeft1 == null) {
        break missingId;
      }

      id = R.id.toolbar_left2;
      AppCompatTextView toolbarLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeft2 == null) {
        break missingId;
      }

      id = R.id.toolbar_right;
      // The generic lookup casts to the declared type, so a view with this id that is not a
      // FrameLayout fails here with ClassCastException rather than the missing-view error.
      FrameLayout toolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRight == null) {
        break missingId;
      }

      id = R.id.toolbar_right1;
      AppCompatTextView toolbarRight1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRight1 == null) {
        break missingId;
      }

      id = R.id.toolbar_right2;
      AppCompatTextView toolbarRight2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRight2 == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new ViewToolbarBinding(rootView, toolbarBackicon, toolbarBacktxt, toolbarLeft1,
          toolbarLeft2, toolbarRight, toolbarRight1, toolbarRight2, toolbarTitle);
    }
    // getResourceName turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
