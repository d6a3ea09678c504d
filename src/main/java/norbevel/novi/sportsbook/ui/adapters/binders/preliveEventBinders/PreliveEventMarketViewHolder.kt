/*
 * Binds a market title row: caption, zero-odds ribbon, colours, and a background shape chosen from
 * the model's expanded state. The arrow's expand/collapse handling is delegated to
 * ExpandCollapseViewHolderDelegate, which receives the arrow view, the row and the click callback.
 * Tapping the ribbon opens a tooltip anchored above it.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.adapters.binders.setTintColor
import norbevel.novi.sportsbook.ui.adapters.binders.utils.ExpandCollapseViewHolderDelegate
import norbevel.novi.sportsbook.ui.viewmodels.PreliveMarketViewModel
import norbevel.novi.sportsbook.ui.views.RibbonView
import norbevel.novi.sportsbook.utils.extensions.getTooltipView
import norbevel.novi.sportsbook.utils.extensions.isExpanded
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

class PreliveEventMarketViewHolder(view: View, onArrowClicked: (PreliveMarketViewModel) -> Unit) :
    BaseItemViewHolder<PreliveMarketViewModel>(view), View.OnClickListener {

    private val expandCollapseDelegate =
        ExpandCollapseViewHolderDelegate<PreliveMarketViewModel>(
            view.findViewById(
                R.id.betCategoryArrow
            ),
            view, onArrowClicked
        )

    override fun bind(data: PreliveMarketViewModel) {
        setText(data)
        setZeroOdds(data)
        expandCollapseDelegate.bind(data)
        // Expanded rows get a shape rounded only at the top, and collapsed rows get a fully
        // rounded shape; the drawable is replaced before setTintColor is applied to the row.
        itemView.background = ContextCompat.getDrawable(
            itemView.context, if (data.expandedCollapsedState.isExpanded())
                R.drawable.shape_rounded_top_4dp
            else R.drawable.shape_rounded_full_4dp
        )
        itemView.setTintColor(data.getBackgroundColor())
        itemView.findViewById<TextView>(R.id.betCategoryTitle)
            .setTextColor(ContextCompat.getColor(itemView.context, data.getTextColor()))
        itemView.findViewById<ImageView>(R.id.betCategoryArrow)
            .setColorFilter(ContextCompat.getColor(itemView.context, data.getIcArrowColor()))

        // The ribbon listener is set again on every bind, and the holder itself handles the click
        // in onClick.
        clickTooltip()
    }

    private fun clickTooltip() {
        itemView.findViewById<RibbonView>(R.id.zeroOddsIndicator).setOnClickListener(this)
    }

    private fun setText(item: PreliveMarketViewModel) = with(itemView) {
        findViewById<TextView>(R.id.betCategoryTitle).text = item.marketCaption
    }

    private fun setZeroOdds(item: PreliveMarketViewModel) = with(itemView) {
        findViewById<RibbonView>(R.id.zeroOddsIndicator).setVisibility(item.getZeroOddsVisibility())
    }

    override fun onClick(v: View) {
        openTooltip()
    }

    /**
     * A new tooltip is built on each click, placed above the ribbon with no arrow or animation;
     * its text comes from a string resource.
     */
    private fun openTooltip() = with(itemView) {
        val tooltip = SimpleTooltip.Builder(context)
            .anchorView(findViewById<RibbonView>(R.id.zeroOddsIndicator))
            .gravity(Gravity.TOP)
            .animated(false)
            .margin(1f)
            .showArrow(false)
            .transparentOverlay(true)
            .contentView(getTooltipView(context, context.resources.getString(R.string.ganiota_info_label)), R.id.tooltip_txt_dummy)
            .focusable(true)
            .build()

        tooltip.show()
    }
}
