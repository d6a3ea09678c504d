/*
 * Wires the pre-live header's analytics icon: it is shown only when a statistics URL is present,
 * and tapping it opens StatisticsSheet.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.dialogs.StatisticsSheet
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

internal fun View.bindEventPreLiveHeaderTop(
    fragmentManager: FragmentManager,
    statisticsURL: String?
) {

    // INVISIBLE keeps the icon's space in the layout, so the row does not shift when no URL
    // exists.
    findViewById<ImageView>(R.id.preliveHeaderAnalyticsImg).visibility =
        if (statisticsURL.isNullOrBlank()) View.INVISIBLE else View.VISIBLE

    findViewById<ImageView>(R.id.preliveHeaderAnalyticsImg).setSafeOnClickListener {
        StatisticsSheet.showDialog(
            fragmentManager,
            statisticsURL ?: ""
        )
    }
}
