/*
 * Supplies placeholder game rows while a page loads. It inflates the loading game layout and
 * forwards each LoadingGameModel to LoadingGameViewHolder. The binder is visible only inside its
 * module.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.LoadingGameModel
/**
 * Binds the placeholder game rows shown while a page loads.
 */
internal class LoadingGameBinder : BaseItemViewBinder<LoadingGameModel, LoadingGameViewHolder>(LoadingGameModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        LoadingGameViewHolder(LayoutInflater.from(parent.context).inflate(getItemType(), parent, false))

    override fun bindViewHolder(model: LoadingGameModel, viewHolder: LoadingGameViewHolder) {
        viewHolder.bind(model)
    }

    override fun getItemType(): Int = R.layout.holder_loading_prelive_game

    /**
     * Placeholders are keyed by id, so several can appear as separate rows as long as their ids
     * differ.
     */
    override fun areItemsTheSame(oldItem: LoadingGameModel, newItem: LoadingGameModel): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: LoadingGameModel, newItem: LoadingGameModel): Boolean = oldItem == newItem
}
