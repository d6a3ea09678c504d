/*
 * Supplies rows for LiveGameExtraScoreViewModel items by inflating the hot live extra score layout
 * and building a HotLiveGameModelExtraScoreViewHolder with the liveGameAction callback. Each model
 * is forwarded to that holder's bind. When the list is diffed, any two models of the same runtime
 * class count as one item, and contents are compared with equals.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHotLiveExtraScoreBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameExtraScoreViewModel

class HotLiveGameExtraScoreBinder(
    private val liveGameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit,
) : BaseItemViewBinder<LiveGameExtraScoreViewModel, HotLiveGameModelExtraScoreViewHolder>(LiveGameExtraScoreViewModel::class.java) {
    override fun getItemType(): Int = R.layout.holder_hot_live_extra_score

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = run {
        HotLiveGameModelExtraScoreViewHolder(
            HolderHotLiveExtraScoreBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), liveGameAction
        )
    }

    override fun bindViewHolder(
        model: LiveGameExtraScoreViewModel,
        viewHolder: HotLiveGameModelExtraScoreViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: LiveGameExtraScoreViewModel,
        newItem: LiveGameExtraScoreViewModel
    ): Boolean = oldItem::class.java == newItem::class.java

    /**
     * A false result for a matching item makes the existing row rebind with the new model.
     */
    override fun areContentsTheSame(
        oldItem: LiveGameExtraScoreViewModel,
        newItem: LiveGameExtraScoreViewModel
    ): Boolean = oldItem == newItem

}
