/*
 * Supplies a RecyclerView item binder for HorseGameModel entries. It inflates the horse game
 * layout through view binding and hands each holder the click callback it was built with. For
 * diffing, items are matched by eventBetContextId, and any models that are not equal count as
 * changed content.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHorseGameRedesignBinding
import norbevel.novi.sportsbook.models.local.prelive.HorseGameModel

class PreLiveHorseGameViewBinder(
    private val onItemViewClick: (HorseGameModel) -> Unit,
) :
    BaseItemViewBinder<HorseGameModel, HorseGameViewBinderViewHolder>(HorseGameModel::class.java) {

    /**
     * Create the view holder
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderHorseGameRedesignBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The callback given to the constructor is shared by every holder this binder creates, so
        // clicks from all rows reach the same handler.
        return HorseGameViewBinderViewHolder(binding, onItemViewClick)
    }

    /**
     * Bind the view holder and its model
     */
    override fun bindViewHolder(
        model: HorseGameModel,
        viewHolder: HorseGameViewBinderViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Getting the identity of the item
     */
    override fun areItemsTheSame(
        oldItem: HorseGameModel,
        newItem: HorseGameModel
    ): Boolean {
        // Two models with the same eventBetContextId are treated as one item, and
        // areContentsTheSame then decides whether that item changed.
        return oldItem.eventBetContextId == newItem.eventBetContextId
    }

    /**
     * Checking all data of the item
     */
    override fun areContentsTheSame(
        oldItem: HorseGameModel,
        newItem: HorseGameModel
    ): Boolean {
        // Relies on HorseGameModel's own equals implementation to detect any change in the row's
        // data.
        return oldItem == newItem
    }

    /**
     * Get the item type
     */
    override fun getItemType(): Int =
        R.layout.holder_horse_game_redesign

    companion object {
        const val COLUMNS = 3
    }
}
