/*
 * Builds the boost message list for a bet slip from the accumulator's bonus projection. At most
 * one message is returned. The list is empty when hideMessage is set, when the user is known to be
 * unauthenticated, or when no accumulator has a projection.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.betslip.BetSlipBoostMessage
import kotlin.math.roundToInt
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipModel

internal class BetSlipDataFactoryHandleExtraMessages(private val hideMessage: Boolean) :
    (BetSlipModel) -> List<BetSlipBoostMessage> {

    override fun invoke(data: BetSlipModel): List<BetSlipBoostMessage> {
        val messages = arrayListOf<BetSlipBoostMessage>()
        val isAuthenticated =
            NoviAccountStorage.shared.userSession?.isAuthenticated

        // A null session or null flag is not false, so the message still shows when authentication
        // is unknown.
        if (isAuthenticated != false && !hideMessage) {
            data.selections?.multiplesItems?.firstOrNull { item ->
                item.userBetTypeSysname == "ACCUMULATOR"
            }?.bonusProjection?.let { projection ->
                ((projection.bonusFactor ?: 0.0) - 1).times(100).let {
                    messages.add(
                        BetSlipBoostMessage(
                            R.drawable.ic_promo_box, R.color.red, R.string.betslip_boost_add,
                            projection.minimumPriceText, "${it.roundToInt()} %"
                        )
                    )
                }
            }

        }

        return messages
    }
}
