package norbevel.novi.sportsbook.models.local.prelive

import android.graphics.Typeface
import android.view.View
import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionMarketViewModel

/**
 * A local model to which we map the [CompetitionMarketViewModel].
 * UI specifics are stored, for example: colors, image urls, etc.
 */
data class LeagueModelItem(
    var label: String? = null,
    var backgroundColor: Int? = null,
    var background: Int? = null,
    var spacer: Int? = 8,
    var typeface: Int? = null,
    var timeSpan: String? = null,
    var textColor: Int? = null,
    val isCollapsed: Boolean = false,
    val shouldHaveClose: Boolean = false,
    var regionImageUrl: String? = null,
    val marketId: Int? = null,
    val isSpecialLeague: Boolean = false
) {

    /**
     * Delegates to this(), so isCollapsed, shouldHaveClose and isSpecialLeague stay false and
     * marketId null for items built here.
     */
    constructor(
        data: CompetitionMarketViewModel,
        caption: String,
        index: Int
    ) : this() {
        label = caption
        // A non-empty timeSpan gives a bold, top-rounded header. An empty one gives a plain row on
        // a white background.
        if (data.timeSpan.isNotEmpty()) {
            timeSpan = data.timeSpan
            background = R.drawable.prelive_league_rounded_top
            // the spacer is hidden for the first league only.
            spacer = if (index == 0) 8 else 0
            typeface = Typeface.BOLD
            textColor = R.color.colorBlack
        } else {
            // Rows without a timeSpan always keep the 8 spacer, whatever their index.
            spacer = 8
            backgroundColor = R.color.colorWhite
            textColor = R.color.listLeaguePreLiveTextColor
        }
    }

    /**
     * the chevron is only shown when the league can be closed
     */
    val collapseButtonVisibility =
        when (shouldHaveClose) {
            true -> View.VISIBLE
            false -> View.GONE
        }

    /**
     * The background of the separator can change based on the collapsed state
     */
    val backgroundSelected =
        when (isCollapsed) {
            // Special leagues use the transparent variants of the same shapes.
            true -> when (isSpecialLeague) {
                false -> R.drawable.league_with_full_rounded
                true -> R.drawable.league_with_full_rounded_trans
            }
            false -> when (isSpecialLeague) {
                false -> R.drawable.prelive_league_rounded_top
                true -> R.drawable.prelive_league_rounded_top_trans
            }
        }

    /**
     * The value of the animation when collapsing and expanding the league
     */
    val rotation =
        when (isCollapsed) {
            // Collapsed maps to 360 and expanded to 180, a half turn apart.
            true -> 360F
            false -> 180F
        }

    /**
     * Only special leagues get a transparent root.
     */
    val rootBackgroundColor =
        when (isSpecialLeague) {
            false -> R.color.colorWhite
            true -> R.color.transparent
        }

}
