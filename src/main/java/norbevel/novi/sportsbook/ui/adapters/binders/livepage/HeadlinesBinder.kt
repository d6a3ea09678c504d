/*
 * Supplies the live page headlines row by inflating the headlines layout and building a
 * HeadlinesViewHolder that gets the three callbacks this binder was constructed with. Each
 * LiveHeadLineWrapper is then passed to that holder's bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLivePageHeadlinesBinding
import norbevel.novi.sportsbook.models.live_page.LiveHeadLineWrapper

class HeadlinesBinder(
    private val headLinesAction: (Int) -> Unit,
    private val preLiveHeadLineAction: (Int) -> Unit,
    private val positionAction: (Int) -> Unit
) : BaseItemViewBinder<LiveHeadLineWrapper, HeadlinesViewHolder>(LiveHeadLineWrapper::class.java) {

    override fun getItemType(): Int = R.layout.holder_live_page_headlines

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = run {

        val binding = HolderLivePageHeadlinesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // A holder is built once per inflated view, so its callbacks stay the same for its whole
        // lifetime.
        HeadlinesViewHolder(binding, headLinesAction, preLiveHeadLineAction, positionAction)
    }

    override fun bindViewHolder(model: LiveHeadLineWrapper, viewHolder: HeadlinesViewHolder) = viewHolder.bind(model)

    override fun areContentsTheSame(oldItem: LiveHeadLineWrapper, newItem: LiveHeadLineWrapper): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: LiveHeadLineWrapper, newItem: LiveHeadLineWrapper): Boolean {
        // Any two wrappers match here, so a new wrapper counts as a content change of the same row
        // and rebinds the existing holder instead of replacing it.
        return true
    }
}
