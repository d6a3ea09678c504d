/*
 * Tells the shared binder adapter how to create, bind and diff the share row at the bottom of a
 * multiple receipt, whose holder is BetBottomInfoViewHolder.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsBottomInfoBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipItemBottomShareModel

class BetSlipReceiptMultipleItemBottomShareBinder(private val shareAction: (period: String) -> Unit) :
    BaseItemViewBinder<BetSlipItemBottomShareModel, BetBottomInfoViewHolder>(BetSlipItemBottomShareModel::class.java) {
    /**
     * Each created holder gets the same shareAction that was passed to this binder.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BetBottomInfoViewHolder(
            shareAction,
            HolderUserBetsBottomInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun bindViewHolder(model: BetSlipItemBottomShareModel, viewHolder: BetBottomInfoViewHolder) =
        viewHolder.bind(model)

    /**
     * Only the class is compared, so old and new share rows always match as one item, and content
     * equality decides rebinding.
     */
    override fun areItemsTheSame(
        oldItem: BetSlipItemBottomShareModel,
        newItem: BetSlipItemBottomShareModel
    ): Boolean =
        oldItem::class.java == newItem::class.java

    override fun areContentsTheSame(
        oldItem: BetSlipItemBottomShareModel,
        newItem: BetSlipItemBottomShareModel
    ): Boolean = oldItem == newItem

    /**
     * Uses the layout id as the view type.
     */
    override fun getItemType(): Int = R.layout.holder_user_bets_bottom_info
}
