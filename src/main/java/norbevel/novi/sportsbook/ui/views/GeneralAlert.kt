/*
 * Shows a centred, full-width popup alert with an optional title, message, icon and background,
 * and one button that runs closeAction and then dismisses. The constructor inflates the layout,
 * and init fills each part or hides it. show attaches the popup to the window of the given view
 * and then dims the content behind it.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class GeneralAlert(
    private val context: Context?,
    private val title: String? = null,
    private val message: String? = null,
    @DrawableRes private val background: Int? = null,
    @DrawableRes private val imgResource: Int? = null,
    private val btnText: String? = null,
    var closeAction: (() -> Unit)? = null
) : PopupWindow(LayoutInflater.from(context).inflate(R.layout.general_ui_alert, null, false), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    init {
        // Outside taps dismiss the popup, and being focusable lets it take key input such as back.
        isOutsideTouchable = true
        isFocusable = true
        contentView.findViewById<Button>(R.id.actionBtn).setSafeOnClickListener {
            // closeAction is read at click time, so it may be assigned after construction.
            closeAction?.invoke()
            dismiss()
        }
        // Without btnText the button falls back to a string resource.
        contentView.findViewById<Button>(R.id.actionBtn).text = btnText ?: context?.getText(R.string.forgot_pass_btn_successful)
        background?.let { contentView.findViewById<ConstraintLayout>(R.id.parentLayout).setBackgroundResource(it) }
        imgResource?.let { contentView.findViewById<ImageView>(R.id.icon).setBackgroundResource(it) }
        if (title != null) {
            contentView.findViewById<TextView>(R.id.title).text = title
        }else{
            contentView.findViewById<TextView>(R.id.title).visibility = View.GONE
        }

        message?.let { contentView.findViewById<TextView>(R.id.message).text = it } ?: run {
            contentView.findViewById<TextView>(R.id.message).visibility = View.GONE
        }
    }

    fun show(parent: View) {
        showAtLocation(parent, Gravity.CENTER, 0, 0)
        // The popup's root view only carries WindowManager.LayoutParams once showAtLocation has
        // added it to a window, so dimming has to come after showing.
        val container = contentView.rootView
        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        val p = container.layoutParams as WindowManager.LayoutParams
        p.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        p.dimAmount = 0.5f
        windowManager?.updateViewLayout(container, p)
    }
}
