/*
 * Turns the activity_more_setting layout into typed references to six of its descendant views,
 * with a ScrollView as the root. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated tree to bind. Both inflate paths end in bind, which looks
 * up each view by id and only then builds the object through the private constructor. The
 * resulting fields are final, so a binding keeps pointing at the same views for its whole life.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerLinearLayout;
import com.torvatec.app.bundle.R;
import com.torvatec.app.bundle.view.IosSwitch;

public final class ActivityMoreSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView emptyHint;

  @NonNull
  public final CornerLinearLayout forceLocalContainer;

  @NonNull
  public final LinearLayout forceLocalRow;

  @NonNull
  public final TextView forceLocalSubtitle;

  @NonNull
  public final IosSwitch forceLocalSwitch;

  @NonNull
  public final TextView forceLocalTitle;

  private ActivityMoreSettingBinding(@NonNull ScrollView rootView, @NonNull TextView emptyHint,
      @NonNull CornerLinearLayout forceLocalContainer, @NonNull LinearLayout forceLocalRow,
      @NonNull TextView forceLocalSubtitle, @NonNull IosSwitch forceLocalSwitch,
      @NonNull TextView forceLocalTitle) {
    this.rootView = rootView;
    this.emptyHint = emptyHint;
    this.forceLocalContainer = forceLocalContainer;
    this.forceLocalRow = forceLocalRow;
    this.forceLocalSubtitle = forceLocalSubtitle;
    this.forceLocalSwitch = forceLocalSwitch;
    this.forceLocalTitle = forceLocalTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater has nothing to build layout params from and the layout_
    // attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the parent only supplies layout params, and attaching is done
    // separately below; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_more_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id before searching, so a break out of this block leaves id naming
    // the first view not found, in the order listed here; the constructor runs only when all six
    // are present.
    missingId: {
      id = R.id.empty_hint;
      TextView emptyHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyHint == null) {
        break missingId;
      }

      id = R.id.force_local_container;
      CornerLinearLayout forceLocalContainer = ViewBindings.findChildViewById(rootView, id);
      if (forceLocalContainer == null) {
        break missingId;
      }

      id = R.id.force_local_row;
      LinearLayout forceLocalRow = ViewBindings.findChildViewById(rootView, id);
      if (forceLocalRow == null) {
        break missingId;
      }

      id = R.id.force_local_subtitle;
      TextView forceLocalSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (forceLocalSubtitle == null) {
        break missingId;
      }

      id = R.id.force_local_switch;
      IosSwitch forceLocalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (forceLocalSwitch == null) {
        break missingId;
      }

      id = R.id.force_local_title;
      TextView forceLocalTitle = ViewBindings.findChildViewById(rootView, id);
      if (forceLocalTitle == null) {
        break missingId;
      }

      return new ActivityMoreSettingBinding((ScrollView) rootView, emptyHint, forceLocalContainer,
          forceLocalRow, forceLocalSubtitle, forceLocalSwitch, forceLocalTitle);
    }
    // For example, a layout without force_local_switch reaches here with id set to
    // R.id.force_local_switch, and the message ends with that resource name in
    // package:id/force_local_switch form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
