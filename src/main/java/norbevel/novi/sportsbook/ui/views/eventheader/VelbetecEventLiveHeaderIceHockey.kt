/*
 * Shows the header for a live ice hockey event. bind fills the top bar, tooltip, team names, score
 * text, game time and a score list from one model, and makes a tap on the header open a
 * related-match bottom sheet. onCollapse passes one collapse ratio to three lazily created
 * collapsing wrappers for the top bar, the score list and the tooltip. The score adapter is
 * created on the first bind and reused after that, so later binds only submit a new list.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.fragment.app.FragmentManager

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderIceHockeyBinding
import norbevel.novi.sportsbook.fragments.RelatedMatchBottomSheet
import norbevel.novi.sportsbook.models.LiveEventIceHockeyHeaderModel
import norbevel.novi.sportsbook.models.getAway
import norbevel.novi.sportsbook.models.getHome
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventIceHockeyScoreBinder
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

import java.lang.ref.WeakReference

class VelbetecEventLiveHeaderIceHockey @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseEventHeader(context, attrs, defStyleAttr), BaseEventHeaderBindConformer<LiveEventIceHockeyHeaderModel> {

    /**
     * Inflated with this view as parent and attached at once, so the child views exist before bind
     * or any collapsing wrapper uses them.
     */
    private val binding = ViewEventLiveHeaderIceHockeyBinding.inflate(LayoutInflater.from(context), this, true)
    private var scoreAdapter: AdapterBinder? = null
    /**
     * Lazy, so each wrapper is built on the first onCollapse call.
     */
    private val leagueTitleCollapsing by lazy { CollapsingToolbarView(binding.viewEventLiveHeaderTop.root) }
    private val scoreInfoCollapsing by lazy { CollapsingToolbarView(binding.scoreDetailsRecyclerView) }
    private val tooltipLayoutCollapsing by lazy { CollapsingToolbarView(binding.tooltipLayout.root) }

    override fun bind(
        model: LiveEventIceHockeyHeaderModel?,
        fragmentManager: WeakReference<FragmentManager>,
        notificationPermissionConformer: PermissionsDelegateConformer?
    ) {
        // A null model returns early and leaves the previous content and click listener in place.
        if (model == null) return
        binding.tooltipLayout.bind(model)
        binding.viewEventLiveHeaderTop.bind(model, notificationPermissionConformer, R.string.empty_header_ice_hockey)
        setCompetitorsNames(model)
        setCurrentScore(model)
        binding.timeGame.bind(model)
        bindScoreAdapter(model)
        // Each bind replaces the listener. The fragment manager is held weakly, so a tap does
        // nothing once it has been collected.
        binding.root.setSafeOnClickListener {
            fragmentManager.get()?.let { it1 ->
                RelatedMatchBottomSheet.show(it1)
            }
        }
    }

    private fun bindScoreAdapter(model: LiveEventIceHockeyHeaderModel) {
        // The adapter is attached to the RecyclerView only once, and later calls just submit a new
        // list.
        if (scoreAdapter == null) {
            scoreAdapter = getAdapterBinder(LiveEventIceHockeyScoreBinder())
            binding.scoreDetailsRecyclerView.adapter = scoreAdapter
        }
        scoreAdapter?.submitList(model.scores)
    }

    private fun setCurrentScore(model: LiveEventIceHockeyHeaderModel) {
        // A missing competitor shows "0" in its slot. For example, a null home and away points 2
        // format as "0" and 2.
        binding.txtScoreGame.text = context.getString(
            R.string.live_event_score,
            model.competitorHome?.points ?: "0",
            model.competitorAway?.points ?: "0"
        )
    }

    override fun onCollapse(ratio: Float) {
        leagueTitleCollapsing.bindCollapsing(ratio)
        scoreInfoCollapsing.bindCollapsing(ratio)
        tooltipLayoutCollapsing.bindCollapsing(ratio)
    }

    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
        binding.viewEventLiveHeaderTop.setHasActiveNotifications(hasActiveNotifications)
    }

    private fun setCompetitorsNames(model: LiveEventIceHockeyHeaderModel) {
        // If homeAwayNames is null, both texts are set to null, which clears the names.
        binding.txtCompetitorHomeIceHockey.text = model.homeAwayNames?.getHome()
        binding.txtCompetitorAwayIceHockey.text = model.homeAwayNames?.getAway()
    }
}
