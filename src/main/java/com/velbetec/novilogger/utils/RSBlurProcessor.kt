/*
 * Blurs a copy of a bitmap, leaving the source untouched. The source is copied into an allocation,
 * run through the intrinsic blur, and copied into a new bitmap. blurAsync does the same on a new
 * thread and posts the result to the main looper.
 */
package com.velbetec.novilogger.utils

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

/**
 * Blurs bitmaps with RenderScript's intrinsic blur; the radius is clamped to its range 1..25.
 */
class RSBlurProcessor(private val rs: RenderScript) {

    fun blur(bitmap: Bitmap, radius: Float): Bitmap {
        // A new bitmap is made, so the input bitmap is never changed.
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val input = Allocation.createFromBitmap(rs, bitmap)
        // The output allocation uses the same type as the input, so the sizes match.
        val outAllocation = Allocation.createTyped(rs, input.type)
        ScriptIntrinsicBlur.create(rs, Element.U8_4(rs)).apply {
            // For example, 40 becomes 25 and 0.5 becomes 1.
            setRadius(radius.coerceIn(1f, 25f))
            setInput(input)
            forEach(outAllocation)
        }
        outAllocation.copyTo(output)
        return output
    }

    /** Blurs on a worker thread and hands the result to [callback] on the main thread. */
    fun blurAsync(bitmap: Bitmap, radius: Float, callback: (Bitmap) -> Unit) {
        // Every call starts its own thread.
        Thread {
            val result = blur(bitmap, radius)
            // The callback always runs on the main thread, so it may touch views.
            Handler(Looper.getMainLooper()).post { callback(result) }
        }.start()
    }
}
