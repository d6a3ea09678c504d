package norbevel.novi.sportsbook.models.novileague

import androidx.annotation.StringRes

/**
 * Plain header above the player's challenge answers in the league history.
 */
data class HistoryPlainHeader(@StringRes val title: Int)
