/*
 * Derives visibility flags for the counter, counter-value and team parts of an extra-info odd view
 * from a nullable CouponExtraInfoBetView. Implementers supply the colours, the caption flag and
 * the info object. Each flag is VISIBLE only when its text is non-null and non-empty, otherwise
 * GONE.
 */
package norbevel.novi.sportsbook.ui.views

import android.view.View.GONE
import android.view.View.VISIBLE
import norbevel.novi.sportsbook.models.coupon.CouponExtraInfoBetView

/**
 * A view model for odd views showing extra bet info
 */
interface OddViewModelExtra {

    val hideCaption: Boolean
    val captionColor: Int
    val backgroundColor: Int
    val oddColor: Int

    val betItemExtraInfo: CouponExtraInfoBetView?

    val counterVisibility: Int
        get() = when(betItemExtraInfo?.counterCaption) {
                    null -> GONE
                    else -> {
                        // A null info object and an empty string both fall through to GONE.
                        if (!betItemExtraInfo?.counterCaption.isNullOrEmpty()) VISIBLE
                        else GONE
                    }
                 }

    val counterValueVisibility: Int
        get() = when (betItemExtraInfo?.counterValue) {
            null -> GONE
            else -> {
                if (!betItemExtraInfo?.counterValue.isNullOrEmpty()) VISIBLE
                else GONE
            }
        }

    val teamVisibility: Int
        get() = when (betItemExtraInfo?.teamCaption) {
            null -> GONE
            else -> {
                if (!betItemExtraInfo?.teamCaption.isNullOrEmpty()) VISIBLE
                else GONE
            }

        }
}
