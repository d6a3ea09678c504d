package norbevel.novi.sportsbook.models.novileague

import androidx.annotation.StringRes

/**
 * The column titles of the league totals.
 */
data class NovileagueTitleTotals(
    @StringRes val scoreTitle: Int,
    @StringRes val championTitle: Int,
    @StringRes val seasons: Int
)
