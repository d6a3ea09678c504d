package norbevel.novi.sportsbook.models.novileague

import androidx.annotation.StringRes

/**
 * Shown when a player has no league history or rank yet.
 */
data class EmptyHistoryRank(@StringRes val title: Int? = null)
