/*
 * Supplies the RecyclerView binder for pre-live match rows. It inflates the match layout through
 * view binding, passes each holder the shared click callback and binds PreLiveMatchModelItem data
 * into PreLiveMatchViewHolder. Item identity is decided by runtime class, and content by model
 * equality.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderGameLightRedsignBinding
import norbevel.novi.sportsbook.models.local.prelive.PreLiveMatchModelItem

/**
 * PreLiveMatchViewBinder View Binder binds view holders
 */
class PreLiveMatchViewBinder(
    private val onItemViewClick: (PreLiveMatchModelItem) -> Unit,
) :
    BaseItemViewBinder<PreLiveMatchModelItem, PreLiveMatchViewHolder>(PreLiveMatchModelItem::class.java) {

    /**
     * Create the view holder
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderGameLightRedsignBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Every holder created here receives the same onItemViewClick handler from the
        // constructor.
        return PreLiveMatchViewHolder(binding, onItemViewClick)
    }

    /**
     * Bind the view holder and its model
     */
    override fun bindViewHolder(
        model: PreLiveMatchModelItem,
        viewHolder: PreLiveMatchViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Getting the identity of the item
     */
    override fun areItemsTheSame(oldItem: PreLiveMatchModelItem, newItem: PreLiveMatchModelItem): Boolean {
        // Compares the concrete runtime classes, so any two items of the same class are treated as
        // the same item. areContentsTheSame then decides whether a rebind is needed.
        return oldItem::class.java == newItem::class.java
    }

    /**
     * Checking all data of the item
     */
    override fun areContentsTheSame(
        oldItem: PreLiveMatchModelItem,
        newItem: PreLiveMatchModelItem
    ): Boolean {
        // Relies on PreLiveMatchModelItem's own equals to detect any change in the row's data.
        return oldItem == newItem
    }

    /**
     * Get the item type
     */
    override fun getItemType(): Int =
        R.layout.holder_game_light_redsign
}
