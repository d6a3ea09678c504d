/*
 * Plugs NoviLeagueSuperGameModel items into a list adapter. It inflates the super-game layout and
 * passes three callbacks, two score selections and one prediction action, unchanged to
 * NoviLeagueSuperGameViewHolder, then forwards each bind to that holder. Diff identity rests on
 * runtime class, and content rests on model equality.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.NovileagueSuperGameHolderBinding
import norbevel.novi.sportsbook.models.novileague.novileague_champ.NoviLeagueSuperGameModel

/**
 * The two score callbacks take a Pair of a nullable Int and a String, and the prediction callback
 * takes an Int. Their arguments are built by NoviLeagueSuperGameViewHolder, which receives all
 * three.
 */
class NoviLeagueSuperGameBinder(
    private val selectionFirstScore: (Pair<Int?, String>) -> Unit,
    private val selectionSecondScore: (Pair<Int?, String>) -> Unit,
    private val placePredictionAction: (data: Int) -> Unit,
) : BaseItemViewBinder<NoviLeagueSuperGameModel, NoviLeagueSuperGameViewHolder>(
    NoviLeagueSuperGameModel::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        NoviLeagueSuperGameViewHolder(
            NovileagueSuperGameHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            selectionFirstScore,
            selectionSecondScore,
            placePredictionAction
        )

    override fun bindViewHolder(
        model: NoviLeagueSuperGameModel,
        viewHolder: NoviLeagueSuperGameViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: NoviLeagueSuperGameModel,
        newItem: NoviLeagueSuperGameModel
    ): Boolean {
        // Both parameters are typed NoviLeagueSuperGameModel, so this is true unless the two items
        // are instances of different runtime classes.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(
        oldItem: NoviLeagueSuperGameModel,
        newItem: NoviLeagueSuperGameModel
    ): Boolean = oldItem == newItem

    /**
     * As in the other binders, the layout id serves as the item type.
     */
    override fun getItemType(): Int = R.layout.novileague_super_game_holder
}
