/*
 * Creates corner-capable image views stretched to their bounds with FIT_XY, then loads the bean's
 * URL into them through Glide with a cross-fade. The image is cleared instead when the URL is
 * empty or when the view's context chain reaches a destroyed Activity.
 */
package com.base.reactview.tagprocessor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.base.corner.CornerImageView;
import com.base.reactview.ReactBean;
import com.base.reactview.ReactView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class ImageTagProcessor implements TagProcessor<CornerImageView> {

    @Override
    public CornerImageView generateView(ReactView parent, Context context, ReactBean bean) {
        CornerImageView imageView = new CornerImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void updateView(CornerImageView v, ReactView parent, ReactBean bean) {
        // An empty URL sets the view to INVISIBLE, so it still takes its layout space.
        if (TextUtils.isEmpty(bean.url)) {
            v.setVisibility(View.INVISIBLE);
        }
        Context context = v.getContext();
        // The load is skipped for a destroyed Activity, where Glide.with would throw.
        if (TextUtils.isEmpty(bean.url) || !isLegalContext(context)) {
            v.setImageBitmap(null);
        } else {
            Glide.with(context)
                    .load(bean.url)
                    .transition(new DrawableTransitionOptions()
                            .crossFade())
                    .into(v);
        }
    }

    /**
     * Unwraps ContextWrapper base contexts until it reaches one that is not a wrapper. It returns
     * false for null or for any destroyed Activity along the way, and true otherwise.
     */
    private static boolean isLegalContext(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return false;
        }
        if (context instanceof ContextWrapper) {
            return isLegalContext(((ContextWrapper) context).getBaseContext());
        }
        return true;
    }
}
