/*
 * Adapts PictureSelector's ImageEngine callbacks to Glide through one shared instance. Each method
 * checks the context with ActivityCompatHelper.assertValidRequest and returns early when the check
 * fails. Otherwise it builds a request from Glide.with(context), which ties the load to that
 * context's lifecycle.
 */
package com.base.framework.expand.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 * PictureSelector's image loading done by Glide. Requests for a finished or destroyed Activity
 * are dropped.
 */
public class GlideEngine implements ImageEngine {
    private static final GlideEngine INSTANCE = new GlideEngine();

    /**
     * Returns the one instance made when the class loads; the private constructor stops any other
     * from being created.
     */
    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }

    private GlideEngine() {
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        // override caps the decoded size at maxWidth by maxHeight pixels, so a large picture is
        // not decoded at full size for a small view.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        // asBitmap decodes a still frame, so an animated GIF cover shows its first frame and does
        // not play.
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    /**
     * Pause and resume act on every request of the context's request manager, and both skip an
     * invalid context just as the loads do.
     */
    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        Glide.with(context).resumeRequests();
    }
}
