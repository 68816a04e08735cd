/*
 * Wraps the dialog_haopin layout in a binding whose fields point at its close and heart images, a
 * title, a divider view, and the no and yes text views, all under a CornerFrameLayout root. Both
 * inflate overloads end in bind, which checks the six ids one after another and constructs the
 * binding only when every one is found. A missing id stops the process with a NullPointerException
 * that names it, and later ids are not checked.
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
import com.torvatec.app.bundle.R;

public final class DialogHaopinBinding implements ViewBinding {
  @NonNull
  private final CornerFrameLayout rootView;

  @NonNull
  public final ImageView idDialogClose;

  /**
   * Typed as plain View, so only View methods are available without a cast, and the lookup accepts
   * any widget class for this id.
   */
  @NonNull
  public final View idDialogLine;

  @NonNull
  public final TextView idDialogTitle;

  @NonNull
  public final ImageView idHeart;

  /**
   * no and yes are independent TextViews; the binding attaches no listeners, so callers wire both.
   */
  @NonNull
  public final TextView no;

  @NonNull
  public final TextView yes;

  /**
   * Stores references only and performs no checks itself; bind reaches it solely after all six
   * views are non-null.
   */
  private DialogHaopinBinding(@NonNull CornerFrameLayout rootView, @NonNull ImageView idDialogClose,
      @NonNull View idDialogLine, @NonNull TextView idDialogTitle, @NonNull ImageView idHeart,
      @NonNull TextView no, @NonNull TextView yes) {
    this.rootView = rootView;
    this.idDialogClose = idDialogClose;
    this.idDialogLine = idDialogLine;
    this.idDialogTitle = idDialogTitle;
    this.idHeart = idHeart;
    this.no = no;
    this.yes = yes;
  }

  @Override
  @NonNull
  public CornerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHaopinBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHaopinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the layout's own root; attaching
    // happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_haopin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHaopinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single error exit: id always holds the id of the lookup in
    // progress, so after a break it identifies the missing child. For instance, if id_heart is
    // absent, the first three lookups pass, the fourth breaks, and the message names id_heart.
    missingId: {
      id = R.id.id_dialog_close;
      ImageView idDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (idDialogClose == null) {
        break missingId;
      }

      id = R.id.id_dialog_line;
      View idDialogLine = ViewBindings.findChildViewById(rootView, id);
      if (idDialogLine == null) {
        break missingId;
      }

      id = R.id.id_dialog_title;
      TextView idDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (idDialogTitle == null) {
        break missingId;
      }

      id = R.id.id_heart;
      ImageView idHeart = ViewBindings.findChildViewById(rootView, id);
      if (idHeart == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a view whose root is not a
      // CornerFrameLayout.
      return new DialogHaopinBinding((CornerFrameLayout) rootView, idDialogClose, idDialogLine,
          idDialogTitle, idHeart, no, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
