/*
 * Turns PreLiveHeadLineViewModel items into list rows: it inflates holder_headline_prelive into a
 * HeadlinePreLiveViewHolder that holds the click callback, hands each model to that holder's bind,
 * and for diffing treats any two such models as one item whose contents are compared with equals.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage.headlinesBinder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHeadlinePreliveBinding
import norbevel.novi.sportsbook.models.live_page.PreLiveHeadLineViewModel

class PreLiveHeadlineBinder(
    private val headLinesAction: (id: Int) -> Unit
) :
    BaseItemViewBinder<PreLiveHeadLineViewModel, HeadlinePreLiveViewHolder>(
        PreLiveHeadLineViewModel::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // the layout params.
        val binding =
            HolderHeadlinePreliveBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        return HeadlinePreLiveViewHolder(binding, headLinesAction)
    }

    override fun bindViewHolder(
        model: PreLiveHeadLineViewModel,
        viewHolder: HeadlinePreLiveViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: PreLiveHeadLineViewModel,
        newItem: PreLiveHeadLineViewModel
    ): Boolean {
        // Any two models of the same runtime class count as the same item.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(
        oldItem: PreLiveHeadLineViewModel,
        newItem: PreLiveHeadLineViewModel
    ): Boolean {
        return oldItem == newItem
    }

    @LayoutRes
    override fun getItemType(): Int {
        // The layout resource id serves as this binder's view type.
        return R.layout.holder_headline_prelive
    }
}
