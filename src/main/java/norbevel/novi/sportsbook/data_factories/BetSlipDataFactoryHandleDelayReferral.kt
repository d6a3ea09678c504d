/*
 * Adds a countdown row while a referral is pending, converting the expected delay and the time
 * left to milliseconds through the factory. The same list is returned so the step can be chained.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.betslip.BetSlipRejectionClockModel
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipModel

internal class BetSlipDataFactoryHandleDelayReferral(
    private val betSlipModel: BetSlipModel, private val factory: BetSlipDataFactory
) : (ArrayList<Any>) -> ArrayList<Any> {

    override fun invoke(data: ArrayList<Any>): ArrayList<Any> {
        // All three fields must be set: if isReferralPending is null or false, or either time is
        // missing, no row is added.
        if (betSlipModel.isReferralPending == true && betSlipModel.timeLeft != null && betSlipModel.expectedDelay != null) {
            data.add(
                BetSlipRejectionClockModel(
                    expectedTime = factory.calculateTimeInMillis(betSlipModel.expectedDelay),
                    timeInMillis = factory.calculateTimeInMillis(betSlipModel.timeLeft),
                    message = betSlipModel.message.orEmpty()
                )
            )
        }

        return data
    }
}
