/*
 * Hosts the hot-right-now section: a horizontal, page-snapping carousel of live games with a row
 * of sport icons above it. The first bind builds both adapters and the layout manager once; later
 * binds only submit new lists and refresh title, colour and icon. A tap on a sport icon scrolls
 * the carousel back to its first card and passes the chosen value to hotRightNowFilterAction. Game
 * taps from all three game binders go to gameAction.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHotRightNowBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveHotRightNowWrapper
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView
import norbevel.novi.sportsbook.utils.HotRightNowItemDecorator
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

class HotRightNowViewHolder(
    val binding: HolderHotRightNowBinding,
    private val gameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit,
    private val hotRightNowFilterAction: (String) -> Unit,
) : BaseItemViewHolder<LiveHotRightNowWrapper>(binding.root) {

    private var adapterBinder: AdapterBinder? = null
    private var hotRightNowIconsAdapterBinder: AdapterBinder? = null
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Each time a fling asks for its snap target, a fresh layout of the carousel is also requested
     * before the normal one-page target is computed.
     */
    private val snapHelper: PagerSnapHelper = object : PagerSnapHelper() {
        override fun findTargetSnapPosition(
            layoutManager: RecyclerView.LayoutManager,
            velocityX: Int,
            velocityY: Int
        ): Int {
            binding.hotRightNowRecycler.requestLayout()
            return super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        }
    }

    init {
        // With nested scrolling off, the horizontal carousel does not take part in nested
        // scrolling with its parent.
        binding.hotRightNowRecycler.isNestedScrollingEnabled = false
        snapHelper.attachToRecyclerView(binding.hotRightNowRecycler)
    }

    override fun bind(data: LiveHotRightNowWrapper) {

        // The adapters are built on the first bind and kept for the holder's life, so later binds
        // keep the same adapter and only swap its list.
        if (adapterBinder == null)
            // Three binders share one adapter, so standard, extra-score and tennis game cards can
            // be mixed in one carousel.
            adapterBinder =
                getAdapterBinder(
                    HotRightNowModelBinder(gameAction),
                    HotLiveGameExtraScoreBinder(gameAction),
                    HotLiveGameTennisBinder(gameAction)
                )


        if (hotRightNowIconsAdapterBinder == null)
            hotRightNowIconsAdapterBinder = getAdapterBinder(
                HotRightNowIconsBinder {
                    with(binding) {
                        // Scrolling back to position 0 before the filter runs starts the filtered
                        // list at its first card.
                        hotRightNowRecycler.smoothScrollToPosition(0)
                        hotRightNowRecycler.requestLayout()
                    }
                    hotRightNowFilterAction(it)
                }
            )

        // The layout manager is set only when the recycler has none, so later binds do not reset
        // the scroll position.
        if (binding.hotRightNowRecycler.layoutManager == null) {
            with(binding.hotRightNowRecycler) {
                layoutManager = LinearLayoutManager(
                    itemView.context, LinearLayoutManager.HORIZONTAL, false
                )
                // The measurement cache is turned off for the carousel's layout manager.
                layoutManager?.setMeasurementCacheEnabled(false)
                layoutManager = layoutManager
            }
        }

        if (binding.hotRightNowRecycler.adapter == null)
            binding.hotRightNowRecycler.adapter = adapterBinder

        if (binding.hotRightNowIconsRecycler.adapter == null)
            binding.hotRightNowIconsRecycler.adapter = hotRightNowIconsAdapterBinder

        adapterBinder?.submitList(data.hotRightNow)
        hotRightNowIconsAdapterBinder?.submitList(data.iconsList)
        // adapterBinder is non-null here because the block above assigns it on the first bind.
        setRecyclerChildrenLayout(binding.hotRightNowRecycler, adapterBinder!!)


        with(binding) {
            // titleText is a string resource id and titleTextColor a colour resource id;
            // sowSportsIcons holds the visibility of the icon row.
            topMachTxt.text = context.getText(data.titleText)
            topMachTxt.setTextColor(ContextCompat.getColor(context, data.titleTextColor))
            topMatchIndicator.setImageResource(data.icon)
            hotRightNowIconsRecycler.visibility = data.sowSportsIcons
        }
    }

    /**
     * With more than one game, side padding plus clipToPadding false shows the neighbouring card
     * at the edges. A decoration is added once, when none is attached yet and there is more than
     * one item.
     */
    private fun setRecyclerChildrenLayout(recycler: NoviRecyclerView, adapter: AdapterBinder) {

        // getDimension returns pixels as a float; the padding is cut to an Int for setPadding,
        // while the line width stays a float for the decoration.
        val padding = (context.applicationContext.resources.getDimension(R.dimen.top_games_rv_padding)).toInt()
        val lineWidth = (context.applicationContext.resources.getDimension(R.dimen.space_minimum))

        if (adapter.itemCount > 1) {
            recycler.setPadding(padding, 0, padding, 0)
            // Existing decorations are searched first, so binding the same holder again never
            // stacks a second HotRightNowItemDecorator.
            if ((0 until recycler.itemDecorationCount).none { recycler.getItemDecorationAt(it) is HotRightNowItemDecorator })
                recycler.addItemDecoration(HotRightNowItemDecorator(padding, lineWidth))
            recycler.clipToPadding = false
        }

    }

}
