/*
 * Carries one prelive event's id, caption and start time, and picks its row's background, text and
 * status color resources from isSpecialLeague.
 */
package norbevel.novi.sportsbook.models.local.prelive

import norbevel.novi.sportsbook.R

data class PreLiveEventModelItem(
        val betContextId: Int?,
        val caption: String?,
        val startTime: String?,
        val isSpecialLeague: Boolean = false) {

    /**
     * Colors are fixed at construction; special leagues get a transparent background and white
     * text.
     */
    val backgroundColor =
            when(isSpecialLeague) {
                false -> R.color.prelive_top_game
                else -> R.color.transparent
            }



    val txtColor =
            when(isSpecialLeague) {
                false -> R.color.colorPrimaryGreyDark
                else -> R.color.colorWhite
            }

    val txtStatusColor =
            when(isSpecialLeague) {
                false -> R.color.listGamePreLiveSubTextColor
                else -> R.color.colorWhite
            }
}
