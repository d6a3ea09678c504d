/*
 * Shows a league header with its title, its flag and an expand arrow whose rotation and alpha come
 * from the model. This lets a recycled header show the right state. Tapping the header or the
 * arrow plays a bouncing half turn on the arrow, then hands the model to arrowAction.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.animation.BounceInterpolator
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLeagueBinding
import norbevel.novi.sportsbook.models.live_page.LiveLeagueHeaderViewModel
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.semiRotateClockWise
import norbevel.novi.sportsbook.utils.extensions.semiRotateCounterClockWise
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class LeagueViewHolder(
    val binding: HolderLeagueBinding,
    private val arrowAction: ((LiveLeagueHeaderViewModel) -> Unit),
) : BaseItemViewHolder<LiveLeagueHeaderViewModel>(binding.root) {

    override fun bind(data: LiveLeagueHeaderViewModel) {
        with(binding) {
            txtLeagueTitle.text = data.label
            // The rotation is taken from the model, not from the last animation, so a rebound view
            // does not keep an angle left over from another league.
            imgLeagueArrow.rotation = data.rotation
            imgLeagueArrow.alpha = data.alpha
            data.run {
                // The same no-flag drawable is shown while loading and when loading fails.
                leagueFlag.load(
                    imageFlagUrl,
                    placeholder = R.drawable.ic_no_flag,
                    error = R.drawable.ic_no_flag
                )
            }
            // The root and the arrow both run collapseExpandAction, so a tap on either has the
            // same effect.
            binding.root.setSafeOnClickListener {
                collapseExpandAction(data)
            }
            imgLeagueArrow.setSafeOnClickListener {
                collapseExpandAction(data)
            }
        }
    }

    private fun collapseExpandAction(data: LiveLeagueHeaderViewModel) {
        //animating head arrow
        if (data.isExpanded)
            binding.imgLeagueArrow.semiRotateClockWise().duration(800)
                .interpolate(BounceInterpolator()).start()
        else
            binding.imgLeagueArrow.semiRotateCounterClockWise().duration(800)
                .interpolate(BounceInterpolator()).start()
        // The callback runs right after the animation is started; it does not wait for the
        // animation to end.
        arrowAction.invoke(data)
    }

}
