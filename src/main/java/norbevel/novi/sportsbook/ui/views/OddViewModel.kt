package norbevel.novi.sportsbook.ui.views

import android.view.View.GONE
import android.view.View.VISIBLE
import novi.norbevel.library.sportsbook.internal.models.BetItem

/**
 * Interface for oddview view model. The view model should inherit this
 * interface. Also defines some common following states, which can be
 * overriden by implementation, if needed
 */
interface OddViewModel {

    val captionColor: Int
    val backgroundColor: Int
    val oddColor: Int

    val betItem: BetItem?

    val hideCaption: Boolean

    /**
     * With no bet item this is false, so a missing item shows as disabled.
     */
    val isEnabled: Boolean
        get() = betItem?.isAvailable ?: false

    val captionVisibility: Int
        get() = if (hideCaption) GONE
        else {
            when(betItem?.caption) {
                null -> GONE
                else -> {
                    // This branch runs only when the caption is non-null, so the assertions rely
                    // on that check. An empty caption is hidden, the same as a missing one.
                    if (betItem!!.caption!!.isNotEmpty()) VISIBLE
                    else GONE
                }
            }
        }

    val priceVisibility: Int
        get() = when(val odd = betItem?.oddsText) {
            null -> GONE
            else -> {
                // The price shows only for a non-empty odds text on an available item. An
                // unavailable item hides its price even when text exists.
                if (odd.isNotEmpty() && betItem!!.isAvailable) VISIBLE
                else GONE
            }
        }

    /**
     * The lock appears only when availability is explicitly false. A null item shows neither the
     * lock nor the price.
     */
    val lockVisibility: Int
        get() = when(betItem?.isAvailable) {
            false -> VISIBLE
            else -> GONE
        }

    /**
     * Anything not known to be available, including a null item, is drawn at half opacity.
     */
    val alpha: Float
        get() = if (betItem?.isAvailable == true) 1f else 0.5f
}
