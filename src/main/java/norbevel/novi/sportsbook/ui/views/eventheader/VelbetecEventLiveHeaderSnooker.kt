/*
 * Renders the live header for a snooker event by inflating its layout into itself and, on each
 * bind, filling the top league bar, the two player names, the current score text, the per-frame
 * score list and the side marker. The bind method returns early on a null model and otherwise
 * calls one helper per part of the model. Two lazily built CollapsingToolbarView wrappers, one
 * around the top bar and one around the frame score list, are driven together by onCollapse.
 * Tapping the header opens RelatedMatchBottomSheet, but only while the weakly held FragmentManager
 * is still reachable.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderSnookerBinding
import norbevel.novi.sportsbook.fragments.RelatedMatchBottomSheet
import norbevel.novi.sportsbook.models.GameSingleMatchPreviousSets
import norbevel.novi.sportsbook.models.LiveSnookerHeaderModel
import norbevel.novi.sportsbook.models.getAway
import norbevel.novi.sportsbook.models.getHome
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventTennisScoreBinder
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import java.lang.ref.WeakReference

class VelbetecEventLiveHeaderSnooker : BaseEventHeader,
    BaseEventHeaderBindConformer<LiveSnookerHeaderModel> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Passing true attaches the inflated views as children of this header; the initializer runs in
     * every constructor, right after the super call.
     */
    private val binding: ViewEventLiveHeaderSnookerBinding = ViewEventLiveHeaderSnookerBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Lazy, so the wrapper is created on the first onCollapse call, when binding already exists.
     */
    private val leagueTitleCollapsing: CollapsingToolbarView by lazy {
        CollapsingToolbarView(binding.viewEventLiveHeaderTop.root)
    }
    private val scoreInfoCollapsing: CollapsingToolbarView by lazy {
        CollapsingToolbarView(binding.scoreDetailsRecyclerView)
    }

    override fun bind(
        model: LiveSnookerHeaderModel?,
        fragmentManager: WeakReference<FragmentManager>,
        notificationPermissionConformer: PermissionsDelegateConformer?
    ) {
        // A null model leaves whatever an earlier bind displayed in place.
        model ?: return
        binding.viewEventLiveHeaderTop.bind(
            model,
            notificationPermissionConformer,
            R.string.empty_header_snooker
        )
        setCompetitorsNames(model)
        setCurrentScore(model)
        bindScoreAdapter(model)
        setServeVisibility(model)

        binding.timeGame.text = model.phaseCaption
        // The listener is replaced on every bind, and the FragmentManager is looked up at click
        // time; if it has been collected, the tap does nothing.
        binding.root.setSafeOnClickListener {
            fragmentManager.get()?.let {
                RelatedMatchBottomSheet.show(it)
            }
        }

    }


    /**
     * Created once and reused across binds; only the submitted list changes.
     */
    private var scoreAdapter: AdapterBinder? = null
    private fun bindScoreAdapter(model: LiveSnookerHeaderModel) {
        if (scoreAdapter == null) {
            scoreAdapter = getAdapterBinder(LiveEventTennisScoreBinder())
        }
        binding.scoreDetailsRecyclerView.adapter = scoreAdapter

        // frameScores is cast so it can be submitted as a list of GameSingleMatchPreviousSets; a
        // null value is passed through as null.
        scoreAdapter?.submitList(model.frameScores as List<GameSingleMatchPreviousSets>?)
    }

    private fun setCurrentScore(model: LiveSnookerHeaderModel) {
        // A missing side falls back to "0", so a null homeAwayLiveScores formats the string with
        // "0" and "0".
        binding.txtScoreGame.text = context.getString(
            R.string.live_event_score,
            model.homeAwayLiveScores?.getHome() ?: "0",
            model.homeAwayLiveScores?.getAway() ?: "0"
        )
    }

    private fun setCompetitorsNames(model: LiveSnookerHeaderModel) {
        // Missing names become empty text, which clears names shown by an earlier bind.
        binding.txtCompetitorHomeSnooker.text = model.homeAwayNames?.getHome() ?: ""
        binding.txtCompetitorAwaySnooker.text = model.homeAwayNames?.getAway() ?: ""
    }

    private fun setServeVisibility(model: LiveSnookerHeaderModel) {
        // homeServes is a nullable flag: true shows only the home marker, false only the away
        // marker, and null hides both.
        when (model.homeServes) {
            true -> {
                binding.homeSnookerBallOccupancy.visibility = View.VISIBLE
                binding.awaySnookerBallOccupancy.visibility = View.GONE
            }
            false -> {
                binding.homeSnookerBallOccupancy.visibility = View.GONE
                binding.awaySnookerBallOccupancy.visibility = View.VISIBLE
            }
            else -> {
                binding.homeSnookerBallOccupancy.visibility = View.GONE
                binding.awaySnookerBallOccupancy.visibility = View.GONE
            }
        }
    }

    /**
     * Both wrappers receive the same ratio, so the top bar and the score list collapse in step.
     */
    override fun onCollapse(ratio: Float) {
        leagueTitleCollapsing.bindCollapsing(ratio)
        scoreInfoCollapsing.bindCollapsing(ratio)
    }

    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
        binding.viewEventLiveHeaderTop.setHasActiveNotifications(hasActiveNotifications)
    }


}
