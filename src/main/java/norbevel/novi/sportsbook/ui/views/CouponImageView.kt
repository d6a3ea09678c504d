/*
 * Maps a three-way coupon selection onto the view's selected and activated flags, so a drawable
 * selector can pick one image per state.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The check box of a coupon row: selected shows as the selected drawable state, partial as the
 * activated one, unselected as neither.
 */
class CouponImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var state: CouponSelectionState = CouponSelectionState.UNSELECTED
        set(value) {
            field = value
            // The two flags are never both true, so a selector sees at most one of them;
            // UNSELECTED clears both.
            isSelected = value == CouponSelectionState.SELECTED
            isActivated = value == CouponSelectionState.PARTIAL
        }
}
