/*
 * Binds the dialog_climate_wheel_time_picker layout to typed fields for two WheelView columns, a
 * title, a card, and cancel and confirm buttons. Its FrameLayout root is also exposed as overlay.
 * The inflate overloads build the tree and pass its root to bind, which looks up each child id in
 * turn and either builds the binding or throws, naming the first id it could not find. The result
 * holds final references, so each inflated tree needs its own binding.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;
import com.contrarywind.view.WheelView;

public final class DialogClimateWheelTimePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout dialogCard;

  /**
   * hourWheel and minuteWheel are separate WheelView instances that this class does not link, so
   * reading a chosen time means reading both.
   */
  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final WheelView minuteWheel;

  /**
   * Same object as the root returned by getRoot; it is not looked up separately.
   */
  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final TextView pickerTitle;

  private DialogClimateWheelTimePickerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull LinearLayout dialogCard, @NonNull WheelView hourWheel,
      @NonNull WheelView minuteWheel, @NonNull FrameLayout overlay,
      @NonNull TextView pickerTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.dialogCard = dialogCard;
    this.hourWheel = hourWheel;
    this.minuteWheel = minuteWheel;
    this.overlay = overlay;
    this.pickerTitle = pickerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClimateWheelTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClimateWheelTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; any attaching is done by
    // addView, so the returned view is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.dialog_climate_wheel_time_picker, parent, false);
    // Passing attachToParent true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClimateWheelTimePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the child that was not
    // found; lookups run top to bottom and stop at the first gap.
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dialogCard;
      LinearLayout dialogCard = ViewBindings.findChildViewById(rootView, id);
      if (dialogCard == null) {
        break missingId;
      }

      id = R.id.hourWheel;
      WheelView hourWheel = ViewBindings.findChildViewById(rootView, id);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.minuteWheel;
      WheelView minuteWheel = ViewBindings.findChildViewById(rootView, id);
      if (minuteWheel == null) {
        break missingId;
      }

      // The overlay is the root itself rather than something searched for among its descendants,
      // so it can never trigger the missing-id exit; the cast throws ClassCastException if the
      // bound view is not a FrameLayout.
      FrameLayout overlay = (FrameLayout) rootView;

      id = R.id.pickerTitle;
      TextView pickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickerTitle == null) {
        break missingId;
      }

      return new DialogClimateWheelTimePickerBinding((FrameLayout) rootView, cancelButton,
          confirmButton, dialogCard, hourWheel, minuteWheel, overlay, pickerTitle);
    }
    // Resolves the failing id to its resource name for the message; for example, a layout lacking
    // minuteWheel yields a message ending in id/minuteWheel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
