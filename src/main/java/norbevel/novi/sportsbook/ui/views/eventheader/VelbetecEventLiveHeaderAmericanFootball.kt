/*
 * Shows a live American football event header by inflating its layout into itself and filling it
 * from a header model. bind passes the model to the tooltip, top bar and timer sub-views, then
 * sets the possession markers, team names and score line, and gives the model's score list to a
 * list adapter created on first use. onCollapse passes one collapse ratio to three wrappers around
 * the top bar, score list and tooltip. Tapping the header opens the related-match bottom sheet
 * while the fragment manager is still reachable.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderAmericanFootballBinding
import norbevel.novi.sportsbook.fragments.RelatedMatchBottomSheet
import norbevel.novi.sportsbook.models.LiveEventAmericanFootballHeaderModel
import norbevel.novi.sportsbook.models.getHome
import norbevel.novi.sportsbook.models.getAway
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventAmericanFootballScoreBinder
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import java.lang.ref.WeakReference

class VelbetecEventLiveHeaderAmericanFootball : BaseEventHeader, BaseEventHeaderBindConformer<LiveEventAmericanFootballHeaderModel> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Inflating with attach set to true adds the layout as children of this view during
     * construction, whichever constructor runs.
     */
    private val binding = ViewEventLiveHeaderAmericanFootballBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each collapsing wrapper is built lazily, on the first onCollapse call that reads it.
     */
    private val leagueTitleCollapsing by lazy {
        CollapsingToolbarView(binding.viewEventLiveHeaderTop.root)
    }

    private var scoreAdapter: AdapterBinder? = null

    private val scoreInfoCollapsing by lazy {
        CollapsingToolbarView(binding.scoreDetailsRecyclerView)
    }

    private val tooltipLayoutCollapsing by lazy {
        CollapsingToolbarView(binding.tooltipLayout.root)
    }

    override fun bind(
        model: LiveEventAmericanFootballHeaderModel?,
        fragmentManager: WeakReference<FragmentManager>,
        notificationPermissionConformer: PermissionsDelegateConformer?
    ) {
        // A null model returns early and leaves every view showing its previous content.
        if (model == null) return
        binding.tooltipLayout.bind(model)

        binding.viewEventLiveHeaderTop.bind(
            model,
            notificationPermissionConformer,
            R.string.empty_header_american_football
        )

        handleBallOccupancy(model)

        setCompetitorsNames(model)

        setCurrentScore(model)

        binding.timeGame.bind(model)

        bindScoreAdapter(model)

        // Each bind replaces the click listener; the weak reference is read at click time, so a
        // click after the manager is gone does nothing.
        binding.root.setSafeOnClickListener {
            fragmentManager.get()?.let { fragmentManager ->
                RelatedMatchBottomSheet.show(fragmentManager)
            }
        }
    }

    /**
     * INVISIBLE keeps the marker's space in the layout; a null competitor or null flag hides the
     * marker.
     */
    private fun handleBallOccupancy(data: LiveEventAmericanFootballHeaderModel?) {
        binding.homeAmericanFootballBallOccupancy.visibility =
            if (data?.competitorHome?.hasBallOccupation == true) View.VISIBLE else View.INVISIBLE

        binding.awayAmericanFootballBallOccupancy.visibility =
            if (data?.competitorAway?.hasBallOccupation == true) View.VISIBLE else View.INVISIBLE
    }

    private fun bindScoreAdapter(model: LiveEventAmericanFootballHeaderModel) {
        // The adapter is made and attached to the recycler only on the first bind; later binds
        // just submit the new list.
        if (scoreAdapter == null) {
            scoreAdapter = getAdapterBinder(LiveEventAmericanFootballScoreBinder()).also {
                binding.scoreDetailsRecyclerView.adapter = it
            }
        }
        scoreAdapter?.submitList(model.scores)
    }

    private fun setCurrentScore(model: LiveEventAmericanFootballHeaderModel) {
        // A side with no competitor shows "0", e.g. a null home and away points "14" give the
        // arguments "0" and "14".
        binding.txtScoreGame.text = context.getString(
            R.string.live_event_score,
            model.competitorHome?.points ?: "0",
            model.competitorAway?.points ?: "0"
        )
    }

    /**
     * All three wrappers receive the same ratio.
     */
    override fun onCollapse(ratio: Float) {
        leagueTitleCollapsing.bindCollapsing(ratio)
        scoreInfoCollapsing.bindCollapsing(ratio)
        tooltipLayoutCollapsing.bindCollapsing(ratio)
    }

    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
        binding.viewEventLiveHeaderTop.setHasActiveNotifications(hasActiveNotifications)
    }

    private fun setCompetitorsNames(model: LiveEventAmericanFootballHeaderModel) {
        // Null names leave both text views with null text.
        binding.txtCompetitorHomeAmericanFootball.text = model.homeAwayNames?.getHome()
        binding.txtCompetitorAwayAmericanFootball.text = model.homeAwayNames?.getAway()
    }
}
