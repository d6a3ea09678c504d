/*
 * Defines what every market row gives the expand/collapse store: a key built from event, category
 * and caption, plus a copy operation.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.models.BetItemUIModel
import norbevel.novi.sportsbook.utils.extensions.ExpandCollapsedConformer

/**
 * A market row of an event page, followed by its bet items while it is expanded. Live markets take
 * their id and favourite flag as properties (LocalStorageMarket); prelive markets answer them in
 * the getter form (MarketViewModelTheme).
 */
interface MarketViewModel : ExpandCollapsedConformer {
    val marketCategorySysName: String
    val marketCaption: String?
    var betItemsModelList: List<BetItemUIModel>?
    val eventSysName: String?

    /**
     * A copy of this market. A market overrides either this or clone(); each one answers with the
     * other.
     */
    fun clone_2(): MarketViewModel = clone()

    override fun clone(): MarketViewModel = clone_2()

    /**
     * With eventSysName e1, category WIN and a null caption, the key is e1-WIN-null. Null parts
     * are written as the text null rather than left out.
     */
    override fun getLocalStorageValueForCollapsed(): String = "$eventSysName-$marketCategorySysName-$marketCaption"

    /**
     * Lookup is by exact key, so renaming any of the three parts makes a stored collapsed state no
     * longer match.
     */
    override fun isContainedInCollapsed(collapsed: Collection<String>): Boolean =
        collapsed.contains(getLocalStorageValueForCollapsed())
}
