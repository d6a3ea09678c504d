/*
 * Shows a history round's header and relays taps on it. bind writes the date range, the
 * "correct/total" score and the arrow rotation, then sets a click listener. The listener reads
 * isExpanded from the model bound at that time, calls action with that model and calls afterExpand
 * only when the round was collapsed. Rows are matched by date, so a header whose score or expanded
 * state changes is updated in place rather than replaced.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.novileagueX

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.novileague.novileague_x.HistoryNovileagueXHeaderModel

/**
 * The header of a history round: its dates and score. A tap hands the header to action (which
 * expands or collapses the round); expanding also runs afterExpand.
 */
class HistoryNovileagueXHeaderBinder(
    private val action: (HistoryNovileagueXHeaderModel) -> Unit,
    private val afterExpand: () -> Unit
) : BaseItemViewBinder<HistoryNovileagueXHeaderModel, HistoryNovileagueXHeaderBinder.ViewHolder>(HistoryNovileagueXHeaderModel::class.java) {

    /**
     * Inner so that its click listener can reach the binder's action and afterExpand.
     */
    inner class ViewHolder(view: View) : BaseItemViewHolder<HistoryNovileagueXHeaderModel>(view) {
        override fun bind(data: HistoryNovileagueXHeaderModel) {
            // displayDate is a pair printed as "first - second".
            itemView.findViewById<TextView>(R.id.historyDates).text =
                "${data.displayDate.first} - ${data.displayDate.second}"
            // For 3 correct answers out of 5 questions this shows "3/5".
            itemView.findViewById<TextView>(R.id.historyScore).text =
                "${data.correctPredictions}/${data.totalQuestions}"
            // The model supplies the arrow angle directly, so the arrow turns with the model's
            // state.
            itemView.findViewById<ImageView>(R.id.historyArrow).rotation = data.rotation
            // The listener is replaced on each bind, so it always acts on the latest model bound
            // to this row.
            itemView.setOnClickListener {
                // The state is captured before action runs, so a change that action makes to the
                // model cannot flip this check.
                val expanding = !data.isExpanded
                action(data)
                // Runs only on a collapsed-to-expanded tap, and always after action.
                if (expanding) afterExpand()
            }
        }
    }

    override fun getItemType(): Int = R.layout.holder_novileague_x_header

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(getItemType(), parent, false))

    override fun bindViewHolder(model: HistoryNovileagueXHeaderModel, viewHolder: ViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Matches rows by date alone, so two rounds with the same date would be treated as one item.
     */
    override fun areItemsTheSame(oldItem: HistoryNovileagueXHeaderModel, newItem: HistoryNovileagueXHeaderModel): Boolean =
        oldItem.date == newItem.date

    override fun areContentsTheSame(oldItem: HistoryNovileagueXHeaderModel, newItem: HistoryNovileagueXHeaderModel): Boolean =
        oldItem == newItem
}
