/*
 * Wraps the eleven id-tagged views of R.layout.widget_bmw_weekly as final fields. inflate produces
 * the root and passes it to bind. bind looks up every id in order and constructs the object only
 * when none of the lookups is null. The first missing id throws, naming that id. The root must be
 * a FrameLayout.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;

/**
 * The private constructor means only bind creates instances, so each field is set once and is
 * non-null.
 */
public final class WidgetBmwWeeklyBinding implements ViewBinding {
  /**
   * This is the root given to bind and returned by getRoot. The eleven public view fields are
   * looked up beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bg;

  /**
   * content is bound as a FrameLayout here, so a layout that declares this id with another class
   * fails in bind.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView ful;

  @NonNull
  public final TextView fulTxt;

  @NonNull
  public final RelativeLayout hints;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView mchart;

  @NonNull
  public final TextView mileage;

  @NonNull
  public final TextView mileageTxt;

  @NonNull
  public final TextView spacer;

  @NonNull
  public final TextView split;

  /**
   * The constructor only assigns the fields. bind has already checked every argument for null.
   */
  private WidgetBmwWeeklyBinding(@NonNull FrameLayout rootView, @NonNull ImageView bg,
      @NonNull FrameLayout content, @NonNull TextView ful, @NonNull TextView fulTxt,
      @NonNull RelativeLayout hints, @NonNull TextView info, @NonNull ImageView mchart,
      @NonNull TextView mileage, @NonNull TextView mileageTxt, @NonNull TextView spacer,
      @NonNull TextView split) {
    this.rootView = rootView;
    this.bg = bg;
    this.content = content;
    this.ful = ful;
    this.fulTxt = fulTxt;
    this.hints = hints;
    this.info = info;
    this.mchart = mchart;
    this.mileage = mileage;
    this.mileageTxt = mileageTxt;
    this.spacer = spacer;
    this.split = split;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent and attach false give a detached root without parent-derived layout params.
   */
  @NonNull
  public static WidgetBmwWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is called with attach false so the parent only shapes the layout params, and attaching
   * is done separately. attachToParent true with a null parent makes addView throw
   * NullPointerException.
   */
  @NonNull
  public static WidgetBmwWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_bmw_weekly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * The lookups run in a fixed order, and the first null one breaks out with id set to its id.
   * Example: if bg, content and ful are found but ful_txt is not, id equals R.id.ful_txt when the
   * exception is built. No layout resource is checked, so any root holding these ids and types
   * binds.
   */
  @NonNull
  public static WidgetBmwWeeklyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.bg;
      // This searches beneath rootView and casts the result to ImageView. A view with this id but
      // a different class throws ClassCastException.
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ful;
      TextView ful = ViewBindings.findChildViewById(rootView, id);
      if (ful == null) {
        break missingId;
      }

      id = R.id.ful_txt;
      TextView fulTxt = ViewBindings.findChildViewById(rootView, id);
      if (fulTxt == null) {
        break missingId;
      }

      id = R.id.hints;
      RelativeLayout hints = ViewBindings.findChildViewById(rootView, id);
      if (hints == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.mchart;
      ImageView mchart = ViewBindings.findChildViewById(rootView, id);
      if (mchart == null) {
        break missingId;
      }

      id = R.id.mileage;
      TextView mileage = ViewBindings.findChildViewById(rootView, id);
      if (mileage == null) {
        break missingId;
      }

      id = R.id.mileage_txt;
      TextView mileageTxt = ViewBindings.findChildViewById(rootView, id);
      if (mileageTxt == null) {
        break missingId;
      }

      id = R.id.spacer;
      TextView spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.split;
      TextView split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a FrameLayout.
      return new WidgetBmwWeeklyBinding((FrameLayout) rootView, bg, content, ful, fulTxt, hints,
          info, mchart, mileage, mileageTxt, spacer, split);
    }
    // The id is resolved to a package:type/entry name for the message. An id unknown to these
    // resources throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
