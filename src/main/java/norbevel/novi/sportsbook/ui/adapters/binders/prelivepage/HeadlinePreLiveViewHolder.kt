/*
 * Renders one headline pre-live event card: bind fills the background image, the caption or
 * zero-odds badge, the stream icon, the start time and the team names from a HeadLinesBetModel,
 * and keeps that model for the card's click handler. When there is no extra caption, transformBets
 * hands the odd models in order to the three odd views 1, X and 2 through a queue and hides any
 * that are left over. The odd views are attached in onAttach and disposed in onDetach, and a flag
 * on the holder makes each tap on the stream icon show or hide the tooltip.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.local.prelive.HeadLinesBetModel
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders
import norbevel.novi.sportsbook.ui.views.PreliveOddViewModel
import norbevel.novi.sportsbook.ui.views.StreamTooltip
import norbevel.novi.sportsbook.utils.extensions.load

import java.util.LinkedList
import java.util.Queue

class HeadlinePreLiveViewHolder(val view: View) :
    BaseItemViewHolder<HeadLinesBetModel>(view) {
    /**
     * Set by bind and null until the first bind, so a card tap before that does nothing.
     */
    private var headLineBet: HeadLinesBetModel? = null
    /**
     * Not reset by bind, so a recycled holder carries on the show/hide alternation from where it
     * left off.
     */
    private var tooltipToggle = true

    init {
        view.findViewById<ImageView>(R.id.headlinePreLiveUpcomingStreamingImg).setOnClickListener {
            val tooltip = itemView.findViewById<StreamTooltip>(R.id.headlinePerLiveTooltip)
            onStreamingClick(tooltip)
        }

        view.setOnClickListener {
            // Precondition: the item view's context is a FragmentActivity, otherwise this cast
            // throws.
            val activity = it.context as FragmentActivity
            headLineBet?.id?.let { id ->
                ActivityRouter.gotoPreliveEventScreen(
                    activity,
                    id
                )
            }

        }
    }

    override fun bind(data: HeadLinesBetModel) {
        headLineBet = data

        itemView.findViewById<ImageView>(R.id.headlinePreLiveBgImg).let {
            setupBackgroundImg(
                it,
                data.image
            )
        }
        // A non-empty caption shows the caption, the carousel icon and the arrow and skips the
        // odds; a null or empty caption falls back to the zero-odds label and icon and binds the
        // odds.
        if (!data.extraCaption.isNullOrEmpty()) {
            itemView.findViewById<ImageView>(R.id.learnMoreArrow).visibility = View.VISIBLE
            itemView.findViewById<ImageView>(R.id.headlineTypeImg).setImageResource(R.drawable.ic_n_carousel)
            itemView.findViewById<TextView>(R.id.typeTxt).text = data.extraCaption
        } else {
            itemView.findViewById<ImageView>(R.id.headlineTypeImg).setImageResource(R.drawable.ic_zero_odds)
            itemView.findViewById<TextView>(R.id.typeTxt).text = itemView.context.getString(R.string.zero_odds)
            itemView.findViewById<ImageView>(R.id.learnMoreArrow).visibility = View.GONE
            transformBets(data.betItemModel)
        }
        // A null hasStream counts as false and hides the icon.
        itemView.findViewById<ImageView>(R.id.headlinePreLiveUpcomingStreamingImg).visibility =
            if (data.hasStream == true) View.VISIBLE else View.GONE
        itemView.findViewById<TextView>(R.id.headlinePreLiveTime).text = data.time
        itemView.findViewById<TextView>(R.id.headlinePreLiveHome).text = data.teamHome
        itemView.findViewById<TextView>(R.id.headlinePreLiveAway).text = data.teamAway

    }

    private fun transformBets(betItemModel: List<PreliveOddViewModel>?) {
        // Null and empty lists take different paths: an empty list hides the whole odds container
        // here, while null passes this check, leaves the container visible and hides the three odd
        // views below.
        if (betItemModel?.isEmpty() == true) {
            itemView.findViewById<LinearLayout>(R.id.headlineLiveOddsCnt).visibility = View.GONE
            return
        }

        itemView.findViewById<LinearLayout>(R.id.headlineLiveOddsCnt).visibility = View.VISIBLE
        // The FIFO order 1, X, 2 decides which model lands in which view.
        val listOfOdds: Queue<VelbetecOddViewBinders> = LinkedList()

        listOfOdds.offer(itemView.findViewById(R.id.headlinePreLiveOdd1))
        listOfOdds.offer(itemView.findViewById(R.id.headlinePreLiveOddX))
        listOfOdds.offer(itemView.findViewById(R.id.headlinePreLiveOdd2))

        if (betItemModel.isNullOrEmpty()) {
            listOfOdds.forEach { it.visibility = View.GONE }
            return
        }

        // Each model takes the next view; with four models the fourth poll returns null and that
        // model is dropped.
        betItemModel.forEach {
            listOfOdds.poll()?.bind(it)
        }

        // Example: two models bind 1 and X, which leaves 2 in the queue to be hidden here.
        if (!listOfOdds.isEmpty()) {
            listOfOdds.forEach { binders -> binders.visibility = View.GONE }
        }
    }

    override fun onAttach() {
        super.onAttach()
        // Pairs with onDetach: each of the three odd views is attached here and disposed there.
        itemView.findViewById<VelbetecOddViewBinders>(R.id.headlinePreLiveOdd1).attach()
        itemView.findViewById<VelbetecOddViewBinders>(R.id.headlinePreLiveOddX).attach()
        itemView.findViewById<VelbetecOddViewBinders>(R.id.headlinePreLiveOdd2).attach()
    }

    override fun onDetach() {
        super.onDetach()
        itemView.findViewById<VelbetecOddViewBinders>(R.id.headlinePreLiveOdd1).dispose()
        itemView.findViewById<VelbetecOddViewBinders>(R.id.headlinePreLiveOddX).dispose()
        itemView.findViewById<VelbetecOddViewBinders>(R.id.headlinePreLiveOdd2).dispose()
    }

    private fun setupBackgroundImg(img: ImageView, url: String?) {
        // A null URL calls the load overload that takes no argument, rather than load(url).
        if (url == null) {
            img.load()
        } else {
            img.load(url)
        }
    }

    private fun onStreamingClick(view: View) {
        // The first tap shows the tooltip, the second hides it, and so on.
        view.visibility = if (tooltipToggle) View.VISIBLE else View.GONE
        tooltipToggle = !tooltipToggle
    }

    /**
     * Maps a HeadlineTypes value to a label and an icon through setupTypeWidgets.
     */
    private fun setupHeadlineTypeUI(type: HeadlineTypes) {
        when (type) {
            HeadlineTypes.PAYOUT -> setupTypeWidgets(
                itemView.context.getString(R.string.zero_odds),
                R.drawable.ic_zero_odds
            )
            HeadlineTypes.SUPER_QUOTES -> setupTypeWidgets(
                "super quotes",
                R.drawable.ic_sq_carousel
            )
        }
    }

    private fun setupTypeWidgets(text: String, resId: Int) {
        itemView.findViewById<ImageView>(R.id.headlineTypeImg).setImageResource(resId)
        itemView.findViewById<TextView>(R.id.typeTxt).text = text
    }

    enum class HeadlineTypes {
        PAYOUT, SUPER_QUOTES;
    }
}
