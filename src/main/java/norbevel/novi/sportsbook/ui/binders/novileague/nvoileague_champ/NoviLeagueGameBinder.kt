/*
 * Creates and binds the per-game rows of the league list. Each holder gets the caller's selection
 * action, which receives a (game id, result name) pair, so button taps can report a pick.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.NovileagueGameHolderBinding
import norbevel.novi.sportsbook.models.novileague.novileague_champ.NoviLeagueGameModel

class NoviLeagueGameBinder(
    private val action : ((Pair<Int, String>)-> Unit)
) : BaseItemViewBinder<NoviLeagueGameModel, NoviLeagueGameViewHolder>(modelClass = NoviLeagueGameModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = NovileagueGameHolderBinding.inflate(layoutInflater, parent,false)
        return NoviLeagueGameViewHolder(binding, action)
    }

    override fun bindViewHolder(model: NoviLeagueGameModel, viewHolder: NoviLeagueGameViewHolder) {
       viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: NoviLeagueGameModel, newItem: NoviLeagueGameModel): Boolean {
        // Identity is only the runtime class, so any two game models count as the same item, and
        // whether a row is rebound rests on areContentsTheSame, which uses model equality.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(
        oldItem: NoviLeagueGameModel,
        newItem: NoviLeagueGameModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        return R.layout.novileague_game_holder
    }
}
