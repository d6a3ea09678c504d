/*
 * Plugs PlayerScoreModel rows into a list adapter as a home and away pair of player choices. It
 * inflates the player-scorer layout, hands it and the Pair-based callback to
 * NoviLeaguePlayerScorerViewHolder, and delegates binding to that holder. Any two items count as
 * the same row, and content is compared by model equality.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.NovileaguePlayerScorerHolderBinding
import norbevel.novi.sportsbook.models.novileague.novileague_champ.PlayerScoreModel

/**
 * The callback receives the model plus a Boolean that the holder sets to mark which side was
 * tapped.
 */
class NoviLeaguePlayerScorerBinder(private val placePredictionAction: (Pair<PlayerScoreModel, Boolean>) -> Unit) :
    BaseItemViewBinder<PlayerScoreModel, NoviLeaguePlayerScorerViewHolder>(PlayerScoreModel::class.java) {
    override fun getItemType(): Int = R.layout.novileague_player_scorer_holder

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        // attachToParent is false because RecyclerView attaches the view itself; the parent is
        // passed only for layout params.
        return NoviLeaguePlayerScorerViewHolder(
            NovileaguePlayerScorerHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), placePredictionAction
        )
    }

    override fun bindViewHolder(
        model: PlayerScoreModel,
        viewHolder: NoviLeaguePlayerScorerViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * This is always true, so in a diff content equality alone separates unchanged rows from
     * changed ones.
     */
    override fun areItemsTheSame(oldItem: PlayerScoreModel, newItem: PlayerScoreModel): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: PlayerScoreModel, newItem: PlayerScoreModel): Boolean {
        return newItem == oldItem
    }
}
