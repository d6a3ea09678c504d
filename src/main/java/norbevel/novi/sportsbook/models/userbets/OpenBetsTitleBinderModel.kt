/*
 * Holds the state of an open-bets title row: filter switches, sort type and expansion flags, plus
 * a visibility value driven by the count.
 */
package norbevel.novi.sportsbook.models.userbets

import android.view.View
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsShortType

data class OpenBetsTitleBinderModel (

    @JvmField val betsCount : Int = 0,

    @JvmField val isLiveFilterOn : Boolean,

    @JvmField val isCashOutFilterOn : Boolean,

    @JvmField val enabled : Boolean = true,

    @JvmField val areAllExpanded : Boolean = false,

    @JvmField val selectedSpinnerPosition : OpenBetsShortType = OpenBetsShortType.Time,

    @JvmField val isSortingVisible : Boolean = true,
){

    /**
     * A zero count hides the count view with GONE, freeing its layout space; the value is computed
     * once on first read.
     */
    val betsCountVisibility by lazy { if(betsCount == 0) View.GONE else View.VISIBLE }

}
