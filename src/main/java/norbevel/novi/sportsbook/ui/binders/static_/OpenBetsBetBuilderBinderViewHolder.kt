/*
 * Binds a bet-builder open bet, which has a header and a nested RecyclerView. The header switches
 * between live and pre-live layouts, and the nested items are rendered by an adapter built from
 * OpenBetsBetBuilderItemBinder. The nested adapter is created once per holder and set in init, and
 * bind only submits new items to it. The timeGame view is attached and recycled in step with the
 * holder's onAttach and onDetach.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenBetBuilderBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsBetBuilderBinderModel
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.OpenBetsBetBuilderItemBinder
import norbevel.novi.sportsbook.ui.views.openBet.getClosedBetsResultViewArgs
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

class OpenBetsBetBuilderBinderViewHolder(
    private val binding: HolderUserBetsOpenBetBuilderBinding
) : BaseItemViewHolder<OpenBetsBetBuilderBinderModel>(binding.root){

    /**
     * There is one adapter per holder, reused across binds, so a recycled row only swaps the
     * submitted list.
     */
    private var adapterBinder: AdapterBinder? =
        getAdapterBinder(OpenBetsBetBuilderItemBinder())

    init {
        binding.rcvOpenBetsBetBuilder.adapter = adapterBinder
    }
    override fun bind(data: OpenBetsBetBuilderBinderModel) {
        with(binding) {
            // A null liveGameConformer or a false isLive both count as pre-live, so exactly one of
            // the two containers is visible.
            liveCompetitorsContainer.visibility =
                if (data.liveGameConformer?.isLive == true) VISIBLE else GONE

            preliveCompetitorsContainer.visibility =
                if (data.liveGameConformer?.isLive == true) GONE else VISIBLE

            preliveCompetitors.text = data.competitors

            firstCompetitor.text = data.getLiveCompetitors()?.first
            secondCompetitor.text = data.getLiveCompetitors()?.second

            // Only the first score entry is shown. A missing conformer or an empty scoreList
            // yields null and clears the score text.
            firstCompetitorScore.text =
                data.liveGameConformer?.scoreList?.firstOrNull()?.scoreTeam1
            secondCompetitorScore.text =
                data.liveGameConformer?.scoreList?.firstOrNull()?.scoreTeam2

            // With no sports icon, both images keep what an earlier bind set.
            data.sportsIcon?.let {
                sportIcon.setImageDrawable(ContextCompat.getDrawable(context, it))
                preliveSportIcon.setImageDrawable(ContextCompat.getDrawable(context, it))
            }

            timeGame.bind(data.liveGameConformer)
            adapterBinder?.submitList(data.items)
            betBuilderItemsContainer.visibility = VISIBLE
            imgOpenBetsDefField.setImageResource(data.expandedBackground)
            arrow.setImageDrawable(data.expandStateIcon?.let { ContextCompat.getDrawable(context, it) })

            val (text, _) = getClosedBetsResultViewArgs().invoke(data.betStatus)
        }

    }

    override fun onAttach() {
        super.onAttach()
        binding.timeGame.attach()
    }

    /**
     * This pairs with onAttach, so timeGame's onRecycle runs every time the row detaches.
     */
    override fun onDetach() {
        super.onDetach()
        binding.timeGame.onRecycle()
    }
}
