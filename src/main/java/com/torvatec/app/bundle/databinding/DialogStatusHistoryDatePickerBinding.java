/*
 * Binds the dialog_status_history_date_picker layout to typed fields for three WheelView columns
 * for year, month and day, plus a card, a title, and cancel and confirm buttons. The FrameLayout
 * root is also exposed as overlay. Inflating builds the tree and passes its root to bind, which
 * resolves each child id in a fixed sequence, takes the root as the overlay without a lookup, and
 * then calls the private constructor. A missing child ends the process with a NullPointerException
 * naming the first absent id.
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

public final class DialogStatusHistoryDatePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * The three wheels are separate fields with no link between them in this class, so keeping their
   * combined values consistent is up to the caller.
   */
  @NonNull
  public final WheelView dayWheel;

  @NonNull
  public final LinearLayout dialogCard;

  @NonNull
  public final WheelView monthWheel;

  /**
   * Refers to the same FrameLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final TextView pickerTitle;

  @NonNull
  public final WheelView yearWheel;

  /**
   * Parameters follow alphabetical field order, not layout order, and dayWheel, monthWheel and
   * yearWheel share a type, so swapped arguments would still compile; bind is the only caller and
   * passes them in exactly this sequence.
   */
  private DialogStatusHistoryDatePickerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull WheelView dayWheel, @NonNull LinearLayout dialogCard,
      @NonNull WheelView monthWheel, @NonNull FrameLayout overlay,
      @NonNull TextView pickerTitle, @NonNull WheelView yearWheel) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.dayWheel = dayWheel;
    this.dialogCard = dialogCard;
    this.monthWheel = monthWheel;
    this.overlay = overlay;
    this.pickerTitle = pickerTitle;
    this.yearWheel = yearWheel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStatusHistoryDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned binding's root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatusHistoryDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root that bind needs even when a parent is given; the
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.dialog_status_history_date_picker, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStatusHistoryDatePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step first records the id and then looks it up, and a null result breaks out with id
    // naming that child. For example, a layout lacking dayWheel passes cancelButton and
    // confirmButton, breaks on dayWheel, and the message carries dayWheel's resource name.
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

      id = R.id.dayWheel;
      WheelView dayWheel = ViewBindings.findChildViewById(rootView, id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.dialogCard;
      LinearLayout dialogCard = ViewBindings.findChildViewById(rootView, id);
      if (dialogCard == null) {
        break missingId;
      }

      id = R.id.monthWheel;
      WheelView monthWheel = ViewBindings.findChildViewById(rootView, id);
      if (monthWheel == null) {
        break missingId;
      }

      // The overlay is the root itself, so it is never missing; the cast throws ClassCastException
      // for a root that is not a FrameLayout.
      FrameLayout overlay = (FrameLayout) rootView;

      id = R.id.pickerTitle;
      TextView pickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickerTitle == null) {
        break missingId;
      }

      id = R.id.yearWheel;
      WheelView yearWheel = ViewBindings.findChildViewById(rootView, id);
      if (yearWheel == null) {
        break missingId;
      }

      // Reached only when all seven lookups have succeeded.
      return new DialogStatusHistoryDatePickerBinding((FrameLayout) rootView, cancelButton,
          confirmButton, dayWheel, dialogCard, monthWheel, overlay, pickerTitle, yearWheel);
    }
    // Converts the integer id to the package:id/name form for the message; this is done only after
    // a failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
