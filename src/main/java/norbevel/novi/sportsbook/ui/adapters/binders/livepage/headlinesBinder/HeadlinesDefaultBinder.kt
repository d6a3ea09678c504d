/*
 * Plugs the live headline card into a binder-based list: it creates a HeadlineDefaultViewHolder
 * from an inflated layout, hands it the shared headLinesAction, and forwards each model to the
 * holder's bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage.headlinesBinder

import android.view.LayoutInflater
import android.view.ViewGroup
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHeadlineLiveBinding
import norbevel.novi.sportsbook.models.live_page.LiveDefaultHeadLineViewModel

class HeadlinesDefaultBinder(
    private val headLinesAction:(Int) -> Unit
) : BaseItemViewBinder<LiveDefaultHeadLineViewModel, HeadlineDefaultViewHolder>(LiveDefaultHeadLineViewModel::class.java) {

    override fun areContentsTheSame(
        oldItem: LiveDefaultHeadLineViewModel,
        newItem: LiveDefaultHeadLineViewModel
    ) = oldItem == newItem

    /**
     * attachToParent is false because the list attaches the row view itself.
     */
    override fun createViewHolder(parent: ViewGroup) =
        HeadlineDefaultViewHolder(
            HolderHeadlineLiveBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), headLinesAction
        )

    override fun bindViewHolder(
        model: LiveDefaultHeadLineViewModel,
        viewHolder: HeadlineDefaultViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * The layout resource id doubles as this binder's item type.
     */
    override fun getItemType() = R.layout.holder_headline_live

    /**
     * Any two headline models count as the same item, so the content check through the model's
     * equals is what tells an update apart.
     */
    override fun areItemsTheSame(
        oldItem: LiveDefaultHeadLineViewModel,
        newItem: LiveDefaultHeadLineViewModel
    ): Boolean = oldItem.javaClass == newItem.javaClass

}
