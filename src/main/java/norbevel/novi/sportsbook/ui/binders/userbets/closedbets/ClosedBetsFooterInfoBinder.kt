/*
 * Supplies the footer row of a closed bet in a RecyclerView list. It inflates the bottom-info
 * layout, wraps it in a ClosedBetsFooterInfoViewHolder along with the share callback, and later
 * passes each model to that holder's bind. Every footer this binder creates calls the same share
 * action.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.closedbets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsBottomInfoBinding
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetsFooterInfoBinderModel

class ClosedBetsFooterInfoBinder(
    private val shareAction: (betId: Int) -> Unit
) : BaseItemViewBinder<ClosedBetsFooterInfoBinderModel, ClosedBetsFooterInfoViewHolder>(
    ClosedBetsFooterInfoBinderModel::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = HolderUserBetsBottomInfoBinding.inflate(
        LayoutInflater.from(parent.context),
        parent, false
    ).run {
        ClosedBetsFooterInfoViewHolder(this, shareAction)
    }

    override fun bindViewHolder(
        model: ClosedBetsFooterInfoBinderModel,
        viewHolder: ClosedBetsFooterInfoViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Any two footer models count as the same item, so only areContentsTheSame, which uses the
     * model's equals, can tell two footers apart.
     */
    override fun areItemsTheSame(
        oldItem: ClosedBetsFooterInfoBinderModel,
        newItem: ClosedBetsFooterInfoBinderModel
    ): Boolean = true

    override fun areContentsTheSame(
        oldItem: ClosedBetsFooterInfoBinderModel,
        newItem: ClosedBetsFooterInfoBinderModel
    ): Boolean = oldItem == newItem

    /**
     * The layout resource id also serves as the item type value.
     */
    override fun getItemType(): Int = R.layout.holder_user_bets_bottom_info
}
