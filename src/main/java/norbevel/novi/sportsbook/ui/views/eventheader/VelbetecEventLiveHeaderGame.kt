/*
 * Shows the live header for a tennis or volleyball event and collapses parts of it as the page
 * scrolls. Every constructor inflates the same layout into `binding`, and all later work reads
 * views through it. `bind` fills in the title, ball icons, serve markers, set scores, time, game
 * score, names and badges from one model. It also wires a tap that opens the related-match sheet.
 * `onCollapse` passes the scroll ratio to five lazily built collapsing wrappers, and the score
 * adapter is created on the first `bind` and reused afterwards.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderTennisBinding
import norbevel.novi.sportsbook.fragments.RelatedMatchBottomSheet
import norbevel.novi.sportsbook.models.EventHeaderType
import norbevel.novi.sportsbook.models.LiveEventGameHeaderModel
import norbevel.novi.sportsbook.models.getAway
import norbevel.novi.sportsbook.models.getHome
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventTennisScoreBinder
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import java.lang.ref.WeakReference

class VelbetecEventLiveHeaderGame : BaseEventHeader, BaseEventHeaderBindConformer<LiveEventGameHeaderModel> {
    /**
     * Stays null until the first bind; after that the same adapter receives each new score list.
     */
    private var scoreAdapter: AdapterBinder? = null

    constructor(context: Context) : super(context) {
        // With no primary constructor, each secondary constructor must assign `binding`; passing
        // `true` attaches the inflated layout as a child of this view.
        binding = ViewEventLiveHeaderTennisBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewEventLiveHeaderTennisBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ViewEventLiveHeaderTennisBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Assigned exactly once in every constructor, so it is ready before `bind` or `onCollapse` can
     * run.
     */
    val binding: ViewEventLiveHeaderTennisBinding

    /**
     * Built lazily on the first `onCollapse`, after `binding` exists, and then reused for every
     * later ratio.
     */
    private val leagueTitleCollapsing by lazy {
        CollapsingToolbarView(binding.viewEventLiveHeaderTop.root)
    }
    private val scoreInfoCollapsing by lazy {
        CollapsingToolbarView(binding.scoreDetailsRecyclerView)
    }
    private val tooltipLayoutCollapsing by lazy {
        CollapsingToolbarView(binding.tooltipLayout.root)
    }
    private val imageViewHomeCollapsing by lazy {
        CollapsingToolbarView(binding.imageBadgeHome)
    }
    private val imageViewAwayCollapsing by lazy {
        CollapsingToolbarView(binding.imageBadgeAway)
    }

    override fun bind(
        model: LiveEventGameHeaderModel?,
        fragmentManager: WeakReference<FragmentManager>,
        notificationPermissionConformer: PermissionsDelegateConformer?
    ) {
        // A null model leaves every view showing whatever it held before.
        model ?: return
        binding.tooltipLayout.bind(model)
        // The third argument is the string resource picked by `setTitle` for this sport.
        binding.viewEventLiveHeaderTop.bind(
            model,
            notificationPermissionConformer,
            setTitle(model.sportCategory)
        )
        setUpBallImageByType(model.sportCategory)
        handleBallOccupancy(model)
        bindScoreAdapter(model)
        setTimeGame(model)
        setGameScore(model)
        setCompetitorsNames(model)
        binding.imageBadgeHome.load(model.homeBadgeUrl)
        binding.imageBadgeAway.load(model.awayBadgeUrl)
        binding.imageBadgeHome.visibility = model.badgeVisibility
        binding.imageBadgeAway.visibility = model.badgeVisibility
        // The fragment manager is held weakly; if it has been cleared, the tap does nothing.
        binding.root.setSafeOnClickListener {
            fragmentManager.get()?.let { RelatedMatchBottomSheet.show(it) }
        }
    }

    private fun setCompetitorsNames(model: LiveEventGameHeaderModel) {
        findViewById<TextView>(R.id.txtCompetitorHomeTennis).text = model.homeAwayNames?.getHome()
        findViewById<TextView>(R.id.txtCompetitorAwayTennis).text = model.homeAwayNames?.getAway()
    }

    private fun setGameScore(model: LiveEventGameHeaderModel) {
        // A missing competitor or missing points falls back to "0", so a null home side against
        // away points "15" is formatted with "0" and "15".
        findViewById<TextView>(R.id.txtScoreGame).text = context.getString(
            R.string.live_event_score,
            model.competitorHome?.points ?: "0",
            model.competitorAway?.points ?: "0"
        )
    }

    private fun setTimeGame(data: LiveEventGameHeaderModel) {
        // A match that is not in play shows its phase caption. In play, tennis shows the set and
        // game through a format string, and any other sport shows `currentSet` as it stands.
        if (!data.isInPlay)
            findViewById<GameTimeTextViewBinders>(R.id.timeGame).setText(data.phaseCaption)
        else {
            if (data.sportCategory == EventHeaderType.TENNIS) {
                findViewById<GameTimeTextViewBinders>(R.id.timeGame).setText(
                    context.getString(
                        R.string.tennis_live_event_game_score,
                        data.getPlayingSet(),
                        data.getPlayingGame()
                    )
                )
            } else {
                findViewById<GameTimeTextViewBinders>(R.id.timeGame).setText(data.currentSet)
            }
        }
    }

    @StringRes
    private fun setTitle(sportCategory: EventHeaderType): Int {
        // Only TENNIS maps to the tennis title, and every other category, VOLLEY included, gets
        // the volley string.
        return if (sportCategory == EventHeaderType.TENNIS) {
            R.string.empty_header_tennis
        } else {
            R.string.empty_header_volley
        }
    }

    private fun bindScoreAdapter(data: LiveEventGameHeaderModel) {
        // The adapter is attached to the RecyclerView only on this first pass; later calls just
        // submit the new list.
        if (scoreAdapter == null) {
            scoreAdapter = getAdapterBinder(LiveEventTennisScoreBinder())
            binding.scoreDetailsRecyclerView.adapter = scoreAdapter
        }
        scoreAdapter?.submitList(data.scores)
    }

    /**
     * INVISIBLE rather than GONE, so a side without the ball keeps its layout space; a null model
     * or a missing competitor hides that side's marker.
     */
    private fun handleBallOccupancy(data: LiveEventGameHeaderModel?) {
        // Hidden indicators keep their space in the layout
        binding.homeTennisBallOccupancy.visibility =
            if (data != null && data.competitorHome?.hasBallOccupation == true) View.VISIBLE else View.INVISIBLE
        binding.awayTennisBallOccupancy.visibility =
            if (data != null && data.competitorAway?.hasBallOccupation == true) View.VISIBLE else View.INVISIBLE
    }

    private fun setUpBallImageByType(sportCategory: EventHeaderType) {
        // Both drawables are loaded on every call, even though only one of them is used.
        val ic_sportbook_tennis =
            ContextCompat.getDrawable(context, R.drawable.ic_sportbook_tennis)
        val ic_sportbook_volleyball =
            ContextCompat.getDrawable(context, R.drawable.ic_sportbook_volleyball)
        // Only VOLLEY selects the volleyball icon, and any other category gets the tennis icon on
        // both sides.
        findViewById<ImageView>(R.id.homeTennisBallOccupancy).setImageDrawable(
            if (sportCategory == EventHeaderType.VOLLEY)
                ic_sportbook_volleyball else
                ic_sportbook_tennis
        )
        findViewById<ImageView>(R.id.awayTennisBallOccupancy).setImageDrawable(
            if (sportCategory == EventHeaderType.VOLLEY)
                ic_sportbook_volleyball else
                ic_sportbook_tennis
        )
    }

    /**
     * The same ratio is forwarded unchanged to each wrapper, and the first call creates all five
     * lazy wrappers.
     */
    override fun onCollapse(ratio: Float) {
        leagueTitleCollapsing.bindCollapsing(ratio)
        scoreInfoCollapsing.bindCollapsing(ratio)
        imageViewHomeCollapsing.bindCollapsing(ratio)
        imageViewAwayCollapsing.bindCollapsing(ratio)
        tooltipLayoutCollapsing.bindCollapsing(ratio)
    }

    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
        // Notification state lives in the top header view, so this only forwards the flag.
        binding.viewEventLiveHeaderTop.setHasActiveNotifications(hasActiveNotifications)
    }
}
