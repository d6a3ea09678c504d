package norbevel.novi.sportsbook.utils.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import androidx.annotation.ColorInt
import androidx.compose.ui.unit.Dp

/**
 * Limits how many characters the field takes.
 */
fun EditText.maxLength(length: Int) {
    // This replaces every input filter the field had with this one, so any filter set earlier is
    // dropped.
    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
}

/**
 * Paints the drawable with the colour, keeping its shape; other drawable kinds are left as they are.
 */
fun Drawable.overrideColor(@ColorInt color: Int) {
    // A GradientDrawable gets a solid fill in place of any gradient colours it had. A
    // ShapeDrawable changes only its paint colour.
    when (this) {
        is GradientDrawable -> setColor(color)
        is ShapeDrawable -> paint.color = color
        is ColorDrawable -> this.color = color
    }
}

/**
 * Draws the view as it is laid out now into a new bitmap of its size.
 */
fun View.getViewScreenshot(): Bitmap {
    // Width and height are raised to at least 1 because createBitmap throws for a zero size, so a
    // view that is not laid out yet gives a blank 1x1 bitmap.
    val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}

/**
 * A short vibration that confirms an action (50 ms); nothing happens without a vibrator.
 */
@Suppress("DEPRECATION")
fun Context.actionVibrationFeedBack() {
    // A missing service, or one that is not a Vibrator, ends the call quietly.
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
    // From API 26 the effect-based call is used. Older devices fall back to the duration-only
    // call, which is the deprecated API the suppression covers.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        vibrator.vibrate(50)
    }
}

/**
 * Compose size in dp.
 */
val Int.dp: Dp
    get() = Dp(toFloat())
