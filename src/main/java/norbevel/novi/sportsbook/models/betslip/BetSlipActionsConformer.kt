/*
 * Turns a possibly null bet slip item into display values: labels, odds text, potential profit,
 * tax-after winnings and which views to show. getBetSlipData builds the whole screen model from
 * the smaller getters. getOddChange picks an icon and a colour, and handleOddChangeVisibility then
 * turns those into view visibilities. Tax figures come from the shared TaxationActions instance,
 * fed either with the item's stored amount (getTaxData) or with a stake the user enters
 * (updateUserPrice).
 */
package norbevel.novi.sportsbook.models.betslip

import android.view.View

import norbevel.novi.sportsbook.R

import java.text.NumberFormat

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.PriceChangeStatus
import novi.norbevel.library.sportsbook.internal.models.TaxationAction
import novi.norbevel.library.sportsbook.internal.models.TaxationActions
import novi.norbevel.library.sportsbook.internal.models.TierFactor
import novi.norbevel.library.sportsbook.internal.models.events.BetPlacementRejectionType
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipItem
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipItemRejection

class BetSlipActionsConformer : BetSlipActions, TaxationAction {

    // Taxation Engine
    private val taxationActions = TaxationActions()

    override fun getBetSlipData(betSlipItem: BetSlipItem?) = BetSlipData(
        betItemId = betSlipItem?.id ?: "",
        compositeId = betSlipItem?.compositeId ?: "",
        marketId = betSlipItem?.marketId ?: 0,
        maxBetLimit = betSlipItem?.rejection?.limitedBetAmount?.toString() ?: betSlipItem?.amount.toString(),
        rejectionMessage = betSlipItem?.rejectionMessage ?: "",
        userSelection = betSlipItem?.outcomeCaption ?: "",
        gameName = betSlipItem?.betContextCaption ?: "",
        betOdds = getBetOdds(betSlipItem),
        betCaption = betSlipItem?.betTypeCaption ?: "",
        profit = getProfit(betSlipItem),
        oddChangeVisibility = handleOddChangeVisibility(
            oddChange = getOddChange(betSlipItem),
            rejectionMessage = betSlipItem?.rejectionMessage ?: "",
            betSlipAmount = betSlipItem?.amount,
            rejection = betSlipItem?.rejection,
            isSuspended = betSlipItem?.isSuspended
        )
    )

    private fun handleOddChangeVisibility(
        oddChange: RegularPair<Int?, Int>,
        rejectionMessage: String?,
        betSlipAmount: Double?,
        rejection: BetSlipItemRejection?,
        isSuspended: Boolean?
    ): OddChangeVisibility {
        // changeCount holds the arrow drawable id from getOddChange, or null when there is no rise
        // or fall. hasPriceMatch holds a colour resource id, not a flag.
        val (changeCount, hasPriceMatch) = oddChange

        // No odds change: show the rejection label only when the item is rejected or suspended
        if (changeCount == null) {
            // The returns row is hidden only for an amount of exactly 0.0; a null amount leaves it
            // visible.
            if (rejectionMessage.isNullOrEmpty() && rejection == null && isSuspended != true)
                return OddChangeVisibility(oddImgState = View.GONE, layoutReturns = if (betSlipAmount == 0.0) View.GONE else View.VISIBLE, layoutOddChange = View.GONE, betSlipOddPriceColor = hasPriceMatch, oddImgStateIcon = changeCount, rejectionMessage = null)
            // Any rejection message, rejection object or suspension replaces the returns row with
            // the odd-change layout, which carries the message.
            return OddChangeVisibility(oddImgState = View.GONE, layoutOddChange = View.VISIBLE, layoutReturns = View.GONE, betSlipOddPriceColor = hasPriceMatch, oddImgStateIcon = changeCount, rejectionMessage = rejectionMessage)
        }
        // A rise or fall shows the arrow and hides the rejection layout, even if a rejection is
        // also present.
        return OddChangeVisibility(oddImgState = View.VISIBLE, layoutOddChange = View.GONE, layoutReturns = if (betSlipAmount == 0.0) View.GONE else View.VISIBLE, betSlipOddPriceColor = hasPriceMatch, oddImgStateIcon = changeCount, rejectionMessage = null)
    }

    // region Taxation

    override fun getTaxInfoVisibility(betSlipItem: BetSlipItem?)
        = if (!betSlipItem?.winningsTaxTiers.isNullOrEmpty() || !betSlipItem?.returnsTaxTiers.isNullOrEmpty())
            /**
             * Non-empty tiers still stay hidden when the item marks them as fake.
             */
            if (betSlipItem?.isFakeTier == true)
                View.GONE
            else
                View.VISIBLE
        else View.GONE

    override fun getBetOdds(betSlipItem: BetSlipItem?)
        = betSlipItem?.priceText ?: betSlipItem?.price.toString()

    override fun getPrice(betSlipItem: BetSlipItem?)
        = betSlipItem?.amount ?: 0.0

    override fun getProfit(betSlipItem: BetSlipItem?)
        = getPrice(betSlipItem) * (betSlipItem?.price ?: 0.0)

    override fun updateUserPrice(price: Double, betSlipItem: BetSlipItem?): RegularPair<String, Boolean> {
        // Falls back to the default locale currency format when there is no session currency.
        val currency: NumberFormat = NoviAccountStorage.shared.userSession?.currency ?: NumberFormat.getCurrencyInstance()
        val freeBetAmount = betSlipItem?.freeBetAmount ?: 0.0
        val finalUserPrice = run {
            val value = (betSlipItem?.price ?: 0.0) * price
            // For a free bet the stake is taken off the gross return, e.g. odds 2.5 and stake 10
            // gives 25 − 10 = 15.
            val userPriceCommission = if (freeBetAmount > 0.0) price else 0.0
            val dC = value - userPriceCommission

            // Results of 1,000,000 or more are dropped and replaced by the stored amount times
            // odds.
            if (dC < 1_000_000)
                return@run dC.toDouble()
            getProfit(betSlipItem)
        }

        val winningsTierFactors = betSlipItem?.winningsTaxTiers
        val returnsTierFactors = betSlipItem?.returnsTaxTiers
        val taxBonusTierFactors = betSlipItem?.taxBonusTiers
        // Defaults to Double.MAX_VALUE when the item gives no maximum returns.
        val maxBetReturns = betSlipItem?.maxBetReturns ?: Double.MAX_VALUE

        val (netWinnings, taxBonus, _) = computeNetWinningsFromPriceAndReturns(price, finalUserPrice, winningsTierFactors, returnsTierFactors, taxBonusTierFactors, maxBetReturns)
        // The text is the net winnings plus the tax bonus in currency form. The boolean tells
        // whether any bonus applied.
        return RegularPair(currency.format(netWinnings + taxBonus), taxBonus > 0.0)
    }

    override fun getOddChange(betSlipItem: BetSlipItem?): RegularPair<Int?, Int> {
        // A null item or null status becomes -1 and any other status becomes 0. Both end in the
        // no-arrow branch below.
        val oddChangeCount = when (betSlipItem?.priceChange) {
            null -> -1
            PriceChangeStatus.Higher -> 1
            PriceChangeStatus.Lower -> 2
            else -> 0
        }
        // Selected items get the coloured tint, while unselected ones are always grey.
        val hasPriceMatch = betSlipItem?.isSelected == true
        return when (oddChangeCount) {
            1 -> RegularPair(R.drawable.ic_up_value_odd, if (hasPriceMatch) R.color.colorGreenBright else R.color.colorGreyOpaque)
            2 -> RegularPair(R.drawable.ic_down_value_odd, if (hasPriceMatch) R.color.colorPink else R.color.colorGreyOpaque)
            else -> RegularPair(null, if (hasPriceMatch) R.color.colorBlack else R.color.colorGreyOpaque)
        }
    }

    /**
     * Unlike updateUserPrice, this uses the item's own stored amount as the stake and amount times
     * odds as the returns. The result is whatever triple TaxationActions returns.
     */
    override fun getTaxData(data: BetSlipItem?): RegularTriple<Double, Double, Double> {
        val betPrice = getPrice(data)
        val returns = getProfit(data)
        val winningsTierFactors = data?.winningsTaxTiers
        val returnsTierFactors = data?.returnsTaxTiers
        val taxBonusTierFactors = data?.taxBonusTiers
        val maxBetReturns = data?.maxBetReturns ?: Double.MAX_VALUE

        return computeNetWinningsFromPriceAndReturns(betPrice, returns, winningsTierFactors, returnsTierFactors, taxBonusTierFactors, maxBetReturns)
    }

    override fun getRejection(data: BetSlipItem?): LocalRejectionReason {
        // An item with no rejection object counts as not rejected, whatever its rejection message
        // says.
        val rejection = data?.rejection ?: return LocalRejectionReason.NO_REJECTION
        return when (rejection.rejectionType) {
            // Price mismatches and suspensions map to ODDS_NOT_ENABLED; every other rejection type
            // maps to ODDS_ENABLED.
            BetPlacementRejectionType.PriceDoesNotMatch, BetPlacementRejectionType.Suspended -> LocalRejectionReason.ODDS_NOT_ENABLED
            else -> LocalRejectionReason.ODDS_ENABLED
        }
    }

    /**
     * Passes every argument unchanged to the shared TaxationActions instance.
     */
    override fun computeNetWinningsFromPriceAndReturns(
        betPrice: Double,
        returns: Double,
        winningsTierFactors: List<TierFactor>?,
        returnsTierFactors: List<TierFactor>?,
        taxBonusTierFactors: List<TierFactor>?,
        maxBetReturns: Double
    ): RegularTriple<Double, Double, Double>
            = taxationActions.computeNetWinningsFromPriceAndReturns(betPrice, returns, winningsTierFactors, returnsTierFactors, taxBonusTierFactors, maxBetReturns)

    override fun computeTax(value: Double, tierFactors: List<TierFactor>?): Double
            = taxationActions.computeTax(value, tierFactors)

    // endregion

    // region Local Enclosure

    enum class LocalRejectionReason {
        // The three results of getRejection.
        ODDS_NOT_ENABLED, ODDS_ENABLED, NO_REJECTION
    }

    // endregion
}
