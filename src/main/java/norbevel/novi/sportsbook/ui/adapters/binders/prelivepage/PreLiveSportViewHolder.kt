/*
 * Binds one sport row of the pre-live list: its title, text colour, icon or flag image, and an
 * arrow that shows whether the row is expanded. The expanded state lives on the model itself. A
 * tap on the row flips that state, animates the arrow a half turn to its new pose, and then passes
 * the model to arrowAction.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.graphics.Color
import android.view.View
import android.view.animation.BounceInterpolator
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderSportPreLiveBinding
import norbevel.novi.sportsbook.models.local.prelive.PreLiveSportModel
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.semiRotateClockWise
import norbevel.novi.sportsbook.utils.extensions.semiRotateCounterClockWise

class PreLiveSportViewHolder(
    val binding: HolderSportPreLiveBinding,
    val arrowAction:(item: PreLiveSportModel) -> Unit
) : BaseItemViewHolder<PreLiveSportModel>(binding.root) {

    override fun bind(data: PreLiveSportModel) {
        binding.apply {
            // Every bind sets a white background, so no colour from an earlier item stays on a
            // reused row.
            sportContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite))
            // A non-null label wins over the title resource; with neither, the title is left
            // empty.
            txtSportTitle.text = data.label ?: data.title?.let { context.getString(it) } ?: ""
            // With no countColor the title falls back to black.
            txtSportTitle.setTextColor(data.countColor?.let { ContextCompat.getColor(context, it) } ?: Color.BLACK)
            imgSportArrow.setImageResource(R.drawable.ic_arrow_black)
            // The expand/collapse-all control is always hidden in this holder.
            expandCollapseAll.visibility = View.GONE
            imgSport.setVisibility(data.iconVisibility)
            imgSportArrow.setVisibility(data.arrowVisibility)
            // The arrow is given a fixed pose before any click: 180° when expanded, and 360° (the
            // same look as 0°) when collapsed.
            imgSportArrow.rotation = if (data.isExpanded) 180f else 360f
            // The listener flips isExpanded on the shared model before calling arrowAction, so the
            // callback sees the new state and a later rebind keeps it.
            sportContainer.setOnClickListener {
                if (data.isExpanded) {
                        imgSportArrow.semiRotateClockWise().duration(800).interpolate(BounceInterpolator()).start()
                    data.isExpanded = false
                }
                else {
                         imgSportArrow.semiRotateCounterClockWise().duration(800).interpolate(BounceInterpolator()).start()
                    data.isExpanded = true
                }

                arrowAction(data)
            }
            // A non-null flag URL wins over the icon resource; both fallback images passed to load
            // are ic_no_flag.
            if (data.imageFlagUrl == null)
                imgSport.setImageResource(data.icon)
            else imgSport.load(
                data.imageFlagUrl!!,
                R.drawable.ic_no_flag,
                R.drawable.ic_no_flag
            )
        }
    }
}
