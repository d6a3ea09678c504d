package norbevel.novi.sportsbook.models.userbets.closedbets

import java.util.Locale

import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItem

/**
 * Represents the data which should be binded with the footer section of a closed bet.
 *
 * @property betId             represents the id of the bet.
 * @property betDateTime       represents the date and time of user's bet.
 */
data class ClosedBetsFooterInfoBinderModel(
    val betId: Int?,
    val betDateTime: String
){
    /**
     * Date and time are both formatted with the device's default locale and joined with a comma
     * and a space, so the string changes with the user's language.
     */
    constructor(data: UserBetHistoryItem) : this(data.id, data.getPlacementDate(Locale.getDefault()) + ", "+data.getPlacementTime(Locale.getDefault()))
}
