/*
 * Builds totals results by computing totals from the captured list, then deriving messages from
 * those totals and the captured slip model.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.events.BetSlipModel

class BetSlipTotalsResultLambda(
    private val list: ArrayList<Any>,
    private val factory: BetSlipDataFactory,
    private val data: BetSlipModel,
    private val hideMessage: Boolean
) : (BetSlipModel) -> BetSlipResults {
    override fun invoke(betSlipModel: BetSlipModel): BetSlipResults {
        val totals = factory.handleTotals().invoke(list)
        // Totals must be computed first because the message handler is configured with them.
        val messages = factory.handleMessages(totals).invoke(data)
        // hideMessage is forwarded to the extra message handler only.
        val extraMessages = factory.handleExtraMessages(hideMessage) .invoke(data)
        val messagesList = ArrayList<Any>()
        messagesList.addAll(messages)
        // Regular messages come first and extra messages follow them in the combined list.
        messagesList.addAll(extraMessages)
        return BetSlipResults(list, totals, messagesList)
    }
}
