/*
 * Supplies the limit rows of the limits popup. createViewHolder inflates HolderLimitViewBinding
 * and hands submissionCallBack to each LimitItemViewHolder, which reports the row's changes
 * through it. bindViewHolder only forwards the model.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.limits

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLimitViewBinding
import norbevel.novi.sportsbook.ui.viewmodels.limits.LimitViewModel
import norbevel.novi.sportsbook.ui.viewmodels.limits.LimitViewModelSubmit

/**
 * Binds the limit rows of the limits popup; each change of a row is passed to submissionCallBack.
 */
class LimitBinder(private val submissionCallBack: (LimitViewModelSubmit) -> Unit) :
    BaseItemViewBinder<LimitViewModel, LimitItemViewHolder>(LimitViewModel::class.java) {

    /**
     * Each holder gets the same submissionCallBack that was given to this binder.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = LimitItemViewHolder(
        HolderLimitViewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        submissionCallBack
    )

    override fun bindViewHolder(model: LimitViewModel, viewHolder: LimitItemViewHolder) {
        viewHolder.bind(model)
    }

    override fun getItemType(): Int = R.layout.holder_limit_view

    /**
     * Identity needs the same runtime class and full equality. Any edited field therefore makes
     * the diff see one row removed and another inserted, not an in-place change, and
     * areContentsTheSame is always true for a matched pair.
     */
    override fun areItemsTheSame(oldItem: LimitViewModel, newItem: LimitViewModel): Boolean =
        oldItem.javaClass == newItem.javaClass && oldItem == newItem

    override fun areContentsTheSame(oldItem: LimitViewModel, newItem: LimitViewModel): Boolean = oldItem == newItem
}
