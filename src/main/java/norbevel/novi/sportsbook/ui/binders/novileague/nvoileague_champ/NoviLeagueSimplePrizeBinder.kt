/*
 * Plugs NoviLeagueSimpleAwardsModel items into a list adapter. It inflates the simple-prize
 * layout, wraps it in SimplePrizeViewHolder without any callback, and forwards each bind to that
 * holder's bind.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.PrizeSimpleItemNovileagueHolderBinding
import norbevel.novi.sportsbook.models.novileague.novileague_champ.NoviLeagueSimpleAwardsModel

/**
 * There are no constructor arguments, because this row type takes no click callback.
 */
class NoviLeagueSimplePrizeBinder :
    BaseItemViewBinder<NoviLeagueSimpleAwardsModel, SimplePrizeViewHolder>(
        NoviLeagueSimpleAwardsModel::class.java
    ) {
    override fun getItemType(): Int = R.layout.prize_simple_item_novileague_holder

    /**
     * The layout is inflated with its parent for layout params but not attached, which leaves
     * attaching it to RecyclerView.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SimplePrizeViewHolder(
            PrizeSimpleItemNovileagueHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun bindViewHolder(
        model: NoviLeagueSimpleAwardsModel,
        viewHolder: SimplePrizeViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Both diff checks return true for every pair, so any two prize items compare as the same item
     * with the same content, whatever their fields hold.
     */
    override fun areItemsTheSame(
        oldItem: NoviLeagueSimpleAwardsModel,
        newItem: NoviLeagueSimpleAwardsModel
    ): Boolean = true

    override fun areContentsTheSame(
        oldItem: NoviLeagueSimpleAwardsModel,
        newItem: NoviLeagueSimpleAwardsModel
    ): Boolean = true
}
