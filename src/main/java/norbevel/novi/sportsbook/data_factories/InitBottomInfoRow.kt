/*
 * Sets the bottom info of an open bet cell from its item, as the final step of a chain that passes
 * (item, cell) pairs along. The cell is changed in place and handed back as the same object, so
 * what earlier steps set on it stays.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.BetBottomInfoBinderModel
import norbevel.novi.sportsbook.models.userbets.BetBottomInfoConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.toStringFormat

import java.util.Locale

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem

//Construct bottom info
internal object InitBottomInfoRow : (Pair<OpenBetItem, OpenBetsCell>) -> OpenBetsCell {
    /**
     * This is the end of the chain: only the cell is returned, and the item is dropped.
     */
    override operator fun invoke(pair: Pair<OpenBetItem, OpenBetsCell>): OpenBetsCell {
        // The item is only read here; its placement date, id and push subscription flag are taken
        // as they are when this step runs.
        val (item, cell) = pair
        // A missing placement date shows as an empty text and a null betDate. The date is
        // formatted with the device's default locale at the moment of building.
        cell.bottomInfo = BetBottomInfoBinderModel(
            betBottomInfoConformer = BetBottomInfoConformer(
                dateIssued = item.placementDate?.toStringFormat(
                    DateFormatType.longDateAndShortTimeSlash,
                    Locale.getDefault()
                ) ?: "",
                placementUnixDate = item.placementDate?.time,
                idIssued = item.id,
                betNotificationEnabled = item.isPushNotificationSubscribed
            )
        )
        return cell
    }
}
