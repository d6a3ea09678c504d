/*
 * Draws one sport header on the live page: its title, count, icon and arrow. It also wires the two
 * taps the header supports. bind copies display values from the model and then reinstalls both
 * click listeners, so each listener captures the model from the latest bind. The arrow tap
 * animates the arrow and reports the sport. The expand/collapse-all button keeps its own toggle
 * flag, which lasts only until the next bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.animation.BounceInterpolator

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderSportLiveBinding
import norbevel.novi.sportsbook.models.enums.LeagueToggleState
import norbevel.novi.sportsbook.models.live_page.LiveSportHeaderViewModel
import norbevel.novi.sportsbook.utils.extensions.semiRotateClockWise
import norbevel.novi.sportsbook.utils.extensions.semiRotateCounterClockWise
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class LiveSportViewHolder(
    val binding: HolderSportLiveBinding,
    val arrowAction: (LiveSportHeaderViewModel) -> Unit,
    private val expandCollapseAction: (Pair<LiveSportHeaderViewModel, LeagueToggleState>) -> Unit
) : BaseItemViewHolder<LiveSportHeaderViewModel>(binding.root) {
    override fun bind(data: LiveSportHeaderViewModel) {
        binding.txtSportCount.visibility = data.sportCountVisibility
        binding.txtSportCount.text = data.sportCountTxt
        binding.imgSport.visibility = data.iconVisibility
        binding.imgSport.setImageResource(data.icon)
        // Sets the starting angle directly, with no animation, so a recycled holder never keeps
        // the previous sport's arrow angle.
        binding.imgSportArrow.rotation = data.getRotation()
        binding.txtSportTitle.text = data.label.trim()
        // Reset to the expand icon so the image matches the fresh toggle flag, which always starts
        // as false.
        binding.expandCollapseAll.setImageResource(R.drawable.ic_expand_icon)
        // Listeners are replaced on every bind so that taps act on the current model, not on one
        // from a recycled row.
        actionArrowPressed(data)
        actionExpandCollapse(data)
        // Both tappable controls take the model's alpha, which is applied after the listeners are
        // set.
        binding.imgSportArrow.alpha = data.getAlpha()
        binding.expandCollapseAll.alpha = data.getAlpha()
    }

    private fun actionExpandCollapse(data: LiveSportHeaderViewModel) {
        // Each click alternates between collapsing and expanding all leagues of the sport
        var isClicked = false
        binding.expandCollapseAll.setOnClickListener {
            val state = if (isClicked) {
                binding.expandCollapseAll.setImageResource(R.drawable.ic_expand_icon)
                LeagueToggleState.EXPANDED
            } else {
                binding.expandCollapseAll.setImageResource(R.drawable.ic_collapse_icon)
                LeagueToggleState.COLLAPSED
            }
            expandCollapseAction.invoke(Pair(data, state))
            // Flipped only after the callback runs, so the callback sees the state this tap chose.
            isClicked = !isClicked
        }
    }

    private fun actionArrowPressed(data: LiveSportHeaderViewModel) {
        with(binding.imgSportArrow) {
            setSafeOnClickListener {
                // Reads isExpanded as captured at bind time. Until the row is rebound with a new
                // model, repeated taps keep choosing the same rotation direction.
                if (data.isExpanded) {
                    semiRotateClockWise().duration(800).interpolate(BounceInterpolator())
                        .start()
                } else {
                    semiRotateCounterClockWise().duration(800).interpolate(BounceInterpolator())
                        .start()
                }
                // The callback runs right after the 800 ms bounce animation starts, without
                // waiting for it to finish.
                arrowAction.invoke(data)
            }
        }
    }
}
