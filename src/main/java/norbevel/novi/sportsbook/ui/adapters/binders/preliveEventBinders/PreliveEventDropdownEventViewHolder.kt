/*
 * Fills one dropdown event row from a PreliveEventDropdownEventModel: team names, start time,
 * selected state, stream icon, and both team badges. A tap anywhere on the row passes the bound
 * model to onEventClick.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.related.PreliveEventDropdownEventModel
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders
import norbevel.novi.sportsbook.utils.extensions.load

class PreliveEventDropdownEventViewHolder(view: View, private val onEventClick: (PreliveEventDropdownEventModel) -> Unit) :
    BaseItemViewHolder<PreliveEventDropdownEventModel>(view) {

    override fun bind(data: PreliveEventDropdownEventModel) {
        // Inside this scope, bare first and second refer to homeAwayNames and not to data.
        with(data.homeAwayNames) {
            // The listener is replaced on every bind, so a recycled row reports the model it
            // currently shows rather than one it showed earlier.
            itemView.setOnClickListener {
                onEventClick(data)
            }

            itemView.findViewById<TextView>(R.id.textTeamHome).text = first
            itemView.findViewById<TextView>(R.id.textTeamAway).text = second

            itemView.findViewById<GameTimeTextViewBinders>(R.id.textGameStatus).text = data.startTime
            itemView.findViewById<GameTimeTextViewBinders>(R.id.textGameStatus).changeTextSize(9f)
            // The selected state follows isCurrentlyDisplayed, so only the row for the displayed
            // event is drawn as selected.
            itemView.findViewById<ConstraintLayout>(R.id.mainLayout).isSelected = data.isCurrentlyDisplayed
            itemView.findViewById<ImageView>(R.id.imageGameStream).isVisible = data.hasStream

            // Both badges share one visibility value, so they are shown or hidden together, and
            // the images below are loaded either way.
            itemView.findViewById<ImageView>(R.id.teamFlagHome).visibility = data.badgeVisibility
            itemView.findViewById<ImageView>(R.id.teamFlagAway).visibility = data.badgeVisibility

            itemView.findViewById<ImageView>(R.id.teamFlagHome).load(data.homeBadgeUrl)
            itemView.findViewById<ImageView>(R.id.teamFlagAway).load(data.awayBadgeUrl)
        }
    }
}
