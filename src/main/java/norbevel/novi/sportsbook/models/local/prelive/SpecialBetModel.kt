package norbevel.novi.sportsbook.models.local.prelive

import norbevel.novi.sportsbook.ui.views.SpecialLiveOddViewModelExtra

/**
 * A row of odds of a special league; the last row of a group gets the rounded bottom.
 */
data class SpecialBetModel(
    val betItemModel: List<SpecialLiveOddViewModelExtra>?,
    override var isLast: Boolean = false,
    override var isSpecial: Boolean = true
) : OddRepresentationConformer
