/*
 * Creates and binds PartialCashOutHeadlineItemViewHolder rows for CashOutHeadLineViewModel items,
 * using holder_partial_cashout_headline. The nullable drag callback is passed on to every holder
 * it creates.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.partialCashOutBinders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.cashOut.CashOutHeadLineViewModel

class PartialCashOutHeadlineBinder(val dragableCallack: Function1<Boolean, Unit>?) : BaseItemViewBinder<CashOutHeadLineViewModel, PartialCashOutHeadlineItemViewHolder>(CashOutHeadLineViewModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        LayoutInflater.from(parent.context).inflate(itemType, parent, false)
            .run {
                PartialCashOutHeadlineItemViewHolder(this, dragableCallack)
            }

    override fun bindViewHolder(model: CashOutHeadLineViewModel, viewHolder: PartialCashOutHeadlineItemViewHolder) = viewHolder.bind(model)

    /**
     * Any two headline models count as the same item, and their contents never count as equal, so
     * an update always rebinds the existing headline row in place.
     */
    override fun areItemsTheSame(oldItem: CashOutHeadLineViewModel, newItem: CashOutHeadLineViewModel): Boolean = true

    override fun areContentsTheSame(oldItem: CashOutHeadLineViewModel, newItem: CashOutHeadLineViewModel): Boolean =
        false

    override fun getItemType(): Int = R.layout.holder_partial_cashout_headline
}
