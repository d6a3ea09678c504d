package norbevel.novi.sportsbook.data_factories

/**
 * One row of odds as OddRepresentationFactory lays it out: the odds of the row, whether the row is
 * the market's last, the versus caption of a versus market, and the row's padding.
 */
data class OddRepresentationData<T>(
    val instanceArray: ArrayList<T>,
    val isIndexLast: Boolean,
    val isVersus: Boolean?,
    val versusCaption: String?,
    val isLastItem: Boolean?,
    val betItemPadding: BetItemPadding?
)
