/*
 * Turns the first rejected selection of a bet slip into one BetSlipRejectionModel row per handling
 * option and appends the rows to the given list. Single selections are searched before multiples,
 * and every row carries the same id: the selection's id, or the multiple's bet type sysname.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.betslip.BetSlipRejectionModel
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipModel

internal class BetSlipDataFactoryHandleBetReferral(private val betSlipModel: BetSlipModel) : (ArrayList<Any>) -> ArrayList<Any> {

    override fun invoke(data: ArrayList<Any>): ArrayList<Any> {

        var id: String? = null
        var rejection = betSlipModel.selections?.items?.firstOrNull {
            it.rejection != null
        }?.let {
            id = it.id
            it.rejection
        }

        // Multiples are checked only when no single selection has a rejection, so a rejected
        // single always wins.
        if (rejection == null) {
            betSlipModel.selections?.multiplesItems?.firstOrNull {
                it.rejection != null
            }?.let {
                id = it.userBetTypeSysname
                rejection = it.rejection
            }
        }

        // With no rejection, or null handling options, nothing is added and data comes back
        // unchanged.
        val list = rejection?.handlingOptions?.map {
            BetSlipRejectionModel(
                handlingOption = it, id = id, type = it?.type
            )
        } ?: emptyList()

        data.addAll(list)

        return data
    }
}
