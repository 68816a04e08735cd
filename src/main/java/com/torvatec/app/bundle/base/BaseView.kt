/*
 * Wraps a view binding and context, exposes its root as the view, and calls update once during
 * construction.
 */
package com.torvatec.app.bundle.base

import android.content.Context
import android.view.View

import androidx.viewbinding.ViewBinding

/**
 * 基于 ViewBinding 的视图基类
 *
 */
abstract class BaseView<T:ViewBinding>(var viewBinding: T,var context: Context) {

    init {
        update()
    }

    abstract fun update()

    fun getView():View = viewBinding.root

    fun onDestroy() {

    }
}
