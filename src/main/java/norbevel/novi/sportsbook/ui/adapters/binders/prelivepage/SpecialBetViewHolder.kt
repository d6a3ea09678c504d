/*
 * Binds a special-bet section. The section's shape and bottom padding depend on whether it is the
 * last one. Up to three odds go into fixed slots, betOne, betTwo and betThree, in list order, and
 * any slots left over are hidden.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.SpecialBetModel
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders
import norbevel.novi.sportsbook.ui.views.SpecialLiveOddViewModelExtra
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import java.util.LinkedList
import java.util.Queue

class SpecialBetViewHolder(val view: View) : BaseItemViewHolder<SpecialBetModel>(view) {

    override fun bind(data: SpecialBetModel) {
        with(data) {
            // Both branches set the background and the padding, so a reused view never keeps the
            // last-item styling by mistake.
            if (isLast){
                itemView.findViewById<LinearLayout>(R.id.betSectionLayout).background =
                    ContextCompat.getDrawable(itemView.context,R.drawable.shape_rounded_bottom)
                // The last section gets rounded bottom corners and 8dp of bottom padding.
                itemView.findViewById<LinearLayout>(R.id.betSectionLayout).setPadding(0,0,0,itemView.dpToPx(8f))
            }
            else {
                itemView.findViewById<LinearLayout>(R.id.betSectionLayout).background =
                    ContextCompat.getDrawable(itemView.context,R.drawable.shape_grey_rect)
                itemView.findViewById<LinearLayout>(R.id.betSectionLayout).setPadding(0,0,0,0)
            }
            transformBets(data.betItemModel)
        }
    }

    /**
     * The queue keeps the slot order. Each bet polls the next free slot, and whatever is still
     * queued afterwards is hidden. For example, two bets show betOne and betTwo and hide betThree.
     */
    private fun transformBets(betItemModel: List<SpecialLiveOddViewModelExtra>?) {
        val list: Queue<VelbetecOddViewBinders?> = LinkedList()
        with(list) {
            offer(itemView.findViewById<VelbetecOddViewBinders>(R.id.betOne))
            offer(itemView.findViewById<VelbetecOddViewBinders>(R.id.betTwo))
            offer(itemView.findViewById<VelbetecOddViewBinders>(R.id.betThree))
        }
        // A null or empty list hides all three slots.
        if (betItemModel.isNullOrEmpty()) {
            for (bet in list) {
                bet?.setVisibility(View.GONE)
            }
        } else {
            for (bet in betItemModel) {
                // After three bets the queue is empty, so poll returns null and the safe calls
                // skip any further bets.
                with(list.poll()) {
                    this?.setVisibility(View.VISIBLE)
                    // The same bet object is passed for both arguments of bind.
                    this?.bind(bet, bet)
                }
            }
            if (list.isNotEmpty()) {
                for (bet in list) {
                    bet?.setVisibility(View.GONE)
                }
            }
        }
    }
}
