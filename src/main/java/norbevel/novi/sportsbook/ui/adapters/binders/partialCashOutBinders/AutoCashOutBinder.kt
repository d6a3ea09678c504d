/*
 * Creates and binds auto cash-out rows from the holder_auto_cashout layout. It passes five
 * callbacks straight to AutoCashoutItemVIewHolder in constructor order. Its comparison methods
 * treat items with the same availability as the same row and report their contents as changed
 * every time.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.partialCashOutBinders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.PartialType
import norbevel.novi.sportsbook.ui.viewmodels.cashOut.AutoCashOutViewModel

/**
 * The callbacks are forwarded in this exact order to the holder's constructor, so any reordering
 * must match that constructor.
 */
class AutoCashOutBinder(
    private val switchCallBack: (Boolean) -> Unit,
    private val partialCashOutCallback : (String) -> Unit,
    private val removeRuleActionListener: (PartialType) -> Unit,
    private val keyBoardCallback : (Boolean) -> Unit,
    private val progressCallBack: (Float) -> Unit) : BaseItemViewBinder<AutoCashOutViewModel, AutoCashoutItemVIewHolder>(AutoCashOutViewModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(getItemType(), parent, false)

        return AutoCashoutItemVIewHolder(view, switchCallBack, partialCashOutCallback ,removeRuleActionListener, keyBoardCallback,progressCallBack)
    }

    override fun bindViewHolder(model: AutoCashOutViewModel, viewHolder: AutoCashoutItemVIewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Only isAvailable is compared. For example, two models that both have isAvailable true count
     * as the same item, whatever their other fields hold.
     */
    override fun areItemsTheSame(oldItem: AutoCashOutViewModel, newItem: AutoCashOutViewModel): Boolean {
        return oldItem.isAvailable == newItem.isAvailable
    }

    /**
     * Always false. Every matched item is reported as changed, so its holder is bound again on
     * each update.
     */
    override fun areContentsTheSame(oldItem: AutoCashOutViewModel, newItem: AutoCashOutViewModel): Boolean {
        return false
    }

    /**
     * The same id is used both as the view type and as the layout inflated in createViewHolder.
     */
    override fun getItemType(): Int {
        return R.layout.holder_auto_cashout
    }
}
