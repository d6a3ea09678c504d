package norbevel.novi.sportsbook.models.novileague

import androidx.annotation.StringRes

/**
 * Header of the best-player section of the league history.
 */
data class HistoryHeaderModel(@StringRes val title: Int)
