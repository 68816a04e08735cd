/*
 * Draws nothing itself; only onDraw's background, border and bitmap appear.
 */
package com.gardelin.lib.reactcanvas.draw

import android.graphics.Canvas
import android.graphics.Paint
import com.gardelin.lib.reactcanvas.DrawCell

class LayerDraw : CellDraw {
    override fun draw(cell: DrawCell, canvas: Canvas, paint: Paint) {
    }
}
