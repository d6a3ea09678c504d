/*
 * Extensions that turn color resource ids into tints and text colors, and swap a view for a
 * blurred copy of itself. blur takes a bitmap of this view from ImageHelper and blurs it with the
 * value 10f on an RSBlurProcessor built over a new RenderScript. It then sets the result as
 * targetView's background, shows targetView and hides this view; unblur reverses that swap.
 */
package com.velbetec.novilogger.extensions

import android.graphics.drawable.BitmapDrawable
import android.renderscript.RenderScript
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.velbetec.novilogger.utils.ImageHelper
import com.velbetec.novilogger.utils.RSBlurProcessor

/**
 * color is a resource id, not an ARGB value; SRC_IN keeps the image's alpha and replaces its
 * color.
 */
fun ImageView.setDrawableTintColor(color: Int) {
    setColorFilter(ContextCompat.getColor(context, color), android.graphics.PorterDuff.Mode.SRC_IN)
}

fun TextView.setCompatTextColor(color: Int) {
    setTextColor(ContextCompat.getColor(context, color))
}

fun View.blur(targetView: View, async: Boolean = true) {
    val rs = RenderScript.create(context)
    val blurProcessor = RSBlurProcessor(rs)

    if(async) {
        // In async mode the views swap only inside the callback, after the blur finishes.
        blurProcessor.blurAsync(ImageHelper.getBitmap(this), 10f) { bitmap ->
            targetView.background = BitmapDrawable(this.resources, bitmap)
            targetView.visibility = View.VISIBLE
            visibility = View.INVISIBLE
        }
    } else {
        ImageHelper.getBitmap(this).let { bitmap ->
            blurProcessor.blur(bitmap, 10f).let { blurBitmap ->
                targetView.background = BitmapDrawable(resources, blurBitmap)
                targetView.visibility = View.VISIBLE
                visibility = View.INVISIBLE
            }
        }
    }
}

fun View.unblur(targetView: View) {
    visibility = View.VISIBLE
    targetView.visibility = View.GONE
}
