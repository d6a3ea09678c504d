/*
 * Builds receipt results by running the factory's receipt handler over the captured list and then
 * turning its output into messages. Totals are passed as null.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.events.BetSlipModel

class BetSlipReceiptResultLambda(
    private val list: ArrayList<Any>,
    private val factory: BetSlipDataFactory,
    private val data: BetSlipModel,
    private val expandReceipt: Set<String>,
    private val betSlipSubscriberSwitchValue: Boolean
) : (BetSlipModel) -> BetSlipResults {
    override fun invoke(betSlipModel: BetSlipModel): BetSlipResults {
        // The receipt handler must run first, because its output is the input to the message step.
        val totals = factory.handleReceipt(data, expandReceipt, betSlipSubscriberSwitchValue).invoke(list)
        // Unlike the totals path, handleMessages takes no argument here and is invoked with the
        // receipt output.
        val messages = factory.handleMessages().invoke(totals)
        return BetSlipResults(list, null, messages)
    }
}
