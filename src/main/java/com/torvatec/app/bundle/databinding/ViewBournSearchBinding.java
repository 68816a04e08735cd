/*
 * Binds the view_bourn_search layout, whose root is a CornerLinearLayout, to typed fields for a
 * cancel TextView, a RecyclerView and a CornerEditText. inflate builds the tree and calls bind.
 * bind looks up the three children in order and returns the binding only if all are present. The
 * first absent id ends binding with a NullPointerException that carries its resource name. getRoot
 * returns the same root object that was passed to bind.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerEditText;
import com.base.corner.CornerLinearLayout;
import com.torvatec.app.bundle.R;

public final class ViewBournSearchBinding implements ViewBinding {
  @NonNull
  private final CornerLinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CornerEditText searchTxt;

  private ViewBournSearchBinding(@NonNull CornerLinearLayout rootView, @NonNull TextView cancel,
      @NonNull RecyclerView recycler, @NonNull CornerEditText searchTxt) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.recycler = recycler;
    this.searchTxt = searchTxt;
  }

  @Override
  @NonNull
  public CornerLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBournSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBournSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and attaching is done explicitly afterwards. A null parent
    // combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_bourn_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBournSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Before each lookup, id is set to the view being sought, so a break leaves it pointing at the
    // failing one. For example, if cancel and recycler resolve but search_txt does not, the
    // exception names search_txt.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The order of these lookups decides which missing view is reported when more than one is
      // absent.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search_txt;
      CornerEditText searchTxt = ViewBindings.findChildViewById(rootView, id);
      if (searchTxt == null) {
        break missingId;
      }

      // Only reached when all three views exist. The unchecked cast requires the layout's root to
      // be a CornerLinearLayout.
      return new ViewBournSearchBinding((CornerLinearLayout) rootView, cancel, recycler, searchTxt);
    }
    // Failure path only: the numeric id is turned into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
