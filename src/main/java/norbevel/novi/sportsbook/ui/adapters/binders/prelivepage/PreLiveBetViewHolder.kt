package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.PreLiveBetModel
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders
import norbevel.novi.sportsbook.ui.views.PreliveOddViewModelExtra
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import java.util.LinkedList
import java.util.Queue

internal class PreLiveBetViewHolder(val view: View) :
    BaseItemViewHolder<PreLiveBetModel>(view) {
    override fun bind(data: PreLiveBetModel) {
        // The last bet row gets rounded bottom corners and 8dp of bottom padding; other rows reset
        // both, since recycled holders keep old values.
        if (data.isLast) {
            itemView.findViewById<LinearLayout>(R.id.betSectionLayout).background = ContextCompat.getDrawable(itemView.context,
                R.drawable.shape_rounded_bottom)
            itemView.findViewById<LinearLayout>(R.id.betSectionLayout).setPadding(0, 0, 0, itemView.dpToPx(8F))
        } else {
            itemView.findViewById<LinearLayout>(R.id.betSectionLayout).background = ContextCompat.getDrawable(itemView.context,
                R.drawable.shape_grey_rect)
            itemView.findViewById<LinearLayout>(R.id.betSectionLayout).setPadding(0, 0, 0, 0)
        }

        // Bets are bound after the background so the row's look is set even when every odd view
        // ends up hidden.
        transformBets(data.betItemModel)
    }

    /**
     * transform the betItemModels into data that the odd view can understand
     * it can show up to 3 bets, so we poll each time from the queue
     * if there are no more bet items in the main queue,
     * we just loop over the remaining views and hide them
     *
     * */
    private fun transformBets(betItemModel: List<PreliveOddViewModelExtra>?) {
        // Queue order sets fill order: bet one, then two, then three, matching the list order of
        // betItemModel.
        val queue: Queue<VelbetecOddViewBinders?> = LinkedList()
        queue.offer(itemView.findViewById(R.id.betOne))
        queue.offer(itemView.findViewById(R.id.betTwo))
        queue.offer(itemView.findViewById(R.id.betThree))
        // Null or empty input hides all three views, leaving only the section background.
        if (betItemModel.isNullOrEmpty()) {
            queue.forEach { it?.visibility = View.GONE }
            return
        }
        betItemModel.forEach { bet ->
            val oddViewVersions = queue.poll()
            /* if we get null here, all 3 views are already bound,
             so the remaining bets are skipped*/
            oddViewVersions?.apply {
                visibility = View.VISIBLE
                bind(bet, bet)
            }
        }
        // Views not polled stay in the queue; hiding them clears bets left from a recycled row,
        // e.g. two bets leave betThree hidden.
        if (!queue.isEmpty()) {
            queue.forEach { it?.visibility = View.GONE }
        }

    }
}
