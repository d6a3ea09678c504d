/*
 * Turns DayScheduleItem models into schedule rows for a RecyclerView. createViewHolder inflates
 * the row layout, and bindViewHolder hands each model to DayScheduleItemModelViewHolder, which
 * copies time, title and description into the row's three text views. The two comparison overrides
 * tell the base binder when a row counts as the same item and when it must be redrawn.
 */
package norbevel.novi.sportsbook.ui.binders.betRadio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.internal.models.betRadio.DayScheduleItem

class DayScheduleBinder :
    BaseItemViewBinder<DayScheduleItem, DayScheduleBinder.DayScheduleItemModelViewHolder>(
        DayScheduleItem::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DayScheduleItemModelViewHolder(
            LayoutInflater.from(parent.context).inflate(itemType, parent, false)
        )
    }

    override fun bindViewHolder(
        model: DayScheduleItem,
        viewHolder: DayScheduleItemModelViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: DayScheduleItem, newItem: DayScheduleItem): Boolean {
        // Both identity and content use equals, so an item whose text changes counts as a
        // different item, not as the same item with new contents.
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: DayScheduleItem, newItem: DayScheduleItem): Boolean {
        return oldItem == newItem
    }

    class DayScheduleItemModelViewHolder(val view: View) :
        BaseItemViewHolder<DayScheduleItem>(view) {
        override fun bind(data: DayScheduleItem) {
            // The three views are looked up by id again on every bind, and the description is
            // shown in the subtitle view.
            itemView.apply {
                findViewById<TextView>(R.id.timeTextView).text = data.time
                findViewById<TextView>(R.id.titleTextView).text = data.title
                findViewById<TextView>(R.id.subtitleTextView).text = data.description
            }
        }
    }

    override fun getItemType(): Int {
        return R.layout.holder_betradio_schedule
    }

}
