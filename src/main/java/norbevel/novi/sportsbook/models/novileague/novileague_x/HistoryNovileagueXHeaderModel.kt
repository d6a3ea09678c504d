/*
 * Header data for a history round that turns the date range and display flags into ready-made
 * strings and View visibility constants.
 */
package norbevel.novi.sportsbook.models.novileague.novileague_x

import android.view.View
import norbevel.novi.sportsbook.utils.extensions.getMonthFullName
import novi.norbevel.library.sportsbook.internal.models.novileagueX.history.Date

data class HistoryNovileagueXHeaderModel(
    val date: Date,
    val correctPredictions: String,
    val totalQuestions: String,
    val shouldDisplaySuperMatch: Boolean,
    val betContextId: Int?,
    var isExpanded: Boolean = false,
    val shouldDisplayFirstScore: Boolean
) {
    /**
     * Built on first access as a (from, to) pair, each the day followed by the month's full name
     * from getMonthFullName.
     */
    val displayDate by lazy {
        date.run {
            Pair(
                "$fromDay ${fromMonth.getMonthFullName()}",
                "$toDay ${toMonth.getMonthFullName()}"
            )
        }
    }

    /**
     * Set once at construction; GONE also removes the view from layout space, unlike INVISIBLE.
     */
    val superMatchVisibility = if (shouldDisplaySuperMatch) View.VISIBLE else View.GONE

    val firstScorerVisibility = if (shouldDisplayFirstScore) View.VISIBLE else View.GONE

    // Computed once from the initial expanded state
    val rotation = if (isExpanded) 360f else 180f
}
