/*
 * Coupon floating button with two layouts: expanded shows the count, text and close button, and
 * shrunk shows only the count. The host drives the form through onExpand and onShrink and the
 * count through onTextChanged. The close button calls the clear callback.
 */
package norbevel.novi.sportsbook.ui.views.fab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import norbevel.novi.sportsbook.databinding.CouponFabLayoutBinding
import norbevel.novi.sportsbook.utils.interfaces.CouponFabInterface
import java.lang.ref.WeakReference

/**
 * The coupon button of the pre-live page: shows how many leagues are picked, extended with its
 * text or shrunk to the count, and clears the picks from its close button.
 */
class CouponFab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CouponFabInterface {

    var binding: CouponFabLayoutBinding? = CouponFabLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Held weakly, so the caller must keep a strong reference to the lambda or a tap does nothing.
     */
    private var clearCallBack: WeakReference<(Unit) -> Unit>? = null
    /**
     * Starts true, so isExtended reports expanded until onShrink runs.
     */
    private var extended = true

    init {
        // The callback takes Unit, so it is invoked with Unit.
        binding?.closeButtonLayout?.setOnClickListener { clearCallBack?.get()?.invoke(Unit) }
    }

    fun setClearCallBack(callBack: WeakReference<(Unit) -> Unit>) {
        clearCallBack = callBack
    }

    override fun onExpand() {
        // The expanded and shrunk layouts are always set opposite, so only one form shows.
        extended = true
        binding?.countExpandedLayout?.visibility = View.VISIBLE
        binding?.couponText?.visibility = View.VISIBLE
        binding?.closeButtonLayout?.visibility = View.VISIBLE
        binding?.countShrinkedLayout?.visibility = View.GONE
    }

    override fun onShrink() {
        extended = false
        binding?.countExpandedLayout?.visibility = View.GONE
        binding?.couponText?.visibility = View.GONE
        binding?.closeButtonLayout?.visibility = View.GONE
        binding?.countShrinkedLayout?.visibility = View.VISIBLE
    }

    override fun isExtended(): Boolean = extended

    /**
     * The parameter is a View visibility constant, not a boolean.
     */
    override fun onVisibilityChanged(isVisible: Int) {
        visibility = isVisible
    }

    /**
     * Shows the count on both forms; the button is shown only while something is picked.
     */
    override fun onTextChanged(number: Int?) {
        binding?.couponSize?.text = (number ?: 0).toString()
        binding?.couponSizeShrinked?.text = (number ?: 0).toString()
        // Example: null or 0 writes "0" to both counts and hides the button; 3 writes "3" and
        // shows it.
        onVisibilityChanged(if ((number ?: 0) > 0) View.VISIBLE else View.GONE)
    }
}
