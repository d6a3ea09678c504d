/*
 * Creates and binds the loading row for a LoadingModel. The holder is nested here, and both the
 * colour and the icon come from the model.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.LoadingModel

/**
 * Binds the page loading row: the model's logo over its background colour.
 */
class LoadingBinder : BaseItemViewBinder<LoadingModel, LoadingBinder.LoadingViewHolder>(LoadingModel::class.java) {

    class LoadingViewHolder(view: View) : BaseItemViewHolder<LoadingModel>(view) {
        override fun bind(data: LoadingModel) {
            // The colour resource is resolved against the row's context on each bind.
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, data.colorRes))
            // The icon is looked up on every bind, because the holder keeps no reference to it.
            itemView.findViewById<ImageView>(R.id.loadingIcon).setImageResource(data.iconRes)
        }
    }

    /**
     * The layout id from getItemType doubles as the inflated layout.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        LoadingViewHolder(LayoutInflater.from(parent.context).inflate(getItemType(), parent, false))

    override fun bindViewHolder(model: LoadingModel, viewHolder: LoadingViewHolder) {
        viewHolder.bind(model)
    }

    override fun getItemType(): Int = R.layout.holder_loading_page

    /**
     * Any two loading rows count as one item, so a new model updates the row in place rather than
     * replacing it.
     */
    override fun areItemsTheSame(oldItem: LoadingModel, newItem: LoadingModel): Boolean = true

    override fun areContentsTheSame(oldItem: LoadingModel, newItem: LoadingModel): Boolean = oldItem == newItem
}
