/*
 * Wraps an optional title pair and message resource for the limits info box, adding fixed text
 * sizes and a message colour that do not depend on the data.
 */
package norbevel.novi.sportsbook.models.account_menu

import androidx.annotation.StringRes
import norbevel.novi.sportsbook.R

/**
 * The information box of the limits section: a title (a format resource and its argument) and a
 * message; without a title the box is not shown.
 */
data class InfoMessageViewModel(
    val pairInfoMessage: Pair<Int, String?>? = null,
    @StringRes val infoMessageText: Int? = null
) {
    val title: Pair<Int, String?>? get() = pairInfoMessage
    val infoMessage: Int? get() = infoMessageText
    /**
     * The box is hidden whenever the title pair is null, even if a message resource is set.
     */
    val isVisible: Boolean get() = pairInfoMessage != null

    val titleTextSize: Int
        get() = 12

    val infoMessageTextSize: Int
        get() = 11

    val infoMessageTextColor: Int
        get() = R.color.colorPrimaryGreyDark700opacity
}
