/*
 * Holds the items of a hot-right-now carousel and the selected index, and chooses icon, title,
 * title color and sport-icon visibility from isInLiveFragment.
 */
package norbevel.novi.sportsbook.models.live_page

import android.view.View
import norbevel.novi.sportsbook.R

data class LiveHotRightNowWrapper(@JvmField val hotRightNow: List<Any>, @JvmField var selectedPosition: Int = 0, val isInLiveFragment: Boolean, val iconsList: List<LiveHotRightNowIconsModel>? = null) {

    /**
     * Each lazy value is computed once on first read; isInLiveFragment is a val, so the cached
     * result stays correct.
     */
    val icon by lazy {
        if (isInLiveFragment) R.drawable.ic_top_match else R.drawable.ic_live
    }

    val titleText by lazy {
        if (isInLiveFragment) R.string.top_match else R.string.hotRightNowTitle
    }

    val titleTextColor by lazy {
        if (isInLiveFragment) R.color.white else R.color.topTextColor
    }

    val sowSportsIcons by lazy {
        if (isInLiveFragment) View.GONE else View.VISIBLE
    }
}
