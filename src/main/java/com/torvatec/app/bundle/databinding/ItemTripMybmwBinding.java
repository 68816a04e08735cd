/*
 * Holds typed references to the views of the item_trip_mybmw layout so callers can reach each
 * child directly instead of searching the tree. A caller can use inflate, which inflates the
 * layout unattached, optionally adds the root to a parent, and passes the root to bind, or call
 * bind on a root inflated elsewhere. bind looks up every child by id in a fixed order and builds
 * an instance only when all twenty are found. If any is absent, it throws at the first one and
 * names that id's resource. All fields are final, so a binding stays tied to the one view tree it
 * was built from.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerView;
import com.torvatec.app.bundle.R;

public final class ItemTripMybmwBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, while every child field is public and read directly
   * by callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout guiji;

  @NonNull
  public final TextView labelYh;

  @NonNull
  public final TextView locationBegin;

  @NonNull
  public final TextView locationEnd;

  @NonNull
  public final FrameLayout mapOver;

  @NonNull
  public final View mapPlaceholder;

  @NonNull
  public final ImageView mapPreview;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView per100;

  @NonNull
  public final TextView per100unit;

  @NonNull
  public final CornerView progressLc;

  @NonNull
  public final CornerView progressSc;

  @NonNull
  public final CornerView progressYh;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView speedUnit;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView txtLc;

  @NonNull
  public final TextView txtSc;

  @NonNull
  public final TextView txtYh;

  @NonNull
  public final LinearLayout wTime;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ItemTripMybmwBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout guiji,
      @NonNull TextView labelYh, @NonNull TextView locationBegin, @NonNull TextView locationEnd,
      @NonNull FrameLayout mapOver, @NonNull View mapPlaceholder, @NonNull ImageView mapPreview,
      @NonNull TextView month, @NonNull TextView per100, @NonNull TextView per100unit,
      @NonNull CornerView progressLc, @NonNull CornerView progressSc,
      @NonNull CornerView progressYh, @NonNull TextView speed, @NonNull TextView speedUnit,
      @NonNull TextView time, @NonNull TextView txtLc, @NonNull TextView txtSc,
      @NonNull TextView txtYh, @NonNull LinearLayout wTime) {
    this.rootView = rootView;
    this.guiji = guiji;
    this.labelYh = labelYh;
    this.locationBegin = locationBegin;
    this.locationEnd = locationEnd;
    this.mapOver = mapOver;
    this.mapPlaceholder = mapPlaceholder;
    this.mapPreview = mapPreview;
    this.month = month;
    this.per100 = per100;
    this.per100unit = per100unit;
    this.progressLc = progressLc;
    this.progressSc = progressSc;
    this.progressYh = progressYh;
    this.speed = speed;
    this.speedUnit = speedUnit;
    this.time = time;
    this.txtLc = txtLc;
    this.txtSc = txtSc;
    this.txtYh = txtYh;
    this.wTime = wTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root's layout params are not derived from any
   * container.
   */
  @NonNull
  public static ItemTripMybmwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripMybmwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false and any attaching happens manually below, so the parent only
    // supplies layout params here. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_trip_mybmw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding wraps the inflated root itself, not the parent, whichever value attachToParent
    // has.
    return bind(root);
  }

  @NonNull
  public static ItemTripMybmwBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id and then breaks out on a null result. For example, if
    // R.id.month is absent, the seven views before it are found, id is left equal to R.id.month,
    // and per100 and the rest are never searched.
    missingId: {
      id = R.id.guiji;
      // ViewBindings.findChildViewById searches the views under rootView and yields null when none
      // has the id, which triggers the break.
      LinearLayout guiji = ViewBindings.findChildViewById(rootView, id);
      if (guiji == null) {
        break missingId;
      }

      id = R.id.label_yh;
      TextView labelYh = ViewBindings.findChildViewById(rootView, id);
      if (labelYh == null) {
        break missingId;
      }

      id = R.id.location_begin;
      TextView locationBegin = ViewBindings.findChildViewById(rootView, id);
      if (locationBegin == null) {
        break missingId;
      }

      id = R.id.location_end;
      TextView locationEnd = ViewBindings.findChildViewById(rootView, id);
      if (locationEnd == null) {
        break missingId;
      }

      id = R.id.map_over;
      FrameLayout mapOver = ViewBindings.findChildViewById(rootView, id);
      if (mapOver == null) {
        break missingId;
      }

      id = R.id.mapPlaceholder;
      View mapPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (mapPlaceholder == null) {
        break missingId;
      }

      id = R.id.mapPreview;
      ImageView mapPreview = ViewBindings.findChildViewById(rootView, id);
      if (mapPreview == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.per100;
      TextView per100 = ViewBindings.findChildViewById(rootView, id);
      if (per100 == null) {
        break missingId;
      }

      id = R.id.per100unit;
      TextView per100unit = ViewBindings.findChildViewById(rootView, id);
      if (per100unit == null) {
        break missingId;
      }

      id = R.id.progress_lc;
      CornerView progressLc = ViewBindings.findChildViewById(rootView, id);
      if (progressLc == null) {
        break missingId;
      }

      id = R.id.progress_sc;
      CornerView progressSc = ViewBindings.findChildViewById(rootView, id);
      if (progressSc == null) {
        break missingId;
      }

      id = R.id.progress_yh;
      CornerView progressYh = ViewBindings.findChildViewById(rootView, id);
      if (progressYh == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.speedUnit;
      TextView speedUnit = ViewBindings.findChildViewById(rootView, id);
      if (speedUnit == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.txt_lc;
      TextView txtLc = ViewBindings.findChildViewById(rootView, id);
      if (txtLc == null) {
        break missingId;
      }

      id = R.id.txt_sc;
      TextView txtSc = ViewBindings.findChildViewById(rootView, id);
      if (txtSc == null) {
        break missingId;
      }

      id = R.id.txt_yh;
      TextView txtYh = ViewBindings.findChildViewById(rootView, id);
      if (txtYh == null) {
        break missingId;
      }

      id = R.id.w_time;
      LinearLayout wTime = ViewBindings.findChildViewById(rootView, id);
      if (wTime == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The cast requires the view passed to bind to
      // be a LinearLayout.
      return new ItemTripMybmwBinding((LinearLayout) rootView, guiji, labelYh, locationBegin,
          locationEnd, mapOver, mapPlaceholder, mapPreview, month, per100, per100unit, progressLc,
          progressSc, progressYh, speed, speedUnit, time, txtLc, txtSc, txtYh, wTime);
    }
    // Turns the remembered numeric id into its full resource name, so the message identifies the
    // absent view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means a caller never receives a binding with a null child
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
