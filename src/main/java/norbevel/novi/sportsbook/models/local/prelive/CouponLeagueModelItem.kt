/*
 * Makes a league item expandable and collapsible, starting expanded; collapse lookups and the
 * stored value come from localStorageLeague.
 */
package norbevel.novi.sportsbook.models.local.prelive

import norbevel.novi.sportsbook.base.LocalStorageLeague
import norbevel.novi.sportsbook.utils.extensions.ExpandCollapsedConformer
import norbevel.novi.sportsbook.utils.extensions.ExpandedCollapsedState

data class CouponLeagueModelItem(
    val leagueModelItem: LeagueModelItem,val localStorageLeague: LocalStorageLeague,override var expandedCollapsedState: ExpandedCollapsedState= ExpandedCollapsedState.EXPANDED
):ExpandCollapsedConformer {
    /**
     * Shallow copy: both wrapped objects are shared, but the copy's expandedCollapsedState can
     * change independently.
     */
    override fun clone(): ExpandCollapsedConformer = copy()

    override fun isContainedInCollapsed(collapsed:Collection<String>): Boolean = localStorageLeague.isContainedInCollapsed(collapsed)

    override fun getLocalStorageValueForCollapsed()=localStorageLeague.getLocalStorageValueForCollapsed()

}
