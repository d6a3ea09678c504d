/*
 * Shows one live market title row: its caption, a favourite icon and an expand/collapse arrow.
 * Arrow handling lives in an ExpandCollapseViewHolderDelegate built once per holder, while bind
 * refreshes the text, the favourite icon and its click listener, then picks the background from
 * the expanded state.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.view.View
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.adapters.binders.utils.ExpandCollapseViewHolderDelegate
import norbevel.novi.sportsbook.ui.viewmodels.LiveMarketViewModel
import norbevel.novi.sportsbook.ui.viewmodels.MarketViewModel
import norbevel.novi.sportsbook.utils.extensions.isExpanded
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import kotlinx.android.synthetic.main.holder_v2_bet_category.view.*

class LiveEventMarketViewHolder(
    view: View,
    private val onMarketFavoriteClicked: (item: LiveMarketViewModel) -> Unit,
    onArrowClicked: (item: LiveMarketViewModel) -> Unit
) :
    BaseItemViewHolder<LiveMarketViewModel>(view) {

    // Built once with the arrow view, the row and the arrow callback, so each bind only passes the
    // new model to it.
    private val expandCollapseDelegate = ExpandCollapseViewHolderDelegate(
        itemView.bet_category_arrow,
        itemView,
        onArrowClicked
    )

    override fun bind(data: LiveMarketViewModel) {
        setText(data)
        setFavorite(data)
        setFavoritesClickListener(data)
        expandCollapseDelegate.bind(data)

        // Expanded rows get a background rounded only at the top; collapsed rows are rounded on
        // all corners.
        val drawable = if (data.expandedCollapsedState.isExpanded())
            R.drawable.shape_rounded_top_without_color
        else R.drawable.shape_rounded_full_4dp

        itemView.background = ContextCompat.getDrawable(context, drawable)
    }

    private fun setText(data: MarketViewModel) {
        itemView.betCategoryTitle.text = data.marketCaption
    }

    private fun setFavorite(data: LiveMarketViewModel) {
        itemView.betCategoryFavorite.setImageResource(data.favoriteIcon)
    }

    private fun setFavoritesClickListener(data: LiveMarketViewModel) {
        // The listener is set again on each bind so a click reports the model currently shown, not
        // one from an earlier bind of this recycled holder.
        itemView.betCategoryFavorite.setSafeOnClickListener {
            onMarketFavoriteClicked(data)
        }
    }
}
