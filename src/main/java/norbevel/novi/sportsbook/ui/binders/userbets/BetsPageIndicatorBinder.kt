/*
 * Supplies the recycler list with the paging row for user bets. It inflates the indicator layout,
 * gives each holder the page-change callback passed in at construction, and forwards binding to
 * the holder. The layout resource id also serves as the row's view type.
 */
package norbevel.novi.sportsbook.ui.binders.userbets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsPageIndicatorBinding
import norbevel.novi.sportsbook.models.userbets.BetsPageIndicatorBinderModel

class BetsPageIndicatorBinder(
    private val pageChangeClick: (Int) -> Unit,
) : BaseItemViewBinder<BetsPageIndicatorBinderModel, BetsPageIndicatorViewHolder>(BetsPageIndicatorBinderModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            HolderUserBetsPageIndicatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BetsPageIndicatorViewHolder(binding, pageChangeClick)
    }

    override fun bindViewHolder(model: BetsPageIndicatorBinderModel, viewHolder: BetsPageIndicatorViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Any two indicator models count as the same item, so a list diff treats the row as one entry
     * and only compares contents through equals on the next line.
     */
    override fun areItemsTheSame(oldItem: BetsPageIndicatorBinderModel, newItem: BetsPageIndicatorBinderModel): Boolean = true
    override fun areContentsTheSame(oldItem: BetsPageIndicatorBinderModel, newItem: BetsPageIndicatorBinderModel): Boolean = oldItem == newItem
    override fun getItemType(): Int = R.layout.holder_user_bets_page_indicator

}
