/*
 * Adapts PreLiveSportModel items to list rows. createViewHolder inflates the holder_sport_pre_live
 * layout through its generated binding and builds a PreLiveSportViewHolder with arrowAction.
 * bindViewHolder then hands each model to that holder's bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderSportPreLiveBinding
import norbevel.novi.sportsbook.models.local.prelive.PreLiveSportModel

/**
 * arrowAction is fixed when a holder is created, so every holder made by one binder reports to the
 * same callback.
 */
class SportViewBinder(private val arrowAction: (model: PreLiveSportModel) -> Unit) :
    BaseItemViewBinder<PreLiveSportModel, PreLiveSportViewHolder>(PreLiveSportModel::class.java) {

    override fun getItemType() = R.layout.holder_sport_pre_live

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false: the view takes the parent's layout params, but adding it to the
        // list is left to RecyclerView.
        val binding = HolderSportPreLiveBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PreLiveSportViewHolder(binding, arrowAction)
    }

    override fun bindViewHolder(
        model: PreLiveSportModel,
        viewHolder: PreLiveSportViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areContentsTheSame(
        oldItem: PreLiveSportModel,
        newItem: PreLiveSportModel
    ): Boolean = oldItem == newItem

    /**
     * Returns true for every pair, so only areContentsTheSame, which compares with equals, tells
     * two sport models apart.
     */
    override fun areItemsTheSame(
        oldItem: PreLiveSportModel,
        newItem: PreLiveSportModel
    ): Boolean  = true
}
