/*
 * Holds one image request's settings: the result listener, the crop aspect ratio, and whether to
 * crop.
 */
package com.torvatec.app.bundle.wallpaper

import com.luck.picture.lib.interfaces.OnResultCallbackListener

data class ImgConfig(val listener : OnResultCallbackListener<String>, val ratioX : Int, val ratioY : Int, val crop : Boolean)
