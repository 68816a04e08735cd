/*
 * Holds direct references to the twelve child views of the dialog_climate_menu layout and to its
 * LinearLayout root, so callers read fields instead of searching the tree themselves. Either
 * inflate overload creates the view tree and hands its root to bind. bind resolves every id in a
 * fixed order, then either builds the instance through the private constructor or throws. All
 * fields are final, so a binding always reflects one inflated tree, and a new tree needs a new
 * call to bind or inflate.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;

public final class DialogClimateMenuBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reachable only through getRoot, which returns it
   * as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customConfirmButton;

  @NonNull
  public final TextView customDayLabel;

  @NonNull
  public final LinearLayout customTimeCard;

  @NonNull
  public final TextView customTimeChip;

  @NonNull
  public final LinearLayout customTimeRow;

  @NonNull
  public final TextView immediateButton;

  @NonNull
  public final TextView menuSubtitle;

  @NonNull
  public final TextView menuTitle;

  /**
   * Declared as a LinearLayout rather than a text widget, so it has no setText of its own;
   * anything shown inside it must be reached through its children.
   */
  @NonNull
  public final LinearLayout quick30Button;

  @NonNull
  public final LinearLayout quick60Button;

  @NonNull
  public final LinearLayout quickTimeCard;

  @NonNull
  public final TextView stopButton;

  private DialogClimateMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customConfirmButton, @NonNull TextView customDayLabel,
      @NonNull LinearLayout customTimeCard, @NonNull TextView customTimeChip,
      @NonNull LinearLayout customTimeRow, @NonNull TextView immediateButton,
      @NonNull TextView menuSubtitle, @NonNull TextView menuTitle,
      @NonNull LinearLayout quick30Button, @NonNull LinearLayout quick60Button,
      @NonNull LinearLayout quickTimeCard, @NonNull TextView stopButton) {
    this.rootView = rootView;
    this.customConfirmButton = customConfirmButton;
    this.customDayLabel = customDayLabel;
    this.customTimeCard = customTimeCard;
    this.customTimeChip = customTimeChip;
    this.customTimeRow = customTimeRow;
    this.immediateButton = immediateButton;
    this.menuSubtitle = menuSubtitle;
    this.menuTitle = menuTitle;
    this.quick30Button = quick30Button;
    this.quick60Button = quick60Button;
    this.quickTimeCard = quickTimeCard;
    this.stopButton = stopButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClimateMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to be resolved against
    // and nothing is attached, so the caller must place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClimateMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; with true the inflater
    // would return the parent instead of the layout root that bind needs, so attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_climate_menu, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView is called on null
    // and a NullPointerException is thrown before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClimateMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a single failure exit: each step stores its id before searching, so
    // when a lookup returns null the break leaves id holding exactly the missing view's id.
    // Lookups run in the order shown and only the first gap is reported; if both menuTitle and
    // stopButton are absent, the error names menuTitle.
    missingId: {
      id = R.id.customConfirmButton;
      TextView customConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (customConfirmButton == null) {
        break missingId;
      }

      id = R.id.customDayLabel;
      TextView customDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (customDayLabel == null) {
        break missingId;
      }

      id = R.id.customTimeCard;
      LinearLayout customTimeCard = ViewBindings.findChildViewById(rootView, id);
      if (customTimeCard == null) {
        break missingId;
      }

      id = R.id.customTimeChip;
      TextView customTimeChip = ViewBindings.findChildViewById(rootView, id);
      if (customTimeChip == null) {
        break missingId;
      }

      id = R.id.customTimeRow;
      LinearLayout customTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (customTimeRow == null) {
        break missingId;
      }

      id = R.id.immediateButton;
      TextView immediateButton = ViewBindings.findChildViewById(rootView, id);
      if (immediateButton == null) {
        break missingId;
      }

      id = R.id.menuSubtitle;
      TextView menuSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (menuSubtitle == null) {
        break missingId;
      }

      id = R.id.menuTitle;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      id = R.id.quick30Button;
      LinearLayout quick30Button = ViewBindings.findChildViewById(rootView, id);
      if (quick30Button == null) {
        break missingId;
      }

      id = R.id.quick60Button;
      LinearLayout quick60Button = ViewBindings.findChildViewById(rootView, id);
      if (quick60Button == null) {
        break missingId;
      }

      id = R.id.quickTimeCard;
      LinearLayout quickTimeCard = ViewBindings.findChildViewById(rootView, id);
      if (quickTimeCard == null) {
        break missingId;
      }

      id = R.id.stopButton;
      TextView stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // view passed to bind is not a LinearLayout, such as the root of a different layout.
      return new DialogClimateMenuBinding((LinearLayout) rootView, customConfirmButton,
          customDayLabel, customTimeCard, customTimeChip, customTimeRow, immediateButton,
          menuSubtitle, menuTitle, quick30Button, quick60Button, quickTimeCard, stopButton);
    }
    // Turns the numeric id into its package:type/entry resource name so the exception message is
    // readable; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
