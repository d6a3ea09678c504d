/*
 * Card data for a collapsed bet, with a derived text colour.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

import norbevel.novi.sportsbook.R

/**
 * The summary card shown in place of the legs of a collapsed accumulator or bet builder; a
 * suspended bet greys it like its other rows.
 */
data class BetSummaryModel(
    val items: List<BetSummaryItemModel>,
    val isCompact: Boolean = false,
    val isSuspended: Boolean = false
) {
    /**
     * This is a body property, so equals ignores it. copy reruns the constructor, which recomputes
     * it from isSuspended.
     */
    val textColor: Int = if (isSuspended) R.color.colorGreyHint else R.color.colorPrimaryGreyDark
}
