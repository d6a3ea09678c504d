/*
 * Holds a pre-live market's category, caption, bet items and expand state, plus theme colors that
 * switch palette when isSpecialMatch is set. It has no id or favorite support: getId returns null,
 * isFavorite returns false and setFavorite does nothing.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.BetItemUIModel
import norbevel.novi.sportsbook.utils.extensions.ExpandedCollapsedState

data class PreliveMarketViewModel(
    override val marketCategorySysName: String,
    override val marketCaption: String? = null,
    override var expandedCollapsedState: ExpandedCollapsedState = ExpandedCollapsedState.EXPANDED,
    override var betItemsModelList: List<BetItemUIModel>?,
    var isZeroOdds: Boolean = false,
    var zeroOddsIcon: Int = R.drawable.ic_ganiota,
    override val eventSysName: String?,
    val isSpecialMatch: Boolean = false
) : MarketViewModel, MarketViewModelTheme {
    override fun getId(): String? {
        return null
    }

    override fun isFavorite(): Boolean {
        return false
    }

    override fun setFavorite(value: Boolean) {

    }

    /**
     * Uses GONE rather than INVISIBLE, so the bound view takes no layout space unless isZeroOdds
     * is true.
     */
    fun getZeroOddsVisibility() = if (isZeroOdds) View.VISIBLE else View.GONE

    override fun clone(): PreliveMarketViewModel {
        // Data class copy is shallow, so the clone shares the same betItemsModelList and its
        // items.
        return this.copy()
    }

    override fun getBackgroundColor() = if (isSpecialMatch) {
        R.color.colorWhiteOpacity008
    } else R.color.grey_prelive

    override fun getTextColor() = if (isSpecialMatch) {
        R.color.white
    } else R.color.listGamePreLiveTextColor

    override fun getIcArrowColor() = if (isSpecialMatch) {
        R.color.whiteWith50Alpha
    } else R.color.listGamePreLiveTextColor
}
