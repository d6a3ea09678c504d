/*
 * Draws one game of a history round. bind looks up each view by id on every call and sets the card
 * and number backgrounds, the board number and the "home - away" teams line. It then sets the text
 * colour of the three outcome views. oddsState is a triple whose first, second and third states
 * colour the first, draw and second outcome in that order, and each state supplies a colour
 * resource. The holder is inflated from the plain layout, not a view binding, and both diff checks
 * use whole-model equality.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.novileagueX

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.novileague.novileague_x.HistoryNovileagueXGameUIModel

/**
 * A game of a history round: its number, the teams and the three outcomes coloured by state.
 */
class HistoryNovileagueXGameBinder : BaseItemViewBinder<HistoryNovileagueXGameUIModel, HistoryNovileagueXGameBinder.ViewHolder>(HistoryNovileagueXGameUIModel::class.java) {

    class ViewHolder(view: View) : BaseItemViewHolder<HistoryNovileagueXGameUIModel>(view) {
        override fun bind(data: HistoryNovileagueXGameUIModel) {
            // The context turns the states' colour resource ids into colour values.
            val context = itemView.context
            // mainGameBg and gameNumberBg are drawable resource ids taken from the model.
            itemView.findViewById<View>(R.id.historyGameMain).setBackgroundResource(data.mainGameBg)
            itemView.findViewById<TextView>(R.id.historyGameNumber).apply {
                text = data.boardNumber
                setBackgroundResource(data.gameNumberBg)
            }
            // With home "A" and away "B" this shows "A - B".
            itemView.findViewById<TextView>(R.id.historyGameTeams).text = "${data.teamHome} - ${data.teamAway}"
            // Pairs each outcome view id with its state so that one loop sets all three colours;
            // swapping an entry recolours the wrong outcome.
            listOf(
                R.id.historyGameOddFirst to data.oddsState.first,
                R.id.historyGameOddDraw to data.oddsState.second,
                R.id.historyGameOddSecond to data.oddsState.third
            ).forEach { (id, state) ->
                itemView.findViewById<TextView>(id).setTextColor(ContextCompat.getColor(context, state.color))
            }
        }
    }

    override fun getItemType(): Int = R.layout.holder_novileague_x_game

    /**
     * Inflates the layout named by getItemType, so the view type and the inflated layout stay the
     * same.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(getItemType(), parent, false))

    override fun bindViewHolder(model: HistoryNovileagueXGameUIModel, viewHolder: ViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: HistoryNovileagueXGameUIModel, newItem: HistoryNovileagueXGameUIModel): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: HistoryNovileagueXGameUIModel, newItem: HistoryNovileagueXGameUIModel): Boolean = oldItem == newItem
}
