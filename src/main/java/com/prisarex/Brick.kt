/*
 * Describes one brick: its text, encrypted render source, pricing, timing and link data, plus
 * helpers that turn a layout code into pixel sizes scaled by BrickManager.atom. The transient
 * bitmap is skipped by serializers such as Gson. Sizes depend on BrickManager.init having set
 * atom, since atom starts at 0 and every size or padding would then be 0.
 */
package com.prisarex

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Size

data class Brick(
        var id: Long,
        var title: String,
        var desc: String,
        var layout: Int, // 图标尺寸
        var css: String,
        var interval: Long,
        var reactVer: Int, // 指定本次发布使用的react 版本
        var tag: String?,
        var type: String?,
        var url: String?, // 跳转链接
        var editUrl: String?,// 小组件修改界面的url
        var platform: Int,
        var params: List<String>,
        var price: Int,
        var priceForVip: Int,
        @Transient var bitmap: Bitmap?,
        var addTime: Long,
        var previewData: HashMap<String, Any> = HashMap(),
        var updateTime: Long,
        /**
         * 加密后的 LocalFetchConfig json，用于客户端本地数据请求。
         */
        var localFetchConfig: String?
) {

    /**
     * Places the size from the layout code at the origin, so an unknown layout yields an empty 0x0
     * rect.
     */
    fun getRect(): Rect {
        val point = getRect(layout)
        return Rect(0, 0, point.width, point.height)
    }

    companion object {
        /**
         * Layout codes 22, 42 and 44 map to fixed base sizes times atom. For example, with atom
         * 2.0 layout 42 gives 676x316 and layout 22 gives 316x316; any other code gives 0x0.
         */
        fun getRect(layout: Int): Size {
            val atom = BrickManager.atom
            val width: Int
            val height: Int
            when (layout) {
                22 -> {
                    width = (158 * atom).toInt()
                    height = width
                }
                42 -> {
                    width = (338 * atom).toInt()
                    height = (158 * atom).toInt()
                }
                44 -> {
                    width = (338 * atom).toInt()
                    height = (354 * atom).toInt()
                }
                else -> {
                    width = 0
                    height = 0
                }
            }
            return Size(width, height)
        }

        /**
         * With atom 3.0 this gives 114 pixels; toInt truncates any fraction.
         */
        fun getVPadding(): Int {
            return (38 * BrickManager.atom).toInt();
        }

        fun getHPadding(): Int {
            return (22 * BrickManager.atom).toInt()
        }
    }
}
