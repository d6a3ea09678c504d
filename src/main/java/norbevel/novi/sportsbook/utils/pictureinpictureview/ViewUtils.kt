/*
 * View helpers. One detaches a view from its parent and logs any exception instead of throwing.
 * The other copies a view's current pixels into a bitmap and hands it to a callback, or hands null
 * on failure.
 */
package norbevel.novi.sportsbook.utils.pictureinpictureview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.graphics.createBitmap

fun View.removeFromParent() {
    try {
        (parent as? ViewGroup)?.removeView(this)
    } catch (e: java.lang.Exception) {
        Log.e("ViewUtils", "View.removeFromParent", e)
    }
}

fun View.getScreenShot(window: Window?, callback: (bitmap: Bitmap?) -> Unit) {
    // A null window returns without ever calling callback; a zero-size view gets null at once.
    window ?: return
    if (width == 0 || height == 0) return callback(null)

    val bitmap = createBitmap(width, height)
    val location = IntArray(2)
    // The window-relative position sets the copy rectangle: a 1080 x 608 view at (0, 200) copies
    // Rect(0, 200, 1080, 808).
    getLocationInWindow(location)
    try {
        // From O, PixelCopy reads the window's rendered surface and reports on the main thread;
        // earlier versions draw the view into the bitmap at once.
        if (SDK_INT >= Build.VERSION_CODES.O) {
            PixelCopy.request(
                    window,
                    Rect(
                            location[0],
                            location[1],
                            location[0] + width,
                            location[1] + height
                    ),
                    bitmap,
                    {
                        when (it) {
                            PixelCopy.SUCCESS -> {
                                callback.invoke(bitmap)
                            }
                            else -> callback.invoke(null)
                        }
                    },
                    Handler(Looper.getMainLooper())
            )
        } else {
            val canvas = Canvas(bitmap)
            draw(canvas)
            callback.invoke(bitmap)
        }
    } catch (e: java.lang.Exception) {
        Log.e("PictureInPictureView", "getScreenshotFromView", e)
        callback.invoke(null)
    }
}
