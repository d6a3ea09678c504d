/*
 * Binds a special match row. It shows team names and flags, either the start time or live markers,
 * a stream icon, up to three odds, and a zero-odds ribbon that opens a tooltip when tapped. The
 * three odds views follow the holder's attach and detach events: onAttach calls attach on each
 * one, and onDetach disposes them. The whole row forwards its model to onItemViewClick.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.Gravity
import android.view.View
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderSpecialGameBinding
import norbevel.novi.sportsbook.models.local.prelive.SpecialMatchModelItem
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders
import norbevel.novi.sportsbook.ui.views.LiveOddViewModel
import norbevel.novi.sportsbook.utils.extensions.getTooltipView
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
import java.util.LinkedList
import java.util.Queue

class SpecialMatchViewHolder(
    private val binding: HolderSpecialGameBinding,
    private val onItemViewClick: (item: SpecialMatchModelItem) -> Unit)
    : BaseItemViewHolder<SpecialMatchModelItem>(binding.root) {

    override fun bind(data: SpecialMatchModelItem) {
        binding.apply {
            txtGameHome.text = data.teamHome
            txtGameAway.text = data.teamAway
            txtGameHome.setVisibility(data.teamHomeVisibility)
            txtGameAway.setVisibility(data.teamAwayVisibility)
            txtGameStatus.text = data.time
            // A null isLive counts as not live. The time is shown and every live marker is hidden.
            // Only true switches to the live layout.
            if (data.isLive == false || data.isLive == null) {
                txtGameStatus.visibility = View.VISIBLE
                clLive.visibility = View.GONE
                liveImg.visibility = View.GONE
                textViewGoLive.visibility = View.GONE
            } else{
                txtGameStatus.visibility = View.GONE
                clLive.visibility = View.VISIBLE
                liveImg.visibility = View.VISIBLE
                textViewGoLive.visibility = View.VISIBLE
            }
            // The stream icon shows only when liveGameModel exists and hasStream is true.
            imgGameStream.setVisibility(
                if (data.liveGameModel?.hasStream==true)View.VISIBLE else View.GONE
            )
            root.setSafeOnClickListener {
                onItemViewClick(data)
            }
            flagHome.load(data.teamHomeImage)
            flagAway.load(data.teamAwayImage)

            // Odds, ribbon visibility and the ribbon click are set on every bind, so a reused row
            // never keeps state from an earlier match.
            transformBets(data.betItemModel)
            showZeroOdds(data)
            clickOnRibbon()
        }
    }

    private fun clickOnRibbon() {
        with(binding.gameRibbon) {
            setSafeOnClickListener {
                openTooltip()
            }
        }
    }

    private fun showZeroOdds(data: SpecialMatchModelItem) {
        // The ribbon shows only for zero-odds matches that are not live. An isLive of null or
        // false both pass this check.
        binding.gameRibbon.setVisibility(if (data.isZeroOdds && data.isLive!=true) View.VISIBLE else View.GONE)
    }

    /**
     * Same slot filling as the special-bet holder: each odd takes the next queued slot, and
     * leftover slots are hidden. For example, one odd shows betOne and hides betTwo and betThree.
     * Any odds after the third get a null slot and are skipped.
     */
    private fun transformBets(betItemModel: List<LiveOddViewModel>?) {
        val list: Queue<VelbetecOddViewBinders?> = LinkedList()
        with(list) {
            offer(binding.oddsLayout.betOne)
            offer(binding.oddsLayout.betTwo)
            offer(binding.oddsLayout.betThree)
        }
        if (betItemModel.isNullOrEmpty()) {
            for (bet in list) {
                bet?.visibility = View.GONE

            }
        } else {
            for (bet in betItemModel) {
                with(list.poll()) {
                    this?.visibility = View.VISIBLE
                    this?.bind(bet)
                }
            }
            if  (list.isNotEmpty()) {

                for (bet in list) {
                    bet?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The three odds views are attached after the base class's work. This pairs with onDetach,
     * where the same three views are disposed.
     */
    override fun onAttach() {
        super.onAttach()
        with(binding.oddsLayout){
            this.betOne.attach()
            this.betTwo.attach()
            this.betThree.attach()
        }
    }

    override fun onDetach() {
        super.onDetach()
        with(binding.oddsLayout){
            betOne.dispose()
            betTwo.dispose()
            betThree.dispose()
        }
    }

    /**
     * The tooltip sits above the ribbon with no arrow and no animation, over a transparent
     * overlay. Its text comes from ganiota_info_label and goes into the view with id
     * tooltip_txt_dummy.
     */
    private fun openTooltip() {
        SimpleTooltip.Builder(itemView.context)
            .anchorView(binding.gameRibbon)
            .gravity(Gravity.TOP)
             .animated(false)
            .contentView(
                getTooltipView(itemView.context,
                    itemView.context.resources.getString(R.string.ganiota_info_label)),R.id.tooltip_txt_dummy)
             .margin(1f)
            .focusable(true)
            .showArrow(false)
             .transparentOverlay(true)
            .build().show()
    }

}
