/*
 * Computes, once at construction, three Android view visibilities from the leg's index and the
 * total number of legs.
 */
package norbevel.novi.sportsbook.models.betslip

import android.view.View

/**
 * One leg of a bet builder on the bet slip receipt, drawn as a step of a vertical sequence: the
 * first step has no leading line and the last one no trailing line.
 */
data class BetSlipReceiptBetBuilderItem(
    val betTitle: String?,
    val betResult: String?,
    val itemsSize: Int?,
    val currentItemIndex: Int?
) {
    /**
     * For 3 legs, index 2 gives INVISIBLE; a single leg stays VISIBLE because the size must exceed
     * 1.
     */
    val stepSequenceVisibility: Int =
        if (currentItemIndex == itemsSize?.minus(1) && (itemsSize ?: 0) > 1) View.INVISIBLE else View.VISIBLE

    /**
     * When the index and size are both null, the comparison null == null holds and this gives
     * VISIBLE.
     */
    val stepSequencePadding: Int = if (currentItemIndex == itemsSize?.minus(1)) View.VISIBLE else View.GONE

    val visibilityOfFirstView: Int = if (currentItemIndex == 0) View.INVISIBLE else View.VISIBLE
}
