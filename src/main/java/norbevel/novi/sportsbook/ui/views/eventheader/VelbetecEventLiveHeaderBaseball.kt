/*
 * A custom Android view that shows the live header of a baseball event, inflating its layout into
 * itself when constructed. Each bind fills the top bar, tooltip, competitor names, current score,
 * phase caption and the per-inning score list from a LiveBaseballHeaderModel. The inning list
 * keeps one adapter made on the first bind, and later binds only submit a new list. The collapse
 * ratio from the host drives three lazily built CollapsingToolbarView wrappers. A tap on the
 * header opens a bottom sheet while the FragmentManager is still reachable.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderBaseballBinding
import norbevel.novi.sportsbook.fragments.RelatedMatchBottomSheet
import norbevel.novi.sportsbook.models.GameSingleMatchPreviousSets
import norbevel.novi.sportsbook.models.LiveBaseballHeaderModel
import norbevel.novi.sportsbook.models.getAway
import norbevel.novi.sportsbook.models.getHome
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventTennisScoreBinder
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import java.lang.ref.WeakReference
import androidx.fragment.app.FragmentManager

class VelbetecEventLiveHeaderBaseball : BaseEventHeader, BaseEventHeaderBindConformer<LiveBaseballHeaderModel> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Stays null until the first bind, so a header that is never bound never attaches an adapter
     * to the list.
     */
    private var scoreAdapter: AdapterBinder? = null
    internal val binding: ViewEventLiveHeaderBaseballBinding
    /**
     * Lazy because binding is only assigned in the init block below; the wrappers are first built
     * on the first onCollapse call, after inflation.
     */
    private val leagueTitleCollapsing: CollapsingToolbarView by lazy {
        CollapsingToolbarView(binding.viewEventLiveHeaderTop.root)
    }
    private val scoreInfoCollapsing: CollapsingToolbarView by lazy {
        CollapsingToolbarView(binding.scoreDetailsRecyclerView)
    }
    private val tooltipLayoutCollapsing: CollapsingToolbarView by lazy {
        CollapsingToolbarView(binding.tooltipLayout.root)
    }

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewEventLiveHeaderBaseballBinding.inflate(inflater, this, true)
    }

    override fun bind(
        model: LiveBaseballHeaderModel?, fragmentManager: WeakReference<FragmentManager>,
        notificationPermissionConformer: PermissionsDelegateConformer?
    ) {
        // A null model leaves whatever an earlier bind showed untouched.
        if (model == null) return
        with(binding) {
            tooltipLayout.bind(model)
            viewEventLiveHeaderTop.bind(model,notificationPermissionConformer, R.string.empty_header_baseball)
            setCompetitorsNames(model)
            setCurrentScore(model)
            bindScoreAdapter(model)
            timeGame.text = model.phaseCaption
            // Set again on every bind, replacing the old listener, so the FragmentManager
            // reference from the latest bind is the one used.
            root.setSafeOnClickListener {
                fragmentManager.get()?.let { fragmentManager ->
                    RelatedMatchBottomSheet.show(fragmentManager)
                }
            }
        }
    }

    private fun bindScoreAdapter(model: LiveBaseballHeaderModel) {
        // The adapter is created and attached once, and later binds reuse it with a fresh list.
        if (scoreAdapter == null) {
            scoreAdapter = getAdapterBinder(LiveEventTennisScoreBinder())
            binding.scoreDetailsRecyclerView.adapter = scoreAdapter
        }
        scoreAdapter?.submitList(model.inningScores as List<GameSingleMatchPreviousSets>?)
    }

    private fun setCurrentScore(model: LiveBaseballHeaderModel) {
        // Each side falls back to "0" on its own, so a model with no homeAwayLiveScores shows both
        // sides as "0".
        binding.txtScoreGame.text = context.getString(
            R.string.live_event_score,
            model.homeAwayLiveScores?.getHome() ?: "0",
            model.homeAwayLiveScores?.getAway() ?: "0"
        )
    }

    private fun setCompetitorsNames(model: LiveBaseballHeaderModel) {
        with(binding) {
            // Missing names become empty text rather than leaving an earlier name in place.
            txtCompetitorHomeBaseball.text = model.homeAwayNames?.getHome() ?: ""
            txtCompetitorAwayBaseball.text = model.homeAwayNames?.getAway() ?: ""
        }
    }

    /**
     * The same ratio goes to all three wrappers, so the top bar, score list and tooltip collapse
     * together.
     */
    override fun onCollapse(ratio: Float) {
        leagueTitleCollapsing.bindCollapsing(ratio)
        scoreInfoCollapsing.bindCollapsing(ratio)
        tooltipLayoutCollapsing.bindCollapsing(ratio)
    }

    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
        binding.viewEventLiveHeaderTop.setHasActiveNotifications(hasActiveNotifications)
    }
}
