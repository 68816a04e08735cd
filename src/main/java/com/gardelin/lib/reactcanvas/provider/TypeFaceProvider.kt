package com.gardelin.lib.reactcanvas.provider

import android.graphics.Typeface

// todo 可在此处对字体做入缓存处理
object TypeFaceProvider {

    /**
     * The value is used as a font file path. Nothing is cached, so each call loads the file again.
     */
    fun get(value: String): Typeface {
        //todo 先支持我们给的字体
        return Typeface.createFromFile(value)
    }
}
