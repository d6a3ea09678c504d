/*
 * Renders one bet-builder open bet. Each bind shows either a live header with competitors and
 * scores or a prelive header, fills a nested list of builder items, and wires click listeners.
 * Those listeners turn taps into OpenBetClickableData for eventClick, or into a bouncing arrow
 * rotation followed by fieldClick. The nested adapter is made once per holder and reused across
 * binds. The one animation agent is replaced on every arrow tap and cleared at the start of the
 * next bind. The game clock follows the holder's attach and detach calls.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.View
import android.view.animation.BounceInterpolator

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenBetBuilderBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetClickableData
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsBetBuilderBinderModel
import norbevel.novi.sportsbook.ui.views.openBet.closedBetsResultViewArgs
import norbevel.novi.sportsbook.utils.extensions.AnimationAgent
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.semiRotateCounterClockWise
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class OpenBetsBetBuilderBinderViewHolder(
    private val binding: HolderUserBetsOpenBetBuilderBinding,
    private val eventClick: (OpenBetClickableData) -> Unit,
    private val fieldClick: (String) -> Unit
) :
    BaseItemViewHolder<OpenBetsBetBuilderBinderModel>(binding.root) {

    /**
     * Set once in init; later binds only submit new lists to it, never replace it.
     */
    private var adapterBinder: AdapterBinder? = null
    private var animationAgent: AnimationAgent? = null

    init {
        adapterBinder = getAdapterBinder(OpenBetsBetBuilderItemBinder())
        binding.rcvOpenBetsBetBuilder.adapter = adapterBinder
    }

    override fun bind(data: OpenBetsBetBuilderBinderModel) {
        // Drops the agent left from an arrow tap on whatever item this recycled holder showed
        // before.
        animationAgent?.clear()
        binding.run {
            // A null conformer or a null isLive counts as prelive, so exactly one of the two
            // headers is visible.
            liveCompetitorsContainer.visibility =
                if (data.liveGameConformer?.isLive == true) View.VISIBLE else View.GONE
            preliveCompetitorsContainer.visibility =
                if (data.liveGameConformer?.isLive == true) View.GONE else View.VISIBLE
            preliveCompetitors.text = data.competitors
            // When getLiveCompetitors returns null, both names are set to null text.
            firstCompetitor.text = data.getLiveCompetitors()?.first
            secondCompetitor.text = data.getLiveCompetitors()?.second
            // Only the first score entry is shown; an empty or null score list leaves both scores
            // as null text.
            firstCompetitorScore.text = data.liveGameConformer?.scoreList?.firstOrNull()?.scoreTeam1
            secondCompetitorScore.text = data.liveGameConformer?.scoreList?.firstOrNull()?.scoreTeam2
            // When sportsIcon is null, neither image is touched, so both keep whatever they showed
            // before.
            data.sportsIcon?.let {
                sportIcon.setImageDrawable(ContextCompat.getDrawable(context, it))
                preliveSportIcon.setImageDrawable(ContextCompat.getDrawable(context, it))
            }
            timeGame.bind(data.liveGameConformer)
            // The nested list is submitted even when empty; the container is then hidden rather
            // than shown blank.
            adapterBinder?.submitList(data.itemsToPost)
            betBuilderItemsContainer.visibility =
                if (data.itemsToPost.isNotEmpty()) View.VISIBLE else View.GONE
            imgOpenBetsDefField.setImageResource(data.expandedBackground)
            arrow.setImageDrawable(data.expandStateIcon?.let { ContextCompat.getDrawable(context, it) })
            // All three touch areas send the same payload, with false as the second argument. A
            // null betContextId makes the listener return without calling eventClick.
            betBuilderTouchView.setSafeOnClickListener {
                eventClick(
                    OpenBetClickableData(
                        data.liveGameConformer?.isLive == true,
                        false,
                        data.betContextId ?: return@setSafeOnClickListener,
                        data.clickableType
                    )
                )
            }
            liveCompetitorsContainer.setSafeOnClickListener {
                eventClick(
                    OpenBetClickableData(
                        data.liveGameConformer?.isLive == true,
                        false,
                        data.betContextId ?: return@setSafeOnClickListener,
                        data.clickableType
                    )
                )
            }
            preliveCompetitorsContainer.setSafeOnClickListener {
                eventClick(
                    OpenBetClickableData(
                        data.liveGameConformer?.isLive == true,
                        false,
                        data.betContextId ?: return@setSafeOnClickListener,
                        data.clickableType
                    )
                )
            }
            closedBetsResultViewArgs(data.betStatus).let { (resultIndicator) ->

            }
            // The listener captures this bind's data, so a tap always reports the item bound at
            // that moment.
            openBetFieldBtn.setSafeOnClickListener(animateWebViewArrow(data))
        }

    }

    /**
     * The game clock starts only while the row is attached to the window.
     */
    override fun onAttach() {
        super.onAttach()
        binding.timeGame.attach()
    }

    /**
     * Recycling the clock here stops its updates for a row that is off screen.
     */
    override fun onDetach() {
        super.onDetach()
        binding.timeGame.onRecycle()
    }

    /**
     * Each tap builds a new agent and stores it so the next bind can clear it. The arrow turns for
     * 800 ms with a bounce. Only when the animation ends is fieldClick called with betContextId as
     * a string. With a null betContextId the arrow still animates but no callback follows.
     */
    private fun animateWebViewArrow(data: OpenBetsBetBuilderBinderModel): (View) -> Unit {
        return { _ ->
            val onEndAction: () -> Unit = {
                data.betContextId?.let { fieldClick(it.toString()) }
            }
            animationAgent = binding.arrow.semiRotateCounterClockWise()
            animationAgent!!.duration(800)
                .interpolate(BounceInterpolator())
                .onEnd(onEndAction)
                .start()
        }
    }


}
