/*
 * Fills one row of the live-event dropdown from a LiveEventDropdownEventModel: team names, badges,
 * stream icon, cards, score, game status and the selected-row highlight. The whole row then calls
 * the click callback with that model. Views are looked up by id on each call rather than cached.
 * The GameTimeTextViewBinders status view is started with attach in onAttach and sent onRecycle in
 * onDetach and on an ON_PAUSE event.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.related.LiveEventDropdownEventModel
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders
import norbevel.novi.sportsbook.utils.extensions.load

class LiveEventDropdownEventViewHolder(view: View, private val onEventClick: (event: LiveEventDropdownEventModel) -> Unit) : BaseItemViewHolder<LiveEventDropdownEventModel>(view) {

    override fun bind(data: LiveEventDropdownEventModel) {
        bindNames(data)
        bindFlags(data)
        bindHasStream(data)
        bindCards(data)
        bindScore(data)
        bindGameStatus(data)
        bindSelected(data)
        // The listener is replaced on every bind, so a recycled row reports the model it currently
        // shows.
        itemView.setOnClickListener { onEventClick(data) }
    }

    private fun bindNames(data: LiveEventDropdownEventModel) {
        // A null names pair returns early and leaves both name views as they were.
        val (homeTeamName, awayTeamName) = data.homeAwayNames ?: return
        itemView.findViewById<TextView>(R.id.textTeamHome).text = homeTeamName
        itemView.findViewById<TextView>(R.id.textTeamAway).text = awayTeamName
    }

    private fun bindFlags(data: LiveEventDropdownEventModel) {
        itemView.findViewById<ImageView>(R.id.teamFlagHome).visibility =
                data.badgeVisibility
        itemView.findViewById<ImageView>(R.id.teamFlagAway).visibility =
                data.badgeVisibility
        // Badge images load even when badgeVisibility hides the views.
        itemView.findViewById<ImageView>(R.id.teamFlagHome)
                .load(data.homeBadgeUrl)
        itemView.findViewById<ImageView>(R.id.teamFlagAway)
                .load(data.awayBadgeUrl)
    }

    private fun bindHasStream(data: LiveEventDropdownEventModel) {
        itemView.findViewById<ImageView>(R.id.imageGameStream).visibility =
                data.imageStreamVisibility
    }

    private fun bindCards(data: LiveEventDropdownEventModel) {
        // A null cards pair returns before the visibility lines, so neither the card texts nor
        // their visibility change.
        val (homeCard, awayCard) = data.homeAwayCards ?: return
        itemView.findViewById<TextView>(R.id.textHomeCard).visibility =
                data.homeCardsVisibility
        itemView.findViewById<TextView>(R.id.textAwayCard).visibility =
                data.awayCardsVisibility
        itemView.findViewById<TextView>(R.id.textHomeCard).text = homeCard
        itemView.findViewById<TextView>(R.id.textAwayCard).text = awayCard
    }

    private fun bindScore(data: LiveEventDropdownEventModel) {
        // A null scores pair leaves both score views unchanged.
        val (homeTeamScore, awayTeamScore) = data.homeAwayScores ?: return
        itemView.findViewById<TextView>(R.id.textHomeScore).text = homeTeamScore
        itemView.findViewById<TextView>(R.id.textAwayScore).text = awayTeamScore
    }

    private fun bindGameStatus(data: LiveEventDropdownEventModel) {
        itemView.findViewById<GameTimeTextViewBinders>(R.id.textGameStatus).bind(data)
    }

    private fun bindSelected(data: LiveEventDropdownEventModel) {
        itemView.findViewById<View>(R.id.viewCurrentMatchIndicator).visibility =
                data.indicatorVisibility
        itemView.findViewById<ConstraintLayout>(R.id.binderContainer)
                .setBackgroundResource(data.backGroundColor)
    }

    override fun onAttach() {
        super.onAttach()
        itemView.findViewById<GameTimeTextViewBinders>(R.id.textGameStatus).attach()
    }

    override fun onDetach() {
        super.onDetach()
        itemView.findViewById<GameTimeTextViewBinders>(R.id.textGameStatus).onRecycle()
    }

    /**
     * Lifecycle calls this only when the holder is registered as an observer of a Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        itemView.findViewById<GameTimeTextViewBinders>(R.id.textGameStatus).onRecycle()
    }
}
