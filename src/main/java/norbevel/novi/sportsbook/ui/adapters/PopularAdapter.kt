/*
 * Lists local models where entries whose weight is Type.FILTER get the popular item layout and a
 * PopularItemHolder that receives the filter callback. Every other weight falls through to the
 * base adapter, both for the view type and for holder creation. The list given to the constructor
 * is submitted once, when the adapter is built.
 */
package norbevel.novi.sportsbook.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.Filter
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.Type
import norbevel.novi.sportsbook.ui.holders.PopularItemHolder
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder

class PopularAdapter(data: List<LocalModel>, private val popularAction: (Filter) -> Unit) : AbstractAdapter() {

    init {
        submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val holder: AbstractViewHolder

        // The view type is the layout resource id itself, so it can be inflated directly; this
        // only works because getItemViewType below returns that same id.
        if (viewType == R.layout.holder_popular_item) {
            val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            holder = PopularItemHolder(view, popularAction)
        } else {
            holder = super.onCreateViewHolder(parent, viewType)
        }

        return holder
    }

    override fun getItemViewType(position: Int): Int {
        val localModel = getItem(position)
        val weight = localModel.weight
        val itemViewType: Int

        when (weight) {
            Type.FILTER ->
                itemViewType = R.layout.holder_popular_item
            else -> itemViewType = super.getItemViewType(position)
        }
        return itemViewType
    }
}
