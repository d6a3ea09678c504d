/*
 * Fills a placed-bet receipt list and returns its totals summary. Staked singles are appended
 * first. Each staked multiple follows as a header, then its selection rows when that multiple is
 * expanded, then a share row in every case. VAT and tax from every appended header are summed into
 * the totals. The totals are appended after all bet rows, followed by a notification row. The
 * caller's list is changed in place, and the returned totals is the same object that was appended.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.betslip.BetSlipItemBottomShareModel
import norbevel.novi.sportsbook.models.betslip.BetSlipReceiptBetBuilderContainerModel
import norbevel.novi.sportsbook.models.betslip.BetSlipReceiptBetBuilderItem
import norbevel.novi.sportsbook.models.betslip.BetSlipReceiptMultipleItem
import norbevel.novi.sportsbook.models.betslip.BetSlipReceiptNotificationModel
import norbevel.novi.sportsbook.models.betslip.BetSlipReceiptSingleBet
import norbevel.novi.sportsbook.models.betslip.BetSlipTotalsModelReceipt
import norbevel.novi.sportsbook.models.betslip.MultipleHeaderReceipt
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipModel
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipMultiplesItem

internal class HandleReceiptFunction(
    private val betSlipModel: BetSlipModel,
    private val factory: BetSlipDataFactory,
    private val betSlipSubscriberSwitchValue: Boolean,
    private val expandReceiptList: Set<String>
): (ArrayList<Any>) -> BetSlipTotalsModelReceipt {

    override fun invoke(data: ArrayList<Any>): BetSlipTotalsModelReceipt {
        // Running sums filled from the second and third components of each header's taxData.
        var totalVat = 0.0
        var totalTax = 0.0
        // Singles with a null or zero amount are skipped, so they add no row and no tax.
        betSlipModel.selections?.items?.asSequence()?.filter(BetSlipItemAmountPositive)?.forEach { betSlipItem ->
            val headerItemReceipt = BetSlipReceiptSingleBet(betSlipItem, factory.betSlipActionsConformer)
            val taxData = headerItemReceipt.taxData
            totalVat += taxData.second
            totalTax += taxData.third
            data.add(headerItemReceipt)
        }
        betSlipModel.selections?.multiplesItems?.forEach {
            // A null amount counts as 0.0, so only multiples with a positive stake appear on the
            // receipt.
            if ((it.amount ?: 0.0) > 0.0) {
                // A multiple is expanded when its sysname appears in expandReceiptList. When it is
                // collapsed, only its header and share row are added.
                val active = expandReceiptList.contains(it.userBetTypeSysname)
                val isAccumulator = it.userBetTypeSysname == "ACCUMULATOR"
                val multipleHeaderReceipt = MultipleHeaderReceipt(it, betSlipModel, active, factory.betSlipAccumulatorConformer, it.freeBetAmount ?: 0.0)
                val taxData = multipleHeaderReceipt.taxData
                //accumulating the tax and vat
                totalVat += taxData.second
                totalTax += taxData.third

                data.add(multipleHeaderReceipt)
                //if multiple is a bet builder we need to show grouped selections with bet builder caption
                if (it.isBetBuilder == true) {
                    val items: ArrayList<BetSlipReceiptBetBuilderItem> = ArrayList()
                    betSlipModel.selections?.items?.forEach { betSlipItem ->
                        if (active) {
                            items.add(BetSlipReceiptBetBuilderItem(
                                betSlipItem.outcomeCaption,
                                betSlipItem.betTypeCaption,
                                betSlipModel.selections?.items?.size,
                                betSlipModel.selections?.items?.indexOf(betSlipItem)
                            ))
                        }
                    }
                    if (active) {
                        data.add(BetSlipReceiptBetBuilderContainerModel(items))
                    }
                } else {
                    // For an ordinary multiple, each slip item becomes its own row, but only when
                    // the multiple is expanded.
                    betSlipModel.selections?.items?.forEach {
                        if (active) {
                            data.add(BetSlipReceiptMultipleItem(it))
                        }
                    }
                }
                // The share row closes every staked multiple and records whether that multiple is
                // the accumulator.
                data.add(BetSlipItemBottomShareModel(isAccumulator))
           }
        }

        val accumulator: BetSlipMultiplesItem? = betSlipModel.selections?.multiplesItems?.firstOrNull { it.userBetTypeSysname == "ACCUMULATOR" }

        // The free bet is taken from the first multiple when any multiples exist, and otherwise
        // from the first single. Missing values count as 0.0.
        val freeBetAmount = if (betSlipModel.selections?.multiplesItems.isNullOrEmpty().not()) {
            betSlipModel.selections?.multiplesItems?.firstOrNull()?.freeBetAmount ?: 0.0
        } else {
            betSlipModel.selections?.items?.firstOrNull()?.freeBetAmount ?: 0.0
        }

        // Winnings exclude the free bet stake. For example, total returns of 25.0 with a free bet
        // of 5.0 give 20.0.
        val potentialReturn: Double = (betSlipModel.selections?.totalReturns ?: 0.0) - freeBetAmount
        // The boost percentage is shown only when the accumulator exists and has a positive stake.
        val displayedPercentage: String? = if ((accumulator?.amount ?: 0.0) > 0.0) {
            accumulator?.bonusPercent
        } else {
            null
        }

        val totals = BetSlipTotalsModelReceipt(
                totalPrice = betSlipModel.selections?.totalCost ?: 0.0,
                accumulatorBonus = betSlipModel.selections?.totalBonus ?: 0.0,
                winings = potentialReturn,
                totalReturnsTax = totalVat,
                bonusTax = totalTax,
                percentageBoost = displayedPercentage
        )
        data.add(totals)
        // Ticket ids for notifications come from the factory's handling of the item-to-ticket map.
        // The notification row is always the last entry, placed after the totals.
        val subscribedItems = factory.handleSubscribedIds(betSlipModel.itemKeyTicketIdMap)
        data.add(BetSlipReceiptNotificationModel(ticketId = subscribedItems, isSubscribedForNotification = betSlipSubscriberSwitchValue))
        return totals
    }
}
