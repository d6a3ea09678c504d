/*
 * Wraps a headline bet event for the pre-live page. It copies the event's captions, start time and
 * context id, maps each bet item to an odd view model through the supplied transformation, and
 * derives stream availability, a background image URL and a zero-odds flag once, at construction.
 */
package norbevel.novi.sportsbook.models.live_page

import android.text.TextUtils
import norbevel.novi.sportsbook.ui.views.PreliveOddViewModel
import novi.norbevel.library.sameContentWith
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.hasStream
import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesBetViewModel

data class PreLiveHeadLineViewModel(val headlinesBetViewModel: HeadlinesBetViewModel,
                                    val betItemToOddsTransformation: (BetItem) -> PreliveOddViewModel) {
    val betContextId = this.headlinesBetViewModel.betContextId

    val startTime = this.headlinesBetViewModel.startTime

    /**
     * This is null when the event has no bet items, and equals treats that as an empty list.
     */
    val betItemModel = this.headlinesBetViewModel.betItems?.map { betItemToOddsTransformation(it) }

    val hasStream = hasStream(this.headlinesBetViewModel.liveStreamingCountries)

    /**
     * A missing image id is passed on as -1.
     */
    val bgImageUrl = SportsUtils.getImageUrl(this.headlinesBetViewModel.imageId ?: -1)

    val teamHome = this.headlinesBetViewModel.competitor1Caption

    val teamAway = this.headlinesBetViewModel.competitor2Caption

    /**
     * True when any market tag equals this literal key; the flag takes no part in equality.
     */
    var hasZeroOdds = this.headlinesBetViewModel.marketTags.any{ it.tag == "ODDS_KEY_0" }

    override fun equals(other: Any?): Boolean {
        if(other is PreLiveHeadLineViewModel) {
            // TextUtils.equals counts two null captions or start times as equal.
            return TextUtils.equals(this.teamHome, other.teamHome) &&
                    TextUtils.equals(this.teamAway, other.teamAway) &&
                    this.betContextId == other.betContextId  &&
                    this.hasStream  == other.hasStream &&
                    TextUtils.equals(this.startTime, other.startTime) &&
                    (this.betItemModel ?: emptyList()).sameContentWith(other.betItemModel ?: emptyList())
        }
        return false
    }

    override fun hashCode(): Int {
        return betContextId.hashCode()
    }
}
