/*
 * Connects LiveGameFavTennisViewModel items to TennisLiveGameFavouriteViewHolder rows, inflating
 * the favourite tennis layout for each new holder. It works like the plain tennis binder, but it
 * also hands a LifecycleOwner to every holder it creates, alongside the gameAction callback.
 * Binding is forwarded unchanged to the holder's bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLiveFavouriteTennisBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameFavTennisViewModel

/**
 * owner is stored once, and the same instance goes to every holder this binder creates.
 */
class LiveGameTennisFavBinder (private val gameAction : (Triple<Int?, LiveGameActionClick, String?>) -> Unit,
                               private val owner : LifecycleOwner)
    : BaseItemViewBinder<LiveGameFavTennisViewModel, TennisLiveGameFavouriteViewHolder>(LiveGameFavTennisViewModel::class.java)
{
    override fun bindViewHolder(model : LiveGameFavTennisViewModel, viewHolder : TennisLiveGameFavouriteViewHolder) = viewHolder.bind(model)

    /**
     * Matching on runtime class means any two favourite tennis items count as the same item, and
     * all change detection falls to the model's equals below.
     */
    override fun areItemsTheSame(oldItem : LiveGameFavTennisViewModel, newItem : LiveGameFavTennisViewModel): Boolean
            = oldItem.javaClass == newItem.javaClass

    override fun areContentsTheSame(oldItem : LiveGameFavTennisViewModel, newItem : LiveGameFavTennisViewModel): Boolean
            = oldItem == newItem

    /**
     * The favourite tennis layout id doubles as this binder's item type.
     */
    override fun getItemType(): Int = R.layout.holder_live_favourite_tennis

    override fun createViewHolder(parent : ViewGroup): RecyclerView.ViewHolder
    {
        // attachToParent is false because RecyclerView adds item views itself. The parent is
        // passed only so the root gets the right layout params.
        val binding = HolderLiveFavouriteTennisBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TennisLiveGameFavouriteViewHolder(binding, gameAction, owner)
    }
}
