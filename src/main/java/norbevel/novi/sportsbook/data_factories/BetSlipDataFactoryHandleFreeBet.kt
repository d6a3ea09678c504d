/*
 * Adds a free bet header that lists each free bet as an option and reports which one is selected.
 * It returns the id of the first token marked for use, or null when none is marked or there are no
 * free bets.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.betslip.BetSlipFreeBetHeader
import norbevel.novi.sportsbook.models.betslip.FreeBetOption
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.toFreeBetFallback
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipFreeBetModel

internal class BetSlipDataFactoryHandleFreeBet(
    private val freeBets: List<BetSlipFreeBetModel>?,
    private val factory: BetSlipDataFactory
) : (ArrayList<Any>) -> Int? {

    override operator fun invoke(data: ArrayList<Any>): Int? {
        // An option counts as selected when useToken is true. The expiry date is reformatted with
        // the factory's formatter, and becomes an empty string when it is missing or the
        // conversion yields null.
        val list = freeBets?.map {
            FreeBetOption(
                data = it,
                idSelected = it.useToken == true,
                date = it.expiryDate?.toFreeBetFallback(
                    DateFormatType.inboxMessageDate,
                    DateFormatType.responseLongWithoutMs,
                    factory.freeBetTimeFormatter
                )?: ""
            )
        } ?: emptyList()

        // With no free bets, no header is added and null is returned.
        if (list.isEmpty())
            return null

        val header = BetSlipFreeBetHeader(ArrayList(list))

        data.add(header)

        // If several tokens have useToken true, all are shown as selected but only the first one's
        // id is returned.
        return freeBets?.firstOrNull {
            it.useToken == true
        }?.id
    }

}
