/*
 * Fills a live football match header from a header model and shrinks parts of it as the
 * surrounding toolbar collapses. bind pushes team names, score, half-time score, badges and each
 * team's cards and corners into the inflated layout and its child views. It also makes a tap
 * anywhere on the header open a related-match bottom sheet. onCollapse forwards one ratio to seven
 * collapsing wrappers built on first use. Lifecycle callbacks stop the game clock child view when
 * the host pauses or is destroyed.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewEventLiveDetailsInfoBinding
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderFootballBinding
import norbevel.novi.sportsbook.fragments.RelatedMatchBottomSheet
import norbevel.novi.sportsbook.models.LiveEventFootballHeaderModel
import norbevel.novi.sportsbook.models.away
import norbevel.novi.sportsbook.models.corners
import norbevel.novi.sportsbook.models.home
import norbevel.novi.sportsbook.models.redCards
import norbevel.novi.sportsbook.models.yellowCards
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import java.lang.ref.WeakReference

/**
 * Also observes the host lifecycle, so the game clock is stopped without the host having to call
 * in.
 */
class VelbetecEventLiveHeaderFootball :
    BaseEventHeader,
    BaseEventHeaderBindConformer<LiveEventFootballHeaderModel>,
    LifecycleObserver {

    /**
     * Inflated and attached to this view at construction; every child view is reached through this
     * binding.
     */
    val binding: ViewEventLiveHeaderFootballBinding =
        ViewEventLiveHeaderFootballBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each wrapper is built on first access, which is the first onCollapse call, and is reused for
     * every later ratio.
     */
    private val leagueTitleCollapsing: CollapsingToolbarView by lazy {
        CollapsingToolbarView(binding.viewEventLiveHeaderTop.root)
    }

    private val halfTimeScoreCollapsing: CollapsingToolbarView by lazy {
        CollapsingToolbarView(binding.textHalfTimeScoreContainer)
    }

    private val homeDetailsCollapsing: CollapsingToolbarView by lazy {
        CollapsingToolbarView(binding.homeDetailsInfoContainer)
    }

    private val awayDetailsCollapsing: CollapsingToolbarView by lazy {
        CollapsingToolbarView(binding.awayDetailsInfoContainer)
    }

    private val imageViewHomeCollapsing: CollapsingToolbarView by lazy {
        CollapsingToolbarView(binding.imageBadgeHome)
    }

    private val imageViewAwayCollapsing: CollapsingToolbarView by lazy {
        CollapsingToolbarView(binding.imageBadgeAway)
    }

    private val tooltipLayoutCollapsing: CollapsingToolbarView by lazy {
        CollapsingToolbarView(binding.tooltipLayout.root)
    }

    private val homeDetailsBinding: ViewEventLiveDetailsInfoBinding get() = binding.homeDetailsInfo

    private val awayDetailsBinding: ViewEventLiveDetailsInfoBinding get() = binding.awayDetailsInfo

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * Registers only when the context is itself a LifecycleOwner; otherwise the pause and destroy
     * hooks never run and this class never stops the clock.
     */
    init {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    override fun bind(
        model: LiveEventFootballHeaderModel?,
        fragmentManager: WeakReference<FragmentManager>,
        notificationPermissionConformer: PermissionsDelegateConformer?
    ) {
        // A null model returns early, leaving whatever the previous bind displayed.
        model ?: return

        // If the cards-and-corners triple is missing, null is passed, so both teams' fields
        // receive null text.
        bind(homeDetailsBinding, model.homeAwayCardsAndCorners?.home)
        bind(awayDetailsBinding, model.homeAwayCardsAndCorners?.away)

        binding.tooltipLayout.bind(model)
        binding.timeGame.bind(model)
        binding.viewEventLiveHeaderTop.bind(
            model,
            notificationPermissionConformer,
            R.string.empty_header
        )

        // Null names or a null half-time score are passed straight to the views and string
        // formatting, with no fallback text.
        binding.txtGameHome.text = model.homeAwayNames?.home
        binding.txtGameAway.text = model.homeAwayNames?.away
        binding.txtScoreGame.text = context.getString(
            R.string.live_event_score,
            model.homeAwayLiveScores?.first,
            model.homeAwayLiveScores?.second
        )

        binding.textHalfTimeScore.text =
            context.getString(R.string.live_event_half_time, model.halfTimeScore)
        binding.textHalfTimeScore.visibility = model.halfTimeScoreVisibility

        binding.imageBadgeHome.load(model.homeBadgeUrl)
        binding.imageBadgeAway.load(model.awayBadgeUrl)

        binding.imageBadgeHome.visibility = model.badgeVisibility
        binding.imageBadgeAway.visibility = model.badgeVisibility

        // The listener is replaced on every bind. Because the FragmentManager is held weakly, a
        // tap does nothing once it has been released.
        binding.root.setSafeOnClickListener {
            fragmentManager.get()?.let {
                RelatedMatchBottomSheet.show(it)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        // Stops the clock while the host is out of the foreground.
        binding.timeGame.stop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // Stopping again on destroy keeps the clock halted even if it was restarted after the last
        // pause.
        binding.timeGame.stop()
    }

    /**
     * Every wrapped section receives the same ratio, so they all collapse in step.
     */
    override fun onCollapse(ratio: Float) {
        halfTimeScoreCollapsing.bindCollapsing(ratio)
        homeDetailsCollapsing.bindCollapsing(ratio)
        awayDetailsCollapsing.bindCollapsing(ratio)
        leagueTitleCollapsing.bindCollapsing(ratio)
        imageViewHomeCollapsing.bindCollapsing(ratio)
        imageViewAwayCollapsing.bindCollapsing(ratio)
        tooltipLayoutCollapsing.bindCollapsing(ratio)
    }

    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
        binding.viewEventLiveHeaderTop.setHasActiveNotifications(hasActiveNotifications)
    }

    /**
     * Binds one team's details row. The Triple's components are read through the redCards,
     * yellowCards and corners extension properties, and a null triple sets all three fields to
     * null.
     */
    private fun bind(
        infoBinding: ViewEventLiveDetailsInfoBinding,
        model: Triple<String, String, String>?
    ) {
        infoBinding.redCards.setText(model?.redCards)
        infoBinding.yellowCards.setText(model?.yellowCards)
        infoBinding.corners.setText(model?.corners)
    }
}
