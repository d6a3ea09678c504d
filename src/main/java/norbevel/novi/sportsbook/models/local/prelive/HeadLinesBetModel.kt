/*
 * Builds a match slide from either a headline or a promotion. The two constructors fill different
 * fields: the headline one sets extraCaption and leaves betItemModel null, and the promotion one
 * does the reverse.
 */
package norbevel.novi.sportsbook.models.local.prelive

import norbevel.novi.sportsbook.ui.views.PreliveOddViewModel
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesBetViewModel
import novi.norbevel.library.sportsbook.internal.models.events.PromotionsBetViewModel
import novi.norbevel.library.sportsbook.internal.models.hasStream

/**
 * A match slide of the pre-live headlines. A headline with a caption shows the caption; a
 * promotion carries the odds of its first market instead.
 */
data class HeadLinesBetModel(
    val id: Int,
    val image: String?,
    val extraCaption: String?,
    val betItemModel: List<PreliveOddViewModel>?,
    val hasStream: Boolean?,
    val time: String?,
    val teamHome: String?,
    val teamAway: String?
) {
    /**
     * A null headline gives an empty slide with id -1.
     */
    constructor(data: HeadlinesBetViewModel?) : this(
        data?.betContextId ?: -1,
        SportsUtils.getImageUrl(data?.imageId ?: -1),
        data?.text,
        null,
        hasStream(data?.liveStreamingCountries),
        data?.startTime,
        data?.competitor1Caption,
        data?.competitor2Caption
    )

    /**
     * Only the first market's items become odds, each through betItemToOdds. With no markets, or a
     * first market with no items list, betItemModel is null; an empty items list gives an empty
     * list. A missing imageId becomes -1 before the image url is built.
     */
    constructor(data: PromotionsBetViewModel, betItemToOdds: (BetItem) -> PreliveOddViewModel) : this(
        data.betContextId,
        SportsUtils.getImageUrl(data.imageId ?: -1),
        null,
        data.markets?.firstOrNull()?.betItems?.map(betItemToOdds),
        hasStream(data.liveStreamingCountries),
        data.startTime,
        data.competitor1Caption,
        data.competitor2Caption
    )
}
