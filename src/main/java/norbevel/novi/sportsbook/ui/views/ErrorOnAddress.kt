/*
 * Pop-up shown over a given view, with its single action button wired to run an optional callback
 * before closing. Dimming is applied in show, after the window exists, by rewriting the layout
 * parameters of the popup's root window.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.PopupWindow
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

/**
 * Centered pop-up that dims the screen behind it; its action button runs [closeAction] and dismisses it.
 */
class ErrorOnAddress(private val context: Context?, var closeAction: (() -> Unit)?=null) : PopupWindow(
    LayoutInflater.from(context).inflate(R.layout.address_error_pop_up, null, false),
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
) {

    init {
        // Because the popup is focusable and takes outside touches, a tap outside the window
        // dismisses it without calling closeAction.
        isOutsideTouchable = true
        isFocusable = true

        contentView.findViewById<Button>(R.id.actionBtn).setSafeOnClickListener {
            closeAction?.invoke()
            dismiss()
        }
    }

    /**
     * The root's layout params are WindowManager.LayoutParams only after showAtLocation has
     * attached it, so the dim settings must come after that call. A dimAmount of 0.5 darkens the
     * screen behind by half. A null context leaves wm null, which skips the update.
     */
    fun show(view: View) {
        showAtLocation(view, Gravity.CENTER, 0, 0)
        val rootView = contentView.rootView

        val wm = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        val layoutParams = rootView.layoutParams as WindowManager.LayoutParams
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        layoutParams.dimAmount = 0.5f
        wm?.updateViewLayout(rootView, layoutParams)
    }
}
