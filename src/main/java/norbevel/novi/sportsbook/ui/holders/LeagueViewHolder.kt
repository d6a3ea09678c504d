/*
 * Renders a league header whose title style, spacer height and background depend on whether the
 * league is live, expanded, first in the list and has a time span. Tapping the row or the arrow
 * runs collapseExpandAction. That method animates the arrow, flips isExpanded on the bound League
 * object itself and hands it to arrowAction, so the owner can show or hide the league's games.
 * bind must run first; until localData is set, taps are ignored.
 */
package norbevel.novi.sportsbook.ui.holders

import android.graphics.Typeface
import android.view.View
import android.view.animation.BounceInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.League
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder
import norbevel.novi.sportsbook.utils.extensions.semiRotateClockWise
import norbevel.novi.sportsbook.utils.extensions.semiRotateCounterClockWise
import norbevel.novi.sportsbook.utils.extensions.setHeight

class LeagueViewHolder(
    itemView: View,
    val arrowAction: (League) -> Unit
) : AbstractViewHolder(itemView) {

    private var localData: League? = null

    private val title = itemView.findViewById<TextView>(R.id.txt_league_title)
    private val arrow = itemView.findViewById<ImageView>(R.id.img_league_arrow)
    private val spacer = itemView.findViewById<View>(R.id.smallSpacerView)
    private val leagueBg = itemView.findViewById<ConstraintLayout>(R.id.leagueBackground)
    private val timeSpan = itemView.findViewById<TextView>(R.id.txt_league_time_span)
    private val parentView = itemView.findViewById<ConstraintLayout>(R.id.parent_container_league)

    init {
        itemView.setOnClickListener {
            collapseExpandAction()
        }

        arrow.setOnClickListener {
            collapseExpandAction()
        }
    }

    override fun bind(data: LocalModel) {
        if (data !is League) return

        localData = data

        title.text = data.label
        timeSpan?.text = data.timeSpan

        // The title is bold black only for a pre-live league with a non-empty time span. Otherwise
        // the colour is picked by live versus pre-live, with normal style.
        setFontWithTimeSpan(data.isLive, data.timeSpan.isNotEmpty() && !data.isLive)
        timeSpan?.visibility = if (data.timeSpan.isNotEmpty()) View.VISIBLE else View.GONE

        // A collapsed league gets the minimum spacer height and an expanded one the small spacing.
        drawLeagueBg(!data.isExpanded)
        // The background and spacer visibility are changed here only for pre-live leagues.
        if (!data.isLive) {
            drawPreLiveLeagueBg(data.timeSpan.isNotEmpty(), data.isFirstLeague)
        }
        // 180 degrees marks the expanded state and 360 matches the unrotated arrow, so the resting
        // angle agrees with the half-turn animations in collapseExpandAction.
        arrow.rotation = if (data.isExpanded) 180f else 360f
    }

    private fun drawLeagueBg(state: Boolean) {
        val space =
            itemView.context.resources.getDimension(if (state) R.dimen.space_minimum else R.dimen.space_small)
        spacer.setHeight(space.toInt())
    }

    private fun drawPreLiveLeagueBg(hasTimeSpan: Boolean, state: Boolean) {

        // With a time span, the first league gets fully rounded corners and hides the spacer,
        // while later leagues get top-rounded corners and show it. Without a time span, the
        // background is plain white and the spacer is hidden.
        if (hasTimeSpan) {
            val bg = if (state) R.drawable.league_with_full_rounded
            else R.drawable.league_rounded_top_corners_prelive
            parentView?.background = ContextCompat.getDrawable(itemView.context, bg)
            spacer.visibility = if (!state) View.VISIBLE else View.GONE
        } else {

            parentView?.setBackgroundColor(
                ContextCompat.getColor(
                    parentView.context,
                    R.color.colorWhite
                )
            )
            spacer.visibility = View.GONE
        }
    }


    private fun setFontWithTimeSpan(isLive: Boolean, shouldChangeFontStyle: Boolean) {
        if (shouldChangeFontStyle) {
            // Passing the current typeface keeps its family and only requests the style.
            title.setTypeface(title.typeface, Typeface.BOLD)
            title.setTextColor(ContextCompat.getColor(title.context, R.color.ixrerex_black))
        } else {
            if (isLive) title.setTextColor(
                ContextCompat.getColor(
                    title.context,
                    R.color.listLeagueLiveTextColor
                )
            )
            else title.setTextColor(
                ContextCompat.getColor(
                    title.context,
                    R.color.listLeaguePreLiveTextColor
                )
            )
            title.setTypeface(title.typeface, Typeface.NORMAL)
        }
    }

    private fun collapseExpandAction() {
        // A local copy lets the null check smart-cast the value for the rest of the block.
        val localData = this.localData
        if (localData != null) {
            // The direction is chosen from the state before the flip: expanded rotates clockwise,
            // collapsed counter-clockwise, each over 800 ms with a bounce.
            if (localData.isExpanded) {
                arrow.semiRotateClockWise().duration(800)
                    .interpolate(BounceInterpolator()).start()
            } else {
                arrow.semiRotateCounterClockWise().duration(800)
                    .interpolate(BounceInterpolator()).start()
            }
            // Because this mutates the shared model, the next bind of this league draws the
            // matching arrow angle and spacer.
            localData.isExpanded = !localData.isExpanded
            arrowAction.invoke(localData)

            this.localData?.let { data ->
                if (data.isLive) {
                } else {
                }
            }
        }
    }
}
