/*
 * Holds the state of an event's market-filter tab header and turns it into Android resource IDs
 * and View visibility constants. Styling fields are fixed at construction from isSpecialMatch,
 * while getters such as selectedFilter and the notification visibilities re-read the mutable
 * fields on each call. copy() builds an independent filter list, and the custom equals/hashCode
 * decide when two tab states count as the same.
 */
package norbevel.novi.sportsbook.models

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel
import norbevel.novi.sportsbook.utils.extensions.ExpandedCollapsedState
import norbevel.novi.sportsbook.utils.extensions.isCollapsed

data class EventFiltersTabViewModel(
    var filters: List<MarketFilterViewModel>,
    var hasNotificationsList: Boolean = false,
    var hasActiveNotifications: Boolean = false,
    var expandedCollapsedState: ExpandedCollapsedState = ExpandedCollapsedState.EXPANDED,
    var betBuilderModel: BetBuilderModel? = null,
    val isSpecialMatch: Boolean = false,
    val scrollToStart: Boolean = false
) {

    /**
     * This is computed once when the object is built, and because isSpecialMatch is a val, the
     * style fields below never need recalculating.
     */
    val backgroundColor: Int =
        if (isSpecialMatch) R.color.transparent else R.color.white

    val betBuilderText: Int =
        if (isSpecialMatch) {
            // betBuilderModel is read only at construction, so assigning a new model later leaves
            // this color unchanged; a null model gives colorWhiteOpacity on a special match.
            when (betBuilderModel?.mode == BetBuilderModeState.BET_BUILDER_ON) {
                true -> R.color.white
                false -> R.color.colorWhiteOpacity
            }
        } else R.color.colorBlueDeepDark

    val collapsedArrowImage: Int =
        if (isSpecialMatch) {
            R.drawable.ic_collapsed_arrows_white
        } else R.drawable.ic_collapsed_arrows

    val expandedArrowImage: Int =
        if (isSpecialMatch) {
            R.drawable.ic_expanded_arrows_white
        } else R.drawable.ic_expanded_arrows

    /**
     * This is evaluated on first read and then cached, so a betBuilderModel assigned after that
     * read does not change the result; a null model hides the bet builder with GONE.
     */
    val betBuilderVisibility: Int by lazy {
        if (betBuilderModel == null) View.GONE else View.VISIBLE
    }

    val switchThumbUnselectedColor: Int =
        if (isSpecialMatch) {
            R.color.color_divider_events
        } else R.color.colorGrey

    val switchThumbSelectedColor: Int =
        if (isSpecialMatch) {
            R.color.colorPetrolBright
        } else R.color.colorBlack

    /**
     * Returns the first selected filter, or null when none is selected or the list is empty.
     */
    val selectedFilter
        get() = filters.firstOrNull { it.selected }

    val notificationImageVisibility: Int
        get() = if (hasNotificationsList) View.VISIBLE else View.GONE

    val notificationIndicatorVisibility: Int
        get() = if (hasActiveNotifications) View.VISIBLE else View.GONE

    /**
     * Recomputed on every read, so it follows changes to expandedCollapsedState.
     */
    val expandCollapseIcon: Int
        get() = if (expandedCollapsedState.isCollapsed())
            R.drawable.ic_collapse_icon
        else R.drawable.ic_expand_icon

    /**
     * Copies each filter so toggling selection on the copy leaves this instance's filters
     * untouched. isSpecialMatch is kept, so colors and icons match this instance; scrollToStart
     * resets to false.
     */
    fun copy(): EventFiltersTabViewModel {
        return EventFiltersTabViewModel(
            filters = filters.map { it.copy() }.toMutableList(),
            hasNotificationsList = hasNotificationsList,
            hasActiveNotifications = hasActiveNotifications,
            expandedCollapsedState = expandedCollapsedState,
            betBuilderModel = betBuilderModel,
            isSpecialMatch = isSpecialMatch,
            scrollToStart = false
        )

    }

    /**
     * isSpecialMatch, scrollToStart and the derived resource fields take no part in equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EventFiltersTabViewModel

        if (hasNotificationsList != other.hasNotificationsList) return false
        if (hasActiveNotifications != other.hasActiveNotifications) return false
        if (expandedCollapsedState != other.expandedCollapsedState) return false
        if (betBuilderModel != other.betBuilderModel) return false
        // The sizes are checked first so the indexed walk below never reads past the end of the
        // other list.
        if (filters.size != other.filters.size) return false

        filters.forEachIndexed { index, viewModel ->
            if (viewModel != other.filters[index]) return false
            // Selection is compared explicitly as well, so a change of selected filter counts as a
            // difference whatever MarketFilterViewModel's own equals covers.
            if (viewModel.selected != other.filters[index].selected) return false
        }

        return true
    }

    /**
     * Only filters and the two notification flags are mixed in, so objects that differ just in
     * expandedCollapsedState or betBuilderModel can share a hash, which equals then tells apart.
     */
    override fun hashCode(): Int {
        var result = filters.hashCode()
        result = 31 * result + hasNotificationsList.hashCode()
        result = 31 * result + hasActiveNotifications.hashCode()
        return result
    }

}
