package norbevel.novi.sportsbook.models.novileague

import androidx.annotation.StringRes

/**
 * Header of the scorer section of the league history and the period it covers.
 */
data class HistoryHeaderScorerModel(
    @StringRes val title: Int,
    val period: Int
)
