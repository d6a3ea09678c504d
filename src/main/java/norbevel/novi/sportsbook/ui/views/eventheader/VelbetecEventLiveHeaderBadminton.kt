/*
 * A custom view that shows the header for a live badminton event. It inflates its own layout into
 * itself when constructed, and each bind call refills the whole header from one
 * LiveEventBadmintonHeaderModel: the top bar, the tooltip, the competitor names, the list of
 * previous sets, the current points, the serve marker and the phase caption. The score adapter is
 * created on the first bind and reused on later binds. onCollapse passes the scroll ratio to three
 * lazily built collapsing helpers.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentManager

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderBadmintonBinding
import norbevel.novi.sportsbook.fragments.RelatedMatchBottomSheet
import norbevel.novi.sportsbook.models.GameSingleMatchPreviousSets
import norbevel.novi.sportsbook.models.LiveEventBadmintonHeaderModel
import norbevel.novi.sportsbook.models.getAway
import norbevel.novi.sportsbook.models.getHome
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventTennisScoreBinder
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

import java.lang.ref.WeakReference

class VelbetecEventLiveHeaderBadminton :
    BaseEventHeader, BaseEventHeaderBindConformer<LiveEventBadmintonHeaderModel> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Set once in init. Inflating with attach set to true makes the layout's views children of
     * this header.
     */
    internal val binding: ViewEventLiveHeaderBadmintonBinding

    private var scoreAdapter: AdapterBinder? = null
    /**
     * Lazy, so each helper reads binding only on the first onCollapse, after init has set it.
     */
    private val leagueTitleCollapsing by lazy {
        CollapsingToolbarView(binding.viewEventLiveHeaderTop.root)
    }
    private val scoreInfoCollapsing by lazy { CollapsingToolbarView(binding.scoreDetailsRecyclerView) }
    private val tooltipLayoutCollapsing by lazy {
        CollapsingToolbarView(binding.tooltipLayout.root)
    }


    init {
        binding = ViewEventLiveHeaderBadmintonBinding.inflate(LayoutInflater.from(context), this,
            true)
    }

    override fun bind(
        model: LiveEventBadmintonHeaderModel?, fragmentManager: WeakReference<FragmentManager>,
        notificationPermissionConformer: PermissionsDelegateConformer?
    ) {
        // A null model leaves whatever was bound before on screen.
        model ?: return

        with(binding) {
            tooltipLayout.bind(model)
            viewEventLiveHeaderTop.bind(
                model,
                notificationPermissionConformer,
                R.string.empty_header_badminton
            )
            setCompetitorsNames(model)
            bindScoreAdapter(model)
            setCurrentScore(model)
            setServeVisibility(model)
            timeGame.text = model.phaseCaption
            // The listener is replaced on every bind. The fragment manager is held weakly, so a
            // tap does nothing once it has been released.
            root.setSafeOnClickListener {
                fragmentManager.get()?.let {
                    RelatedMatchBottomSheet.show(it)
                }
            }
        }

    }

    private fun setServeVisibility(model: LiveEventBadmintonHeaderModel) {
        // homeServes is nullable: true shows only the home marker, false shows only the away
        // marker, and null hides both.
        when (model.homeServes) {
            true -> {
                binding.homeBadmintonBallOccupancy.visibility = View.VISIBLE
                binding.awayBadmintonBallOccupancy.visibility = View.GONE
            }
            false -> {
                binding.homeBadmintonBallOccupancy.visibility = View.GONE
                binding.awayBadmintonBallOccupancy.visibility = View.VISIBLE
            }
            else -> {
                binding.homeBadmintonBallOccupancy.visibility = View.GONE
                binding.awayBadmintonBallOccupancy.visibility = View.GONE
            }
        }
    }

    private fun bindScoreAdapter(model: LiveEventBadmintonHeaderModel) {
        // The adapter is built and attached only on the first bind. Later binds just submit the
        // new list to the same adapter.
        if (scoreAdapter == null) {
            scoreAdapter = getAdapterBinder(LiveEventTennisScoreBinder())
            binding.scoreDetailsRecyclerView.adapter = scoreAdapter
        }
        // The scores are cast to a list of GameSingleMatchPreviousSets so the tennis score binder
        // can render them.
        scoreAdapter?.submitList(model.scores as List<GameSingleMatchPreviousSets>?)
    }

    private fun setCurrentScore(model: LiveEventBadmintonHeaderModel) {
        // A missing competitor or missing points falls back to "0". For example, home points "15"
        // with no away competitor passes "15" and "0" to the format.
        binding.txtScoreGame.text = context.getString(R.string.live_event_score,
            model.competitorHome?.points ?: "0", model.competitorAway?.points ?: "0")
    }

    /**
     * The same ratio drives all three sections, so they collapse together.
     */
    override fun onCollapse(ratio: Float) {
        leagueTitleCollapsing.bindCollapsing(ratio)
        scoreInfoCollapsing.bindCollapsing(ratio)
        tooltipLayoutCollapsing.bindCollapsing(ratio)
    }

    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
        with(binding) {
            viewEventLiveHeaderTop.setHasActiveNotifications(hasActiveNotifications)
        }
    }

    private fun setCompetitorsNames(model: LiveEventBadmintonHeaderModel) {
        binding.txtCompetitorHomeBadminton.text = model.homeAwayNames?.getHome()
        // If homeAwayNames is null, both name fields are set to null text.
        binding.txtCompetitorAwayBadminton.text = model.homeAwayNames?.getAway()
    }


}
