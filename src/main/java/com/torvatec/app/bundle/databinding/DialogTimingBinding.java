/*
 * Collects the views of the dialog_timing layout into one object under a CornerLinearLayout root:
 * a CornerTextView named submit, seven IosSwitch fields and two WheelView fields. inflate produces
 * the view tree and hands it to bind. bind finds the ten children in order and passes them to the
 * private constructor, or throws naming the first id that is absent. The fields are final, so a
 * binding always points at the same views.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerLinearLayout;
import com.base.corner.CornerTextView;
import com.torvatec.app.bundle.R;
import com.torvatec.app.bundle.view.IosSwitch;
import com.contrarywind.view.WheelView;

public final class DialogTimingBinding implements ViewBinding {
  /**
   * Typed as CornerLinearLayout because bind casts the root to that type, and getRoot returns it
   * with the same type.
   */
  @NonNull
  private final CornerLinearLayout rootView;

  @NonNull
  public final CornerTextView submit;

  /**
   * switch1 to switch7 map in order onto R.id.switch_1 to R.id.switch_7; the field names drop the
   * underscore of the ids.
   */
  @NonNull
  public final IosSwitch switch1;

  @NonNull
  public final IosSwitch switch2;

  @NonNull
  public final IosSwitch switch3;

  @NonNull
  public final IosSwitch switch4;

  @NonNull
  public final IosSwitch switch5;

  @NonNull
  public final IosSwitch switch6;

  @NonNull
  public final IosSwitch switch7;

  /**
   * wheelview1 and wheelview2 use their ids unchanged.
   */
  @NonNull
  public final WheelView wheelview1;

  @NonNull
  public final WheelView wheelview2;

  private DialogTimingBinding(@NonNull CornerLinearLayout rootView,
      @NonNull CornerTextView submit, @NonNull IosSwitch switch1, @NonNull IosSwitch switch2,
      @NonNull IosSwitch switch3, @NonNull IosSwitch switch4, @NonNull IosSwitch switch5,
      @NonNull IosSwitch switch6, @NonNull IosSwitch switch7, @NonNull WheelView wheelview1,
      @NonNull WheelView wheelview2) {
    this.rootView = rootView;
    this.submit = submit;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.switch3 = switch3;
    this.switch4 = switch4;
    this.switch5 = switch5;
    this.switch6 = switch6;
    this.switch7 = switch7;
    this.wheelview1 = wheelview1;
    this.wheelview2 = wheelview2;
  }

  @Override
  @NonNull
  public CornerLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller decides where getRoot ends up.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_timing, parent, false);
    // If attachToParent is true with a null parent, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block to the code after it. Only a full set
    // of ten views reaches the return inside.
    missingId: {
      id = R.id.submit;
      CornerTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.switch_1;
      IosSwitch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switch_2;
      IosSwitch switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.switch_3;
      IosSwitch switch3 = ViewBindings.findChildViewById(rootView, id);
      if (switch3 == null) {
        break missingId;
      }

      id = R.id.switch_4;
      IosSwitch switch4 = ViewBindings.findChildViewById(rootView, id);
      if (switch4 == null) {
        break missingId;
      }

      id = R.id.switch_5;
      IosSwitch switch5 = ViewBindings.findChildViewById(rootView, id);
      if (switch5 == null) {
        break missingId;
      }

      id = R.id.switch_6;
      IosSwitch switch6 = ViewBindings.findChildViewById(rootView, id);
      if (switch6 == null) {
        break missingId;
      }

      id = R.id.switch_7;
      IosSwitch switch7 = ViewBindings.findChildViewById(rootView, id);
      if (switch7 == null) {
        break missingId;
      }

      id = R.id.wheelview1;
      WheelView wheelview1 = ViewBindings.findChildViewById(rootView, id);
      if (wheelview1 == null) {
        break missingId;
      }

      id = R.id.wheelview2;
      WheelView wheelview2 = ViewBindings.findChildViewById(rootView, id);
      if (wheelview2 == null) {
        break missingId;
      }

      return new DialogTimingBinding((CornerLinearLayout) rootView, submit, switch1, switch2,
          switch3, switch4, switch5, switch6, switch7, wheelview1, wheelview2);
    }
    // Example: a layout missing switch_4 passes submit and switch_1 to switch_3, then stops with
    // id equal to R.id.switch_4. The message names that resource, and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
