/*
 * Renders the live header for a table tennis event. `bind` fills the top bar, tooltip, competitor
 * names, per-set score list, current points, server marker and phase caption from one model, and
 * makes the whole header open a related-match bottom sheet. `onCollapse` passes the scroll ratio
 * to three lazily built `CollapsingToolbarView` wrappers. The score adapter is made on the first
 * bind and reused on later binds.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentManager

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderTableTennisBinding
import norbevel.novi.sportsbook.fragments.RelatedMatchBottomSheet
import norbevel.novi.sportsbook.models.GameSingleMatchPreviousSets
import norbevel.novi.sportsbook.models.LiveEventTableTennisHeaderModel
import norbevel.novi.sportsbook.models.getAway
import norbevel.novi.sportsbook.models.getHome
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventTennisScoreBinder
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

import java.lang.ref.WeakReference

@Suppress("MemberVisibilityCanBePrivate")
class VelbetecEventLiveHeaderTableTennis : BaseEventHeader, BaseEventHeaderBindConformer<LiveEventTableTennisHeaderModel> {

    //region Attributes
    private val binding: ViewEventLiveHeaderTableTennisBinding =
        ViewEventLiveHeaderTableTennisBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null until the first bind with a non-null model, then the same adapter is kept for
     * every later update.
     */
    private var scoreAdapter: AdapterBinder? = null

    /**
     * Built lazily, so each wrapper is created on the first `onCollapse` call, after `binding` has
     * been inflated.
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
    //endregion

    //region Constructors
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
    //endregion

    //region Methods
    override fun bind(
        model: LiveEventTableTennisHeaderModel?,
        fragmentManager: WeakReference<FragmentManager>,
        notificationPermissionConformer: PermissionsDelegateConformer?
    ) {
        // A null model changes nothing: views keep their last content and the click listener is
        // not replaced.
        model?.let {
            //bind model
            binding.tooltipLayout.bind(it)
            binding.viewEventLiveHeaderTop.bind(
                it,
                notificationPermissionConformer,
                R.string.empty_header_table_tennis
            )
            setCompetitorsNames(it)
            bindScoreAdapter(it)
            setCurrentScore(it)
            setServeVisibility(it)
            binding.timeGame.text = it.phaseCaption

            // Click listeners
            binding.root.setSafeOnClickListener {
                // The manager is held weakly; if it has been cleared, the click does nothing
                // instead of showing the sheet.
                fragmentManager
                    .get()
                    ?.let { manager -> RelatedMatchBottomSheet.show(manager) }
            }
        }
    }

    private fun setServeVisibility(model: LiveEventTableTennisHeaderModel) {
        // True shows only the home ball and false shows only the away ball. Null hides both, so no
        // server is marked while serve is unknown.
        model.homeServes?.let { isHomeServe ->
            if (isHomeServe) {
                binding.homeTennisBallOccupancy.visibility = View.VISIBLE
                binding.awayTennisBallOccupancy.visibility = View.GONE
            } else {
                binding.homeTennisBallOccupancy.visibility = View.GONE
                binding.awayTennisBallOccupancy.visibility = View.VISIBLE
            }
        } ?: run {
            binding.homeTennisBallOccupancy.visibility = View.GONE
            binding.awayTennisBallOccupancy.visibility = View.GONE
        }
    }

    private fun bindScoreAdapter(model: LiveEventTableTennisHeaderModel) {
        // Creating the adapter once means each live update only submits a new list and does not
        // reset the recycler's adapter.
        if (scoreAdapter == null) { // lazy initialization of scoreAdapter
            scoreAdapter = getAdapterBinder(LiveEventTennisScoreBinder())
            binding.scoreDetailsRecyclerView.adapter = scoreAdapter
        }

        // The set scores are handed to the adapter on every bind, so the list follows each model
        // update.
        scoreAdapter?.submitList(model.scores as List<GameSingleMatchPreviousSets>?)
    }

    private fun setCurrentScore(model: LiveEventTableTennisHeaderModel) {
        // A missing competitor or missing points falls back to "0". For example, home points 11
        // with no away competitor formats `live_event_score` with "11" and "0".
        binding.txtScoreGame.text = context.getString(
            R.string.live_event_score,
            model.competitorHome?.points ?: "0",
            model.competitorAway?.points ?: "0"
        )
    }

    /** Collapse the event header;
     *
     * @param ratio: from 0 to 1; adjust Collapsing elements
     * */
    override fun onCollapse(ratio: Float) {
        // All three wrappers get the same ratio, so the title, score list and tooltip collapse in
        // step.
        leagueTitleCollapsing.bindCollapsing(ratio)
        scoreInfoCollapsing.bindCollapsing(ratio)
        tooltipLayoutCollapsing.bindCollapsing(ratio)
    }

    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
        // Only the top bar shows the notification state, so this passes the flag straight to it.
        binding.viewEventLiveHeaderTop.setHasActiveNotifications(hasActiveNotifications)
    }
    //endregion

    //region Private methods
    private fun setCompetitorsNames(model: LiveEventTableTennisHeaderModel) {
        // If `homeAwayNames` is null, both name views get null text.
        binding.txtCompetitorHomeTableTennis.text = model.homeAwayNames?.getHome()
        binding.txtCompetitorAwayTableTennis.text = model.homeAwayNames?.getAway()
    }
    //endregion

}
