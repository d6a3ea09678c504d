/*
 * Holds one score pair and fixes its text colour once, when it is built, from the suspended flag.
 */
package norbevel.novi.sportsbook.models.live_page.openbets

import norbevel.novi.sportsbook.R

/**
 * One score row (a period or the full game) of a live open bet; a suspended bet greys its scores
 * like the rest of its row.
 */
data class OpenBetsScoreDefinitionViewModel(
    val scoreTeam1: String?,
    val scoreTeam2: String?,
    val isSuspended: Boolean?
) {
    /**
     * A null flag counts as not suspended.
     */
    val textColors: Int = if (isSuspended == true) R.color.colorGreyHint else R.color.colorPrimaryGreyDark
}
