/*
 * Builds the tax bonus message for the receipt totals and returns an empty list unless
 * shouldShowTaxBonusInfo holds.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.betslip.BetSlipModelMessage
import norbevel.novi.sportsbook.models.betslip.BetSlipTotalsModelReceipt

internal object BetSlipDataFactoryHandleMessages :
    (BetSlipTotalsModelReceipt) -> List<BetSlipModelMessage> {

    override fun invoke(data: BetSlipTotalsModelReceipt):
        List<BetSlipModelMessage> {
        val messages = ArrayList<BetSlipModelMessage>()

        if (data.shouldShowTaxBonusInfo()) {
            // A percentage of 20 gives "20% (" followed by the caption and ")"; the text goes out
            // with the tax cover string and shouldFormat set to true.
            val description =
                "${data.percentage}% (${data.bonusTaxCaption})"
            messages.add(
                BetSlipModelMessage(
                    description, R.string.tax_cover_message,
                    image = R.drawable.ic_tax_plain, shouldFormat = true
                )
            )
        }

        return messages
    }
}
