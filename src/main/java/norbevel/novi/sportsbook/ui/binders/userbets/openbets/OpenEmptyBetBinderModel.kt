/*
 * Holds the title state for an empty open-bets list. The action button shows only when the live or
 * cash-out filter is on, and a null titleModel hides it.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.View
import norbevel.novi.sportsbook.models.userbets.OpenBetsTitleBinderModel

data class OpenEmptyBetBinderModel(@JvmField val titleModel: OpenBetsTitleBinderModel?) {

    fun getButtonVisibility(): Int {
        return if (titleModel?.isLiveFilterOn == true || titleModel?.isCashOutFilterOn == true)
            View.VISIBLE
        else
            View.GONE
    }

}
