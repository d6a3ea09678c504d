package norbevel.novi.sportsbook.models.novileague

import androidx.annotation.StringRes

/**
 * Plain header above the player's answers in the league history.
 */
data class HistoryHeaderModelPlain(@StringRes val title: Int)
