/*
 * Base list adapter for LocalModel items: it diffs each submitted list and hands the item at a
 * position to its holder's bind. The default onCreateViewHolder builds an EmptyViewHolder from the
 * empty layout for every viewType.
 */
package norbevel.novi.sportsbook.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.ui.holders.EmptyViewHolder
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder

abstract class AbstractAdapter : ListAdapter<LocalModel, AbstractViewHolder>(
    AbstractListDiffCallback()
) {
    /**
     * A shared pool of recycled views kept for subclasses; this class never uses it.
     */
    protected val viewPoll = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        val rootView =
            LayoutInflater.from(parent.context).inflate(R.layout.holder_empty, parent, false)
        return EmptyViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: AbstractViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class AbstractListDiffCallback : DiffUtil.ItemCallback<LocalModel>() {
        /**
         * Identity uses LocalModel equality and contents use compareContent, so an item that is
         * equal but has changed content is rebound in place.
         */
        override fun areItemsTheSame(oldItem: LocalModel, newItem: LocalModel): Boolean {
            return oldItem == newItem;
        }

        override fun areContentsTheSame(oldItem: LocalModel, newItem: LocalModel): Boolean {
            return oldItem.compareContent(newItem)
        }

        /**
         * The new item is passed as the payload, but this class's onBindViewHolder ignores
         * payloads and binds the item at the position.
         */
        override fun getChangePayload(oldItem: LocalModel, newItem: LocalModel): LocalModel? {
            return newItem
        }
    }
}
