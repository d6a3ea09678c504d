/*
 * Builds the bet info row for an open bet cell from the item's id and placement date. It writes
 * the row into the cell in place and returns the same pair for the next transform.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.live_page.openbets.EventOpenBetsBetInfoModel
import norbevel.novi.sportsbook.models.live_page.openbets.EventOpenBetsCell
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.toStringFormat
import java.util.Locale
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem

object BetInfoRowTransform  : (Pair<OpenBetItem, EventOpenBetsCell>) -> Pair<OpenBetItem, EventOpenBetsCell> {
    override fun invoke(pair :Pair<OpenBetItem, EventOpenBetsCell>): Pair<OpenBetItem, EventOpenBetsCell>  {
        val item = pair.first
        val cell = pair.second
        val id = item.id
        // The date is formatted with the device's default locale, and a null placement date gives
        // an empty placedOn. The stake reference is the id with a leading '#', so id 42 gives
        // "#42".
        cell.betInfoRow = EventOpenBetsBetInfoModel(
            betId = id,
            placedOn = item.placementDate?.toStringFormat(DateFormatType.longDateAndShortTimeSlash, Locale.getDefault()) ?: "",
            stakeRef = "#${item.id}"
        )
        return pair
    }
}
