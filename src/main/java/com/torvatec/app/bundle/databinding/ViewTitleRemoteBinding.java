/*
 * Binds the remote title layout, a question view and a SegmentView, to typed fields. inflate
 * builds the tree from the layout and bind finds both children by id in that order, so a layout
 * missing both reports only question_view.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvatec.app.bundle.R;
import com.torvatec.app.bundle.widget.SegmentView;

public final class ViewTitleRemoteBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout questionView;

  public final SegmentView segment;

  private ViewTitleRemoteBinding(LinearLayout rootView, LinearLayout questionView,
      SegmentView segment) {
    this.rootView = rootView;
    this.questionView = questionView;
    this.segment = segment;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewTitleRemoteBinding inflate(LayoutInflater inflater) {
    // Creates the view without a parent, so the root keeps no parent layout params.
    return inflate(inflater, null, false);
  }

  public static ViewTitleRemoteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is always done by the later addView call, never by the inflater; a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_title_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewTitleRemoteBinding bind(View rootView) {
    // Last id searched; the error path uses it to name the missing child.
    int id;
    missingId: {
      id = R.id.question_view;
      LinearLayout questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.segment;
      // The SegmentView type comes from the field's declared type; the layout must put a
      // SegmentView under this id.
      SegmentView segment = ViewBindings.findChildViewById(rootView, id);
      if (segment == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewTitleRemoteBinding((LinearLayout) rootView, questionView, segment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
