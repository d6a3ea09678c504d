/*
 * Holds a row of odds views with versus and padding options; isVersus, versusCaption and
 * betItemPadding have no defaults, so callers must pass them.
 */
package norbevel.novi.sportsbook.models

import norbevel.novi.sportsbook.data_factories.BetItemPadding
import norbevel.novi.sportsbook.ui.views.OddViewModel

data class BetItemsModel(var betItems: List<OddViewModel> = ArrayList(),
                         var isVersus: Boolean?,
                         var versusCaption: String?,
                         var isLastItem: Boolean? = false,
                         var betItemPadding: BetItemPadding?)
