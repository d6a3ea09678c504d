package io.github.douglasjunior.androidSimpleTooltip

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.IdRes
import kotlin.math.roundToInt

/**
 * Stand-in for the android-simple-tooltip library, which is not served here.
 *
 * Shows the given content view (which already holds the text, in the view with the given id) in a
 * PopupWindow beside the anchor view, on the side that [Builder.gravity] names and [Builder.margin]
 * pixels away, optionally with a small arrow pointing at the anchor. A touch outside dismisses it.
 */
class SimpleTooltip private constructor(builder: Builder) {

    private val anchor: View = requireNotNull(builder.anchorView) { "SimpleTooltip needs an anchor view" }
    private val content: View = requireNotNull(builder.contentView) { "SimpleTooltip needs a content view" }
    private val gravity = builder.gravity
    private val margin = builder.margin.roundToInt()
    private val dimBehind = !builder.transparentOverlay
    private val onDismissListener = builder.onDismissListener
    private val popup: PopupWindow

    init {
        val body = if (builder.showArrow) withArrow(builder.context, content) else content
        popup = PopupWindow(body, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            isFocusable = builder.focusable
            // Here a touch outside always dismisses the tooltip; the library's builder has a
            // setting to turn that off.
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Here, animated only plays the platform dialog transition as the popup opens and
            // closes. In the library, animated keeps the tooltip moving back and forth toward the
            // anchor for as long as it is shown.
            animationStyle = if (builder.animated) android.R.style.Animation_Dialog else 0
            setOnDismissListener { onDismissListener?.onDismiss(this@SimpleTooltip) }
        }
    }

    fun show() {
        if (popup.isShowing || anchor.windowToken == null) return
        val body = popup.contentView
        body.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val width = body.measuredWidth
        val height = body.measuredHeight
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val (x, y) = when (gravity) {
            Gravity.TOP -> location[0] + (anchor.width - width) / 2 to location[1] - height - margin
            Gravity.BOTTOM -> location[0] + (anchor.width - width) / 2 to location[1] + anchor.height + margin
            Gravity.START, Gravity.LEFT -> location[0] - width - margin to location[1] + (anchor.height - height) / 2
            Gravity.END, Gravity.RIGHT -> location[0] + anchor.width + margin to location[1] + (anchor.height - height) / 2
            else -> location[0] + (anchor.width - width) / 2 to location[1] + (anchor.height - height) / 2
        }
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x.coerceAtLeast(0), y.coerceAtLeast(0))
        if (dimBehind) dimBehindPopup()
    }

    fun dismiss() {
        popup.dismiss()
    }

    /** Without a transparent overlay the screen behind the tooltip is darkened. */
    private fun dimBehindPopup() {
        val root = popup.contentView.rootView
        val params = root.layoutParams as? WindowManager.LayoutParams ?: return
        // The library darkens the screen by laying an overlay view over it, leaving the anchor
        // highlighted. Here the whole window behind the popup is dimmed, anchor included.
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        params.dimAmount = 0.5f
        val windowManager = anchor.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.updateViewLayout(root, params)
    }

    /** Puts a small triangle on the side of the content that faces the anchor. */
    private fun withArrow(context: Context, content: View): View {
        val side = gravity
        val vertical = side == Gravity.TOP || side == Gravity.BOTTOM
        val arrowFirst = side == Gravity.BOTTOM || side == Gravity.END || side == Gravity.RIGHT
        // The arrow here is a text character in the TextView's default size and colour. The
        // library draws its arrow as a drawable.
        val arrow = TextView(context).apply {
            text = when (side) {
                Gravity.TOP -> "\u25BC"
                Gravity.BOTTOM -> "\u25B2"
                Gravity.START, Gravity.LEFT -> "\u25B6"
                else -> "\u25C0"
            }
            this.gravity = Gravity.CENTER
        }
        return LinearLayout(context).apply {
            orientation = if (vertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
            this.gravity = Gravity.CENTER
            if (arrowFirst) addView(arrow)
            addView(content)
            if (!arrowFirst) addView(arrow)
        }
    }

    fun interface OnDismissListener {
        fun onDismiss(tooltip: SimpleTooltip)
    }

    class Builder(internal val context: Context) {
        internal var anchorView: View? = null
        internal var contentView: View? = null
        internal var gravity = Gravity.BOTTOM
        internal var animated = false
        internal var margin = 0f
        internal var showArrow = true
        internal var transparentOverlay = true
        internal var focusable = false
        internal var onDismissListener: OnDismissListener? = null

        fun anchorView(view: View?) = apply { anchorView = view }

        /**
         * The view to show. [textViewId] names the TextView inside it that holds the text; the
         * callers fill that text themselves, so the view is shown as it is.
         */
        fun contentView(view: View?, @IdRes textViewId: Int) = apply { contentView = view }

        fun gravity(gravity: Int) = apply { this.gravity = gravity }

        fun animated(animated: Boolean) = apply { this.animated = animated }

        /** Gap between anchor and tooltip, in pixels. */
        fun margin(margin: Float) = apply { this.margin = margin }

        fun showArrow(showArrow: Boolean) = apply { this.showArrow = showArrow }

        fun transparentOverlay(transparentOverlay: Boolean) = apply { this.transparentOverlay = transparentOverlay }

        fun focusable(focusable: Boolean) = apply { this.focusable = focusable }

        fun onDismissListener(listener: OnDismissListener?) = apply { onDismissListener = listener }

        fun build() = SimpleTooltip(this)
    }
}
