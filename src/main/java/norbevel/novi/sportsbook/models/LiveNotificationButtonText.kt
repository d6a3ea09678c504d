package norbevel.novi.sportsbook.models

import androidx.annotation.StringRes

/**
 * The button closing the live notifications sheet.
 */
data class LiveNotificationButtonText(@StringRes val text: Int)
