/*
 * Supplies the close row of the limits popup to the list adapter. createViewHolder inflates the
 * header binding and passes the binder's dismissCallBack into each DismissViewHolder, and the
 * holder's bind wires the close icon to that callback. The row shows no model data, so the diff
 * treats any two models as the same row.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.limits

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLimitHeaderBinding
import norbevel.novi.sportsbook.ui.viewmodels.limits.DismissViewModel

/**
 * Binds the close row at the top of the limits popup; a tap on the close icon calls
 * dismissCallBack with true.
 */
class DismissBinder(private val dismissCallBack: (Boolean) -> Unit) :
    BaseItemViewBinder<DismissViewModel, DismissBinder.DismissViewHolder>(DismissViewModel::class.java) {

    /**
     * Holds the binding and the callback; the binding's xIcon is the only view it touches.
     */
    class DismissViewHolder(
        private val binding: HolderLimitHeaderBinding,
        private val dismissCallBack: (Boolean) -> Unit
    ) : BaseItemViewHolder<DismissViewModel>(binding.root) {
        override fun bind(data: DismissViewModel) {
            // The listener is set again on each bind, ignores data and always sends true.
            binding.xIcon.setOnClickListener { dismissCallBack(true) }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = DismissViewHolder(
        HolderLimitHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        dismissCallBack
    )

    override fun bindViewHolder(model: DismissViewModel, viewHolder: DismissViewHolder) {
        viewHolder.bind(model)
    }

    override fun getItemType(): Int = R.layout.holder_limit_header

    /**
     * This is always true, so any old and new DismissViewModel match as one row, and only
     * areContentsTheSame decides whether it rebinds.
     */
    override fun areItemsTheSame(oldItem: DismissViewModel, newItem: DismissViewModel): Boolean = true

    override fun areContentsTheSame(oldItem: DismissViewModel, newItem: DismissViewModel): Boolean = oldItem == newItem
}
