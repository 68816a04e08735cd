/*
 * Wraps the activity_user_info layout and exposes ten child views as final fields, from del and
 * faceImg through the four wrapper LinearLayouts. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks the children up one by one in field order and returns a
 * binding only when all ten exist and the root is a LinearLayout. A missing child aborts the whole
 * bind with a NullPointerException naming that child.
 */
package com.torvatec.app.bundle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.corner.CornerImageView;
import com.base.corner.CornerTextView;
import com.torvatec.app.bundle.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CornerTextView del;

  @NonNull
  public final CornerImageView faceImg;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView recommendCode;

  @NonNull
  public final TextView recommendFromCode;

  @NonNull
  public final ImageView recommendFromCodeArrow;

  @NonNull
  public final LinearLayout wrapperFace;

  @NonNull
  public final LinearLayout wrapperNick;

  @NonNull
  public final LinearLayout wrapperVRecommend;

  @NonNull
  public final LinearLayout wrapperVRecommendFrom;

  /**
   * Private. bind is the only caller, and it passes each view only after confirming it is
   * non-null.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull CornerTextView del,
      @NonNull CornerImageView faceImg, @NonNull TextView nickName,
      @NonNull TextView recommendCode, @NonNull TextView recommendFromCode,
      @NonNull ImageView recommendFromCodeArrow, @NonNull LinearLayout wrapperFace,
      @NonNull LinearLayout wrapperNick, @NonNull LinearLayout wrapperVRecommend,
      @NonNull LinearLayout wrapperVRecommendFrom) {
    this.rootView = rootView;
    this.del = del;
    this.faceImg = faceImg;
    this.nickName = nickName;
    this.recommendCode = recommendCode;
    this.recommendFromCode = recommendFromCode;
    this.recommendFromCodeArrow = recommendFromCodeArrow;
    this.wrapperFace = wrapperFace;
    this.wrapperNick = wrapperNick;
    this.wrapperVRecommend = wrapperVRecommend;
    this.wrapperVRecommendFrom = wrapperVRecommendFrom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the flag alone decides attachment. When attachToParent is true,
    // parent must be non-null or the addView call fails.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in the same order as the constructor parameters, and the first null jumps past
    // the return. For example, with recommend_code missing, del, faceImg and nickName are found
    // and then dropped, and id is left at R.id.recommend_code.
    missingId: {
      id = R.id.del;
      CornerTextView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.face_img;
      CornerImageView faceImg = ViewBindings.findChildViewById(rootView, id);
      if (faceImg == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.recommend_code;
      TextView recommendCode = ViewBindings.findChildViewById(rootView, id);
      if (recommendCode == null) {
        break missingId;
      }

      id = R.id.recommend_from_code;
      TextView recommendFromCode = ViewBindings.findChildViewById(rootView, id);
      if (recommendFromCode == null) {
        break missingId;
      }

      id = R.id.recommend_from_code_arrow;
      ImageView recommendFromCodeArrow = ViewBindings.findChildViewById(rootView, id);
      if (recommendFromCodeArrow == null) {
        break missingId;
      }

      id = R.id.wrapper_face;
      LinearLayout wrapperFace = ViewBindings.findChildViewById(rootView, id);
      if (wrapperFace == null) {
        break missingId;
      }

      id = R.id.wrapper_nick;
      LinearLayout wrapperNick = ViewBindings.findChildViewById(rootView, id);
      if (wrapperNick == null) {
        break missingId;
      }

      id = R.id.wrapper_v_recommend;
      LinearLayout wrapperVRecommend = ViewBindings.findChildViewById(rootView, id);
      if (wrapperVRecommend == null) {
        break missingId;
      }

      // This is the last of ten checks; reaching the return below means every field has a view.
      id = R.id.wrapper_v_recommend_from;
      LinearLayout wrapperVRecommendFrom = ViewBindings.findChildViewById(rootView, id);
      if (wrapperVRecommendFrom == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A different root type fails here
      // with ClassCastException, even though every child was found.
      return new ActivityUserInfoBinding((LinearLayout) rootView, del, faceImg, nickName,
          recommendCode, recommendFromCode, recommendFromCodeArrow, wrapperFace, wrapperNick,
          wrapperVRecommend, wrapperVRecommendFrom);
    }
    // Builds the message from the resource name of the failed id, so the exception tells which of
    // the ten children the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
