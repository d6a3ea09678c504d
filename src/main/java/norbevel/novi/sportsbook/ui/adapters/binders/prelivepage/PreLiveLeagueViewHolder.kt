/*
 * Binds one league row from a LeagueModelItem. The model carries the colors, spacer visibility,
 * collapse button visibility, arrow rotation and market id, and the holder copies them onto views
 * it looks up once. The expand/collapse callback is optional and receives the row's marketId when
 * the arrow area is tapped.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.LeagueModelItem

class PreLiveLeagueViewHolder(
    val view: View,
    private val expandCollapseLeague: ((marketSubTypeId: Int?) -> Unit)?
) : BaseItemViewHolder<LeagueModelItem>(view) {

    /**
     * Views are found once when the holder is constructed and reused for every bind. The
     * properties are non-null, so the layout must contain each of these ids or construction
     * throws.
     */
    private val title: TextView = itemView.findViewById(R.id.txt_league_title)

    private val spacer: View = itemView.findViewById(R.id.smallSpacerView)

    private val container: ConstraintLayout = itemView.findViewById(R.id.parent_container_league)

    private val time: TextView = itemView.findViewById(R.id.txt_league_time_span)

    private val imageViewIcon: ImageView = itemView.findViewById(R.id.img_league_arrow)

    private val imgExpandCollapseLayout: LinearLayoutCompat =
        itemView.findViewById(R.id.imgExpandCollapseLayout)

    private val rootLayout: LinearLayout = itemView.findViewById(R.id.rootLayout)

    override fun bind(data: LeagueModelItem) {
        rootLayout.setBackgroundColor(ContextCompat.getColor(context, data.rootBackgroundColor))

        title.text = data.label

        // A null spacer value hides the spacer. Otherwise the model's value is used directly as a
        // View visibility constant.
        spacer.visibility = data.spacer ?: View.GONE

        time.text = data.timeSpan

        // Title and time share the same fallback color resource when the model gives no textColor.
        title.setTextColor(
            ContextCompat.getColor(
                title.context,
                data.textColor ?: R.color.listLeaguePreLiveTextColor
            )
        )

        time.setTextColor(
            ContextCompat.getColor(
                title.context,
                data.textColor ?: R.color.listLeaguePreLiveTextColor
            )
        )

        container.setBackgroundColor(
            ContextCompat.getColor(
                context,
                data.backgroundColor ?: R.color.colorWhite
            )
        )

        container.background = ContextCompat.getDrawable(
            itemView.context,
            data.backgroundSelected
        )

        imgExpandCollapseLayout.visibility = data.collapseButtonVisibility

        // The model's rotation value is applied to the arrow icon in degrees, as View.rotation
        // expects.
        imageViewIcon.rotation = data.rotation

        // The listener is replaced on every bind, so a recycled holder reports the marketId of the
        // model it currently shows.
        imgExpandCollapseLayout.setOnClickListener {
            expandCollapseLeague?.invoke(data.marketId)
        }
    }

}
