/*
 * Maps ExtraScoreHeadLineViewModel items to volleyball live headline rows: createViewHolder
 * inflates holder_headline_live_volley into a VolleyHeadlineViewHolder carrying the click
 * callback, bindViewHolder delegates to its bind, and getItemType returns the layout id as the
 * view type.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage.headlinesBinder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHeadlineLiveVolleyBinding
import norbevel.novi.sportsbook.models.live_page.ExtraScoreHeadLineViewModel

class VolleyHeadlinesBinder(
    private val headLinesAction: (id: Int) -> Unit
) :
    BaseItemViewBinder<ExtraScoreHeadLineViewModel, VolleyHeadlineViewHolder>(
        ExtraScoreHeadLineViewModel::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The row is not attached to the parent here, because RecyclerView inserts it later; the
        // parent only supplies the layout params.
        val binding =
            HolderHeadlineLiveVolleyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        return VolleyHeadlineViewHolder(binding, headLinesAction)
    }

    override fun bindViewHolder(
        model: ExtraScoreHeadLineViewModel,
        viewHolder: VolleyHeadlineViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: ExtraScoreHeadLineViewModel,
        newItem: ExtraScoreHeadLineViewModel
    ): Boolean {
        // Only runtime classes are compared, so every pair of these models counts as the same item
        // and row changes are judged by areContentsTheSame.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(
        oldItem: ExtraScoreHeadLineViewModel,
        newItem: ExtraScoreHeadLineViewModel
    ): Boolean {
        return oldItem == newItem
    }

    @LayoutRes
    override fun getItemType(): Int {
        return R.layout.holder_headline_live_volley
    }
}
