/*
 * Holds the display state of one market: caption, expand or collapse state, favourite flag and bet
 * items. It derives the pin icon from the favourite flag, and clone_2 returns a field-by-field
 * copy.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.LocalStorageMarket
import norbevel.novi.sportsbook.models.BetItemUIModel
import norbevel.novi.sportsbook.utils.extensions.ExpandedCollapsedState

data class LiveMarketViewModel(
    override val marketCategorySysName: String,
    override val marketCaption: String? = null,
    override var expandedCollapsedState: ExpandedCollapsedState = ExpandedCollapsedState.EXPANDED,
    override var isFavorite: Boolean = false,
    override var betItemsModelList: List<BetItemUIModel>?,
    override var id: String?,
    var zeroOddsIcon: Int = R.drawable.ic_ganiota,
    override val eventSysName: String?,
    val arrayOfMarketIds: List<Int>
) : MarketViewModel, LocalStorageMarket {

    /**
     * Computed on every read, so changing isFavorite switches between the filled and outline pin
     * at once without storing a second field.
     */
    val favoriteIcon: Int
        get() = if (isFavorite) R.drawable.ic_pin_filled
        else R.drawable.ic_pin_bets

    /**
     * copy() is shallow: the copy shares the same betItemsModelList instance, while its var fields
     * can then be changed on their own.
     */
    override fun clone_2(): LiveMarketViewModel = copy()
}
