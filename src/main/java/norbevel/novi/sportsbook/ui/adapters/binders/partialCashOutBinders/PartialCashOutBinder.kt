/*
 * Creates and binds PartialCashOutItemViewHolder rows for PartialViewModel items, inflating
 * holder_partial_cashout and passing the same four callbacks to every holder it creates. The diff
 * rules are loose: items count as the same when only their isAvailable flags match, and their
 * contents are never considered equal, so every list update rebinds the row.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.partialCashOutBinders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.cashOut.PartialViewModel

class PartialCashOutBinder(
    private val switchCallBack: (Boolean) -> Unit,
    private val progressCallBack: (Float) -> Unit,
    private val partialCashOutCallback: (String) -> Unit,
    private val keyBoardCallback: (Boolean) -> Unit
) :
    BaseItemViewBinder<PartialViewModel, PartialCashOutItemViewHolder>(PartialViewModel::class.java) {

    /**
     * The layout is inflated without attaching it to the parent, because RecyclerView attaches the
     * item view itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        LayoutInflater.from(parent.context).inflate(itemType, parent, false)
            .run {
                PartialCashOutItemViewHolder(
                    this,
                    switchCallBack,
                    progressCallBack,
                    partialCashOutCallback,
                    keyBoardCallback
                )
            }

    override fun bindViewHolder(model: PartialViewModel, viewHolder: PartialCashOutItemViewHolder) =
        viewHolder.bind(model)

    /**
     * Two models with equal isAvailable are treated as one item even if other fields differ, so
     * the row is updated in place rather than removed and inserted.
     */
    override fun areItemsTheSame(oldItem: PartialViewModel, newItem: PartialViewModel): Boolean =
        oldItem.isAvailable == newItem.isAvailable

    override fun areContentsTheSame(oldItem: PartialViewModel, newItem: PartialViewModel): Boolean =
        false

    /**
     * this is the layout id that will be inflated as part of the RecyclerView.
     */
    override fun getItemType(): Int = R.layout.holder_partial_cashout

}
