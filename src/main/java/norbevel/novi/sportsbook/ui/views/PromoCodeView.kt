/*
 * Shows a promo-code badge inflated from view_promo_code; every constructor starts it hidden, and
 * it appears only once hasPromoCode is set to true.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.sportsbook.R

class PromoCodeView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_promo_code, this, true)
        visibility = View.GONE
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_promo_code, this, true)
        visibility = View.GONE
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_promo_code, this, true)
        visibility = View.GONE
    }

    var hasPromoCode: Boolean = false
        set(value) {
            field = value
            if (value) {
                visibility = View.VISIBLE
                // Showing the badge also restores the promo image to full opacity; hiding it
                // leaves the image alpha as it was.
                findViewById<ImageView>(R.id.imgPromo).alpha = 1f
            } else {
                visibility = View.GONE
            }
        }
}
