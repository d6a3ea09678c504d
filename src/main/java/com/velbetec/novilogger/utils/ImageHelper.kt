/*
 * Renders a view's current drawing into a new ARGB_8888 bitmap the same size as the view.
 */
package com.velbetec.novilogger.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object ImageHelper {

    /** Draws the view as it is laid out now into a new bitmap of its size (at least 1x1). */
    fun getBitmap(view: View): Bitmap {
        // A view not yet laid out has size 0, which createBitmap rejects, so each side is at least
        // 1.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
