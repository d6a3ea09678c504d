/*
 * Creates and binds partial cash-out apply rows. Each row inflates holder_apply_partial_cashout
 * and builds an ApplyCashOutViewItemHolder that receives this binder's three callbacks unchanged.
 * The two comparison methods decide when an existing row counts as the same item and whether it
 * needs a rebind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.partialCashOutBinders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.PartialButtonState
import norbevel.novi.sportsbook.ui.viewmodels.cashOut.ApplyPartialCashOutViewModel

class ApplyPartialCashOutBinder(
    private val clickCallBack: (buttonState: PartialButtonState) -> Unit,
    private val clickActionCallBack: (buttonState: PartialButtonState) -> Unit,
    private val closeCallback: (Boolean) -> Unit
) : BaseItemViewBinder<ApplyPartialCashOutViewModel, ApplyCashOutViewItemHolder>
    (ApplyPartialCashOutViewModel::class.java) {

    /**
     * Inflates with attachToRoot false and the parent, so the parent's layout params apply.
     * getItemType doubles as the layout resource id.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context)
                .inflate(getItemType(), parent, false)

        return ApplyCashOutViewItemHolder(view, clickCallBack, clickActionCallBack, closeCallback)
    }

    override fun bindViewHolder(model: ApplyPartialCashOutViewModel, viewHolder: ApplyCashOutViewItemHolder) {
        viewHolder.bind(model)
    }

    /**
     * Identity is whole-model equality, so any field difference makes the model a different item.
     */
    override fun areItemsTheSame(oldItem: ApplyPartialCashOutViewModel, newItem: ApplyPartialCashOutViewModel): Boolean {
        return newItem== oldItem
    }

    /**
     * Always true. An item that matched in areItemsTheSame is never reported as changed by this
     * check.
     */
    override fun areContentsTheSame(oldItem: ApplyPartialCashOutViewModel, newItem: ApplyPartialCashOutViewModel): Boolean {
        return true
    }

    override fun getItemType(): Int {
        return R.layout.holder_apply_partial_cashout
    }
}
