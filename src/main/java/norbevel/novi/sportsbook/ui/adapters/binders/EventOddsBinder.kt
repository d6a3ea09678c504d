/*
 * Helpers for odd views: setTintColor tints a background from a color resource id, and bindOdds
 * fills up to three odd views in list order.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import android.content.res.ColorStateList
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders
import norbevel.novi.sportsbook.ui.views.OddViewModel

import java.util.LinkedList
import java.util.Queue

fun View.setTintColor(color: Int) {
    val attachColor = ColorStateList.valueOf(ContextCompat.getColor(context, color))
    ViewCompat.setBackgroundTintList(this, attachColor)
}

fun List<OddViewModel>.bindOdds(
    betOne: VelbetecOddViewBinders,
    betTwo: VelbetecOddViewBinders,
    betThree: VelbetecOddViewBinders,
) {
    val queue: Queue<VelbetecOddViewBinders> = LinkedList()
    queue.offer(betOne)
    queue.offer(betTwo)
    queue.offer(betThree)
    forEach {
        // Odds beyond the third find the queue empty and are skipped; with two odds, betThree
        // stays queued.
        val betItem = queue.poll()
        betItem?.bind(it)
        val idEmpty = (it?.betItem?.compositeId?.length ?: 0) > 0
        // idEmpty is true for a non-empty compositeId; otherwise the view turns INVISIBLE, keeping
        // its space.
        betItem?.visibility = if (idEmpty) View.VISIBLE else View.INVISIBLE
    }

    // Binders left without an odd are removed from the layout
    if (queue.isNotEmpty()) {
        queue.forEach { it.visibility = View.GONE }
    }
}
