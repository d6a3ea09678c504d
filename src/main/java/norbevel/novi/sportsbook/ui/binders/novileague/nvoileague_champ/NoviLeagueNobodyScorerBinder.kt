/*
 * Plugs PlayerScoreNobodyModel items into a list adapter. It inflates the nobody-scorer layout,
 * wraps it in NoviLeagueNobodyScorerViewHolder together with the click callback, and forwards each
 * bind to the holder's bind. The diff checks treat any two items as the same item and compare
 * their content by model equality.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.NovileagueNobodyScorerHolderBinding
import norbevel.novi.sportsbook.models.novileague.novileague_champ.PlayerScoreNobodyModel

/**
 * Every holder this binder creates gets the same prediction callback, so one lambda serves all
 * rows of this type.
 */
class NoviLeagueNobodyScorerBinder(private val placePredictionAction: (PlayerScoreNobodyModel) -> Unit) :
    BaseItemViewBinder<PlayerScoreNobodyModel, NoviLeagueNobodyScorerViewHolder>(
        PlayerScoreNobodyModel::class.java
    ) {
    /**
     * The layout resource id doubles as the item type value.
     */
    override fun getItemType(): Int = R.layout.novileague_nobody_scorer_holder

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflating with the parent but attachToParent false gives the view correct layout params
        // and leaves attaching it to RecyclerView.
        return NoviLeagueNobodyScorerViewHolder(
            NovileagueNobodyScorerHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), placePredictionAction
        )
    }

    override fun bindViewHolder(
        model: PlayerScoreNobodyModel,
        viewHolder: NoviLeagueNobodyScorerViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * This returns true for any pair, so in a diff only the equality check below tells an
     * unchanged row from a changed one.
     */
    override fun areItemsTheSame(
        oldItem: PlayerScoreNobodyModel,
        newItem: PlayerScoreNobodyModel
    ): Boolean = true

    override fun areContentsTheSame(
        oldItem: PlayerScoreNobodyModel,
        newItem: PlayerScoreNobodyModel
    ): Boolean = newItem == oldItem
}
