/*
 * Binds the activity_feed_back layout, a LinearLayout root with thirteen required children. They
 * are two EditText inputs, seven TextViews (including the type_ group, submit and text_count), two
 * LinearLayouts, a ScrollView and a Space, and each is exposed as a final field. inflate creates
 * the tree and defers to bind. bind looks up each child under the root in a fixed order and stops
 * at the first one not found, throwing NullPointerException with that id's resource name. When all
 * of them are found, the constructor stores them unchanged, and getRoot returns the root.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final EditText contact;

  @NonNull
  public final LinearLayout faqCard;

  @NonNull
  public final TextView intro;

  /**
   * notice is typed as android.widget.Space, which draws nothing and has no text or content to
   * set.
   */
  @NonNull
  public final Space notice;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView submit;

  @NonNull
  public final EditText text;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView typeData;

  @NonNull
  public final TextView typeSuggestion;

  @NonNull
  public final TextView typeUi;

  @NonNull
  public final TextView typeUsage;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each field is
   * non-null once the object exists.
   */
  private ActivityFeedBackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull EditText contact, @NonNull LinearLayout faqCard,
      @NonNull TextView intro, @NonNull Space notice, @NonNull ScrollView scroll,
      @NonNull TextView submit, @NonNull EditText text, @NonNull TextView textCount,
      @NonNull TextView typeData, @NonNull TextView typeSuggestion, @NonNull TextView typeUi,
      @NonNull TextView typeUsage) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.contact = contact;
    this.faqCard = faqCard;
    this.intro = intro;
    this.notice = notice;
    this.scroll = scroll;
    this.submit = submit;
    this.text = text;
    this.textCount = textCount;
    this.typeData = typeData;
    this.typeSuggestion = typeSuggestion;
    this.typeUi = typeUi;
    this.typeUsage = typeUsage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets inflation derive the root's layout params from
    // parent without adding it; addView below attaches when asked, which then needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so if both bottom_bar and contact are missing, the exception
      // names bottom_bar.
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.contact;
      EditText contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.faq_card;
      LinearLayout faqCard = ViewBindings.findChildViewById(rootView, id);
      if (faqCard == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.notice;
      Space notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // text and contact are both EditText; a view with id text of another class fails on the
      // assignment with ClassCastException rather than with the NullPointerException below.
      id = R.id.text;
      EditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.type_data;
      TextView typeData = ViewBindings.findChildViewById(rootView, id);
      if (typeData == null) {
        break missingId;
      }

      id = R.id.type_suggestion;
      TextView typeSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (typeSuggestion == null) {
        break missingId;
      }

      id = R.id.type_ui;
      TextView typeUi = ViewBindings.findChildViewById(rootView, id);
      if (typeUi == null) {
        break missingId;
      }

      id = R.id.type_usage;
      TextView typeUsage = ViewBindings.findChildViewById(rootView, id);
      if (typeUsage == null) {
        break missingId;
      }

      return new ActivityFeedBackBinding((LinearLayout) rootView, bottomBar, contact, faqCard,
          intro, notice, scroll, submit, text, textCount, typeData, typeSuggestion, typeUi,
          typeUsage);
    }
    // Reached only through a break, when id still holds the view that was not found;
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
