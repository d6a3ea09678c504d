/*
 * A FrameLayout that inflates layout_pip into itself in every constructor. Once init is called, it
 * sends clicks on its pipCloseButton child to a dismiss callback and touches on its
 * pipTouchOverlay child to a given listener. PipService creates it, sizes pipTouchOverlay and
 * calls init after the scale-down.
 */
package norbevel.novi.sportsbook.utils.pictureinpictureview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import norbevel.novi.sportsbook.R

@SuppressLint("ViewConstructor")
class TouchOverlayView : FrameLayout {

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.layout_pip, this)
    }

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs) {
        inflate(context, R.layout.layout_pip, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.layout_pip, this)
    }

    /**
     * Requires layout_pip to hold both ids; the dismiss callback receives the view passed in here,
     * not the clicked button.
     */
    fun init(
            view: View,
            onTouchListener: OnTouchListener,
            onDismiss: (view: View) -> Unit
    ) {
        setOnDismissListener(onDismiss, view)
        setOverlayOnTouchListener(onTouchListener)
    }

    private fun setOnDismissListener(onDismiss: (view: View) -> Unit, view: View) {
        findViewById<View>(R.id.pipCloseButton).setOnClickListener {
            onDismiss(view)
        }
    }

    private fun setOverlayOnTouchListener(onTouchListener: OnTouchListener) {
        findViewById<View>(R.id.pipTouchOverlay).setOnTouchListener(onTouchListener)
    }
}
