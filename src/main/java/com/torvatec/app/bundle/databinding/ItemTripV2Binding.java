/*
 * Gives typed access to the twelve child views of the item_trip_v2 layout, whose root is a
 * CornerFrameLayout. inflate inflates the layout unattached, optionally adds it to a parent, and
 * hands the root to bind; bind can also be called on a root inflated elsewhere. bind looks up
 * every child by id in declaration order and builds an instance only when all are present.
 * Otherwise it throws, naming the first absent id.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerFrameLayout;
import com.base.framework.view.RatioImageView;
import com.torvatec.app.bundle.R;

public final class ItemTripV2Binding implements ViewBinding {
  /**
   * Private and returned by getRoot. Unlike the child fields, it is the cast view passed to bind,
   * not the result of a lookup.
   */
  @NonNull
  private final CornerFrameLayout rootView;

  @NonNull
  public final TextView addressBegin;

  @NonNull
  public final TextView addressEnd;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView distanceTxt;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView durationTxt;

  /**
   * A child CornerFrameLayout found by id, separate from the root view even though both have the
   * same type.
   */
  @NonNull
  public final CornerFrameLayout guiji;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final RatioImageView map;

  @NonNull
  public final TextView timeBegin;

  @NonNull
  public final TextView timeEnd;

  /**
   * Only bind calls this private constructor, after confirming that each view is non-null.
   */
  private ItemTripV2Binding(@NonNull CornerFrameLayout rootView, @NonNull TextView addressBegin,
      @NonNull TextView addressEnd, @NonNull TextView distance, @NonNull TextView distanceTxt,
      @NonNull TextView duration, @NonNull TextView durationTxt, @NonNull CornerFrameLayout guiji,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull RatioImageView map,
      @NonNull TextView timeBegin, @NonNull TextView timeEnd) {
    this.rootView = rootView;
    this.addressBegin = addressBegin;
    this.addressEnd = addressEnd;
    this.distance = distance;
    this.distanceTxt = distanceTxt;
    this.duration = duration;
    this.durationTxt = durationTxt;
    this.guiji = guiji;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.map = map;
    this.timeBegin = timeBegin;
    this.timeEnd = timeEnd;
  }

  @Override
  @NonNull
  public CornerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so attaching is never attempted and the root's layout params are not
    // taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the root is added to parent below only on request. That path
    // needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.item_trip_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records id before its lookup. On a null result, the break skips the remaining
    // lookups and the constructor call, leaving id at the absent view. For example, a missing
    // icon_2 after icon_1 was found leaves id equal to R.id.icon_2.
    missingId: {
      id = R.id.address_begin;
      TextView addressBegin = ViewBindings.findChildViewById(rootView, id);
      if (addressBegin == null) {
        break missingId;
      }

      id = R.id.address_end;
      TextView addressEnd = ViewBindings.findChildViewById(rootView, id);
      if (addressEnd == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distance_txt;
      TextView distanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (distanceTxt == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.duration_txt;
      TextView durationTxt = ViewBindings.findChildViewById(rootView, id);
      if (durationTxt == null) {
        break missingId;
      }

      id = R.id.guiji;
      CornerFrameLayout guiji = ViewBindings.findChildViewById(rootView, id);
      if (guiji == null) {
        break missingId;
      }

      id = R.id.icon_1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon_2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.map;
      RatioImageView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.time_begin;
      TextView timeBegin = ViewBindings.findChildViewById(rootView, id);
      if (timeBegin == null) {
        break missingId;
      }

      id = R.id.time_end;
      TextView timeEnd = ViewBindings.findChildViewById(rootView, id);
      if (timeEnd == null) {
        break missingId;
      }

      // Reached only when all twelve views exist. The cast requires the view passed to bind to be
      // a CornerFrameLayout.
      return new ItemTripV2Binding((CornerFrameLayout) rootView, addressBegin, addressEnd, distance,
          distanceTxt, duration, durationTxt, guiji, icon1, icon2, map, timeBegin, timeEnd);
    }
    // Converts the remembered id to its full resource name, so the exception message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
