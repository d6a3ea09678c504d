/*
 * Turns one open accumulator bet into a ready-to-bind display model for the live page's open-bets
 * list. The secondary constructor reads an OpenBetItem and an optional user model once and
 * precomputes formatted strings, counts and flags. Properties in the class body turn those fields
 * into view visibilities, string and dimension resources. The clone methods rebuild the model
 * through the data-class copy, which runs the primary constructor again, so every derived property
 * is recomputed for the copy.
 */
package norbevel.novi.sportsbook.models.live_page.openbets

import android.view.View

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.userbets.ShareBetConformer
import norbevel.novi.sportsbook.models.userbets.openbets.LiveGameConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsPinConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsSortingConformer
import norbevel.novi.sportsbook.models.userbets.openbets.getReturns
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import norbevel.novi.sportsbook.utils.extensions.getDefinitionCount
import norbevel.novi.sportsbook.utils.extensions.getIsMultiples
import norbevel.novi.sportsbook.utils.extensions.getPrice

import java.util.Locale

import novi.norbevel.library.account.models.GenericUserModel
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem

/**
 * isExpanded and expandStateIcon are mutable, but the properties derived from isExpanded are fixed
 * when an instance is built, so a changed expand state only shows up after a copy.
 */
data class EventAccumulatorBinderModel(
    override val liveGameConformer: LiveGameConformer?,
    override var expandStateIcon: Int?,
    val id: Int,
    val typeCaption: String?,
    val price: String,
    val totalBonus: Double?,
    val boostPercentage: String?,
    var choices: Int,
    var isExpanded: Boolean,
    var oddPlaced: String,
    val returns: String,
    val isPinned: Boolean,
    override val betPriceNum: Double?,
    override val betReturnsNum: Float?,
    val isMultiples: Boolean,
    val count: Int?,
    val multiplier: String,
    val shouldHaveCornerRadius: Boolean = true,
    val expandColorRes: Int?,
    val betCostDiscount: Double = 0.0,
    val shouldShowPrices: Boolean = true,
    val isSuspend: Boolean = false
): OpenBetsDefinitionConformer, OpenBetsPinConformer, OpenBetsSortingConformer, ShareBetConformer {

    /**
     * Price is read twice: as display text formatted with the user model and as a raw number for
     * sorting. Both choices and count come from the definition count.
     */
    constructor(
        betItemData: OpenBetItem,
        userModel: GenericUserModel?,
        isExpanded: Boolean,
        isPinned: Boolean,
        expandColorRes: Int?,
        shouldHaveCornerRadius: Boolean = true
    ): this(
        liveGameConformer = null,
        expandStateIcon = if (isExpanded) R.drawable.ic_arrow_up_white else R.drawable.ic_arrow_down_grey,
        id =  betItemData.id,
        typeCaption = betItemData.userBetTypeCaption,
        price = betItemData.getPrice(userModel),
        totalBonus = betItemData.currentLiability?.totalBonus,
        boostPercentage = bonusText(betItemData = betItemData),
        choices = betItemData.getDefinitionCount(),
        isExpanded = isExpanded,
        oddPlaced = oddPlacedText(betItemData),
        returns = betItemData.getReturns(userModel),
        isPinned = isPinned,
        betPriceNum = betItemData.getPrice(),
        betReturnsNum = betItemData.betReturns?.toFloat(),
        isMultiples = betItemData.getIsMultiples(),
        count = betItemData.getDefinitionCount(),
        multiplier = multiplierText(betItemData),
        shouldHaveCornerRadius = shouldHaveCornerRadius,
        expandColorRes = expandColorRes,
        betCostDiscount = betItemData.betCostDiscount ?: 0.0,
        // Suspended as soon as any of the bet's selections is suspended
        isSuspend = betItemData.betDefinitions?.firstOrNull { it.isSuspended == true } != null
    )

    /**
     * Computed once at construction, so later writes to isExpanded leave the radius unchanged. The
     * bottom corners are rounded only when corners are requested and the card is collapsed.
     */
    val bottomCornersRadius: Int =
        if (shouldHaveCornerRadius && !isExpanded) R.dimen.schedule_day_corner_radius else R.dimen.zero

    companion object {
        /**
         * Returns null only when totalBonus is exactly 0.0. Otherwise the bonus factor becomes a
         * whole percentage: a factor of 1.25 gives 125 - 100 = 25, shown as "+25%".
         */
        private fun bonusText(betItemData: OpenBetItem): String? =
            if (betItemData.currentLiability?.totalBonus == 0.0) null
            else "${"+%d".format(((betItemData.currentLiability?.bonusFactor ?: 0.0) * 100.0 - 100.0).toInt())}%"

        /**
         * A multiplier of 3 gives "x3". A missing liability gives just "x".
         */
        private fun multiplierText(betItemData: OpenBetItem) = "x${betItemData.currentLiability?.multiplier ?: ""}"

        /**
         * Locale.US keeps a dot as the decimal separator whatever the device locale, so 2.5
         * becomes "2.50".
         */
        private fun oddPlacedText(betItemData: OpenBetItem) = "%.2f".format(Locale.US, betItemData.currentLiability?.price)
    }

    /**
     * The arrow icon is rebuilt from the current isExpanded, so a toggled flag is reflected in the
     * clone.
     */
    override fun clone(webViewToggle: Boolean): OpenBetsDefinitionConformer {
        val liveGame = liveGameConformer?.copy(webViewToggle)
        return copy(
            liveGameConformer = liveGame,
            expandStateIcon = if (isExpanded) R.drawable.ic_arrow_up_white else R.drawable.ic_arrow_down_grey
        )
    }

    /**
     * The suspended banner is shown only while the card is collapsed. Being lazy, it is evaluated
     * on first access and then kept.
     */
    val isSuspendVisibility: Int by lazy {
        if (isSuspend && !isExpanded) View.VISIBLE
        else View.GONE
    }

    /**
     * The two visibilities are always opposite: the first is visible only when a positive cost
     * discount exists.
     */
    val freeBetVisibility: Pair<Int, Int> =
        if (betCostDiscount > 0) {
            Pair(View.VISIBLE, View.GONE)
        } else {
            Pair(View.GONE, View.VISIBLE)
        }

    override fun cloneForPin(isPinned: Boolean): OpenBetsDefinitionConformer = copy(isPinned = isPinned)

    /**
     * Multiples are labelled with maximum returns, single bets with even return.
     */
    val returnDefinition: Int by lazy {
        if (isMultiples) R.string.max_bet_returns else R.string.Even_Return
    }

    val multiplesVisibility: Int = if (!isMultiples) View.GONE else View.VISIBLE

    /**
     * Subtracts the total bonus from the returns, treating a missing value as 0. Returns of 120
     * and a bonus of 20 give 100, currency-formatted. Returns null when the bonus is exactly 0.0.
     */
    fun computeClearAmount(): String? {
        if (totalBonus == 0.0) return null

        val totalCosts =
            (betReturnsNum?.toDouble() ?: 0.0) - (totalBonus?.toDouble() ?: 0.0)
        return totalCosts.currencyFormatted()
    }

    /**
     * Only the price-visibility flag changes in the shared copy.
     */
    override fun cloneForShare(showPrices: Boolean): Any = copy(shouldShowPrices = showPrices)
}
