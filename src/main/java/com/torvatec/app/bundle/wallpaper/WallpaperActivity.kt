package com.torvatec.app.bundle.wallpaper

import android.content.Context
import android.content.Intent

import com.luck.picture.lib.interfaces.OnResultCallbackListener

fun selectImage(context: Context, ratioX : Int , ratioY : Int, crop : Boolean , listener : OnResultCallbackListener<String>){
    // Must be stored before startActivity, because the started activity reads its settings from
    // imageConfig.
    imageConfig = ImgConfig(listener,ratioX,ratioY ,crop)
    context.startActivity(Intent(context, WallpaperActivity::class.java))
}

/**
 * A single global slot. A second selectImage call made before the first is used replaces the
 * earlier listener.
 */
var imageConfig : ImgConfig?=null
