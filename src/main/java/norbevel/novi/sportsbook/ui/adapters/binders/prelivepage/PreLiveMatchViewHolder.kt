/*
 * Binds one pre-live match row: team names, kickoff time or live badge, up to three odds views,
 * stream icon, zero-odds ribbon, league row and click handling. bind() runs the helpers in a fixed
 * sequence, each writing a separate part of the layout from the same PreLiveMatchModelItem. The
 * three odds views in oddsLayout are shared by transformBets, onAttach and onDetach, so every slot
 * that bind can fill is attached and disposed with the holder. Tapping the ribbon opens a tooltip
 * anchored to it, and tapping the whole row hands the bound item back through onItemViewClick.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.Gravity
import android.view.View
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderGameLightRedsignBinding
import norbevel.novi.sportsbook.models.local.prelive.PreLiveMatchModelItem
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders
import norbevel.novi.sportsbook.ui.views.PreliveOddViewModel
import norbevel.novi.sportsbook.utils.extensions.getTooltipView
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
import java.util.LinkedList

class PreLiveMatchViewHolder(
    private val binding: HolderGameLightRedsignBinding,
    private val onItemViewClick: (PreLiveMatchModelItem) -> Unit
) : BaseItemViewHolder<PreLiveMatchModelItem>(binding.root) {
    /**
     * Every view is written on every call, in both branches, so a recycled holder keeps no state
     * from the item it showed before.
     */
    override fun bind(data: PreLiveMatchModelItem) {
        binding.gameLightRedesign.txtGameHome.text = data.teamHome
        binding.gameLightRedesign.txtGameAway.text = data.teamAway
        binding.gameLightRedesign.txtGameHome.visibility = data.teamHomeVisibility
        binding.gameLightRedesign.txtGameAway.visibility = data.teamAwayVisibility
        binding.gameLightRedesign.txtGameStatus.text = data.time

        // A null isLive counts as not live, so the kickoff time shows instead of the live badge.
        if (data.isLive == false || data.isLive == null) {
            binding.gameLightRedesign.txtGameStatus.visibility = View.VISIBLE
            binding.gameLightRedesign.clLive.visibility = View.GONE
            binding.gameLightRedesign.liveImg.visibility = View.GONE
            binding.gameLightRedesign.textViewGoLive.visibility = View.GONE
        } else {
            binding.gameLightRedesign.txtGameStatus.visibility = View.GONE
            binding.gameLightRedesign.clLive.visibility = View.VISIBLE
            binding.gameLightRedesign.liveImg.visibility = View.VISIBLE
            binding.gameLightRedesign.textViewGoLive.visibility = View.VISIBLE
        }


        transformBets(data.betItemModel)

        // The safe call skips layouts without the stream icon, and a null liveGameModel or
        // hasStream hides the icon.
        binding.gameLightRedesign.imgGameStream?.apply {
            visibility =
                if (data.liveGameModel?.hasStream == true) View.VISIBLE else View.GONE
        }

        showZeroOdds(data)

        // The listener is replaced on each bind so that it captures the current item rather than
        // the one the holder showed before.
        binding.root.setSafeOnClickListener {
            onItemViewClick(data)
        }

        clickOnRibbon()

        // handleLeagueFlag only builds the lambda; invoke runs it at once on this item.
        handleLeagueFlag().invoke(data)
    }

    private fun clickOnRibbon() {
        binding.gameLightRedesign.gameRibbon.setSafeOnClickListener {
            openTooltip()
        }
    }


    /**
     * Branch order matters: a non-null icon wins even when league is null, and the league text is
     * then still set from it.
     */
    private fun handleLeagueFlag(): (PreLiveMatchModelItem) -> Unit = {
        when {
            //we have flag
            it.icon != null -> {
                binding.gameLightRedesign.leagueFlag.visibility = View.VISIBLE
                // With a null imageFlagUrl the flag view is not loaded here, though the row is
                // shown.
                it.imageFlagUrl?.let { it1 ->
                    binding.gameLightRedesign.flag.load(
                        it1,
                        R.drawable.ic_no_flag,
                        R.drawable.ic_no_flag
                    )
                }
                binding.gameLightRedesign.league.text = it.league
            }
            //we have neither flag nor league
            it.league == null -> {
                binding.gameLightRedesign.leagueFlag.visibility = View.GONE
            }
            //we have league
            else -> {
                binding.gameLightRedesign.leagueFlag.visibility = View.VISIBLE
                binding.gameLightRedesign.league.text = it.league
            }
        }
    }

    private fun showZeroOdds(data: PreLiveMatchModelItem) {
        // The ribbon shows only for zero-odds matches that are not live, and a null isLive counts
        // as not live; it is hidden in every other case.
        if (data.isZeroOdds && data.isLive != true) {
            binding.gameLightRedesign.gameRibbon?.visibility = View.VISIBLE
        } else {
            binding.gameLightRedesign.gameRibbon?.visibility = View.GONE
        }
    }

    /**
     * Fills the three fixed odds slots in list order and hides the ones left over.
     */
    private fun transformBets(betItemModel: List<PreliveOddViewModel>?) {
        // The queue holds the slots in display order, so each poll hands out the next free one.
        val bets = LinkedList<VelbetecOddViewBinders?>()
            .apply {
                offer(binding.gameLightRedesign.oddsLayout.betOne)
                offer(binding.gameLightRedesign.oddsLayout.betTwo)
                offer(binding.gameLightRedesign.oddsLayout.betThree)
            }

        //if there are no bets hide everything
        if (betItemModel.isNullOrEmpty()) {
            // A null or empty list hides all three slots and leaves them unbound.
            bets.forEach {
                it?.visibility = View.GONE
            }
            return
        }

        betItemModel.forEach {
            // When there are more than three bets, poll returns null and the extra bets are
            // dropped. For example, with two bets betOne and betTwo are bound and betThree stays
            // in the queue.
            bets.poll()?.apply {
                visibility = View.VISIBLE
                bind(it)
            }
        }

        // Only slots that poll never handed out are left here, so they are the ones that get
        // hidden.
        if (!bets.isEmpty()) {
            bets.forEach {
                it?.visibility = View.GONE
            }
        }
    }

    /**
     * All three slots are attached even if bind left some of them hidden.
     */
    override fun onAttach() {
        super.onAttach()
        binding.gameLightRedesign.oddsLayout.betOne.attach()
        binding.gameLightRedesign.oddsLayout.betTwo.attach()
        binding.gameLightRedesign.oddsLayout.betThree.attach()
    }

    /**
     * Mirrors onAttach, disposing the same three views.
     */
    override fun onDetach() {
        super.onDetach()
        binding.gameLightRedesign.oddsLayout.betOne.dispose()
        binding.gameLightRedesign.oddsLayout.betTwo.dispose()
        binding.gameLightRedesign.oddsLayout.betThree.dispose()
    }

    /**
     * Shows a non-animated tooltip above the ribbon, with no arrow and a transparent overlay;
     * tooltip_txt_dummy is passed as the id of the text view inside the view built by
     * getTooltipView.
     */
    private fun openTooltip() {
        with(itemView) {
            SimpleTooltip.Builder(itemView.context)
                .anchorView(binding.gameLightRedesign.gameRibbon)
                .gravity(Gravity.TOP)
                .animated(false)
                .margin(1F)
                .showArrow(false)
                .transparentOverlay(true)
                .contentView(
                    getTooltipView(
                        context,
                        context.resources.getString(R.string.ganiota_info_label)
                    ), R.id.tooltip_txt_dummy
                )
                .focusable(true)
                .build()
                .show()
        }
    }
}
