/*
 * Adapter binder for tennis headline banners. It inflates holder_live_banner_tennis, wraps it in a
 * TennisLiveBannerViewHolder with the Int callback, and passes each model to bind. The diff
 * callbacks treat any two banner models as the same item, and use equality to decide whether the
 * content changed.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLiveBannerTennisBinding
import norbevel.novi.sportsbook.models.live_page.LiveHeadLineTennisViewModel

class LiveBannerTennisBinder(private val gameAction: (Int) -> Unit) :
    BaseItemViewBinder<LiveHeadLineTennisViewModel, TennisLiveBannerViewHolder>(LiveHeadLineTennisViewModel::class.java) {


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HolderLiveBannerTennisBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).run {
            TennisLiveBannerViewHolder(
                this,
                gameAction
            )
        }
    }

    override fun bindViewHolder(model: LiveHeadLineTennisViewModel, viewHolder: TennisLiveBannerViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: LiveHeadLineTennisViewModel,
        newItem: LiveHeadLineTennisViewModel
    ): Boolean {
        // Only the runtime classes are compared, so any old and new banner count as the same item.
        // An update then shows as a content change, not as a remove and insert.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(
        oldItem: LiveHeadLineTennisViewModel,
        newItem: LiveHeadLineTennisViewModel
    ): Boolean {
        // The content counts as unchanged only when the old and new models are equal.
        return oldItem == newItem
    }

    /**
     * The layout id also serves as the view type that tells this binder's items apart.
     */
    override fun getItemType() = R.layout.holder_live_banner_tennis

}
