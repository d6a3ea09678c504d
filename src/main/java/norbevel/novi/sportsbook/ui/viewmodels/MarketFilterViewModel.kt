/*
 * Models one market-category filter chip with its caption, optional count, selection state, and
 * the colors and localized label the UI shows for it. Two shared presets, ALL and OPENBETS, are
 * matched first in shouldDisplayMarket. Equality ignores selected and isSpecialMatch.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.delegates.GetStringDelegate

data class MarketFilterViewModel(
    @Suppress("CanBeParameter") val marketCategorySysName: String,
    @Suppress("CanBeParameter") val caption: String,
    var selected: Boolean = false,
    val count: Int? = null,
    val isSpecialMatch: Boolean = false
) {
    /**
     * Depends only on isSpecialMatch, so unlike colorId it ignores selected.
     */
    private val marketFilterColor = if (isSpecialMatch) {
        R.color.white
    } else R.color.colorPrimaryGreyDark

    companion object {
        private val allSysName = "ALL"
        private val openBetsSysName = "OPENBETS"
        val ALL = MarketFilterViewModel(marketCategorySysName = allSysName, caption = "All")
        val OPENBETS = MarketFilterViewModel(marketCategorySysName = openBetsSysName, caption = "Open")

        /**
         * Count is never null here, so the result never equals OPENBETS, whose count is null.
         */
        fun creteOpenBetsFilter(count: Int): MarketFilterViewModel {
            return MarketFilterViewModel(
                marketCategorySysName = openBetsSysName,
                caption = "Open",
                count = count
            )
        }
    }

    // Compares only the class and the category sys name
    fun reduceEqualsCheck(other: Any?): Boolean {
        // E.g. creteOpenBetsFilter(5) matches OPENBETS here, though equals rejects it for its
        // count.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MarketFilterViewModel

        if (marketCategorySysName != other.marketCategorySysName) return false

        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MarketFilterViewModel

        if (marketCategorySysName != other.marketCategorySysName) return false
        if (caption != other.caption) return false
        if (count != other.count) return false

        return true
    }

    override fun hashCode(): Int {
        // Leaving count out stays consistent with equals, since equal filters always share sys
        // name and caption.
        var result = marketCategorySysName.hashCode()
        result = 31 * result + caption.hashCode()
        return result
    }

    /**
     * A filter from creteOpenBetsFilter fails the OPENBETS check and then shows only markets whose
     * category is OPENBETS.
     */
    fun shouldDisplayMarket(marketCategorySysName: String): Boolean {
        // the open bets filter displays no markets
        if (this == OPENBETS) return false
        if (this == ALL) return true
        return marketCategorySysName == this.marketCategorySysName
    }

    fun getDisplayText(getStringDelegateImpl: GetStringDelegate): String {
        // Localized strings fall back to caption when the delegate returns null; the listed sport
        // names and any other sys name use caption as is.
        return when (marketCategorySysName) {
            allSysName -> getStringDelegateImpl.getString(R.string.filter_all) ?: caption
            "VIRTUAL" -> getStringDelegateImpl.getString(R.string.virtual_sports) ?: caption
            openBetsSysName -> getStringDelegateImpl.getString(R.string.filter_open) ?: caption
            "POPULAR" -> getStringDelegateImpl.getString(R.string.filter_popular) ?: caption
            "SOCCER_MATCH", "BASKETBALL_GAME", "TENNIS_SINGLES_MATCH" -> caption
            else -> caption
        }
    }

    fun getMarketFilterColor() = marketFilterColor

    /**
     * Special matches use white, dimmed to 70 percent when unselected; others use dark grey, or a
     * 60 percent opacity grey when unselected.
     */
    fun colorId(): Int = when {
        isSpecialMatch && selected -> R.color.white
        isSpecialMatch -> R.color.white_70_percent_opacity
        selected -> R.color.colorPrimaryGreyDark
        else -> R.color.colorPrimaryGrey60Opacity
    }
}
