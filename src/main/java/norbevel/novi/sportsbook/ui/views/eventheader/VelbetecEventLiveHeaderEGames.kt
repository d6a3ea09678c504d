/*
 * Fills an e-games live event header view from an EGamesHeaderModel. The view shows competitor
 * names, a formatted live score, the phase caption, the top league row and a tooltip. A null model
 * passed to bind leaves the view as it was. onCollapse forwards the header's collapse ratio to
 * wrappers around the league row and the tooltip. Tapping the header opens RelatedMatchBottomSheet
 * only while the weakly held fragment manager still exists.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.fragment.app.FragmentManager

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderEgamesBinding
import norbevel.novi.sportsbook.fragments.RelatedMatchBottomSheet
import norbevel.novi.sportsbook.models.EGamesHeaderModel
import norbevel.novi.sportsbook.models.away
import norbevel.novi.sportsbook.models.home
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

import java.lang.ref.WeakReference

class VelbetecEventLiveHeaderEGames : BaseEventHeader, BaseEventHeaderBindConformer<EGamesHeaderModel> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The layout is inflated with attachToParent set to true, so the binding's views become
     * children of this header itself.
     */
    internal val binding: ViewEventLiveHeaderEgamesBinding =
        ViewEventLiveHeaderEgamesBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Lazy, so the wrapper is created on the first onCollapse call and reused for every later
     * ratio.
     */
    private val leagueTitleCollapsing by lazy { CollapsingToolbarView(binding.viewEventLiveHeaderTop.root) }
    private val tooltipLayoutCollapsing by lazy { CollapsingToolbarView(binding.tooltipLayout.root) }
    override fun bind(
        model: EGamesHeaderModel?,
        fragmentManager: WeakReference<FragmentManager>,
        notificationPermissionConformer: PermissionsDelegateConformer?,
    ) {
        model ?: return
        binding.tooltipLayout.bind(model)
        setCompetitorsName(model)
        setCurrentScore(model)
        setCurrentGame(model)
        binding.viewEventLiveHeaderTop.bind(
            model,
            notificationPermissionConformer,
            R.string.empty_header
        )
        // Each bind replaces the click listener. The fragment manager is read through the weak
        // reference only at tap time, so a cleared reference makes the tap do nothing.
        binding.root.setSafeOnClickListener(
            onSafeClick = {
                fragmentManager.get()?.let { manager -> RelatedMatchBottomSheet.show(manager) }
            }
        )
    }

    override fun onCollapse(collapsingRatio: Float) {
        leagueTitleCollapsing.bindCollapsing(collapsingRatio)
        tooltipLayoutCollapsing.bindCollapsing(collapsingRatio)
    }

    override fun setHasActiveNotifications(hasActive: Boolean) {
        binding.viewEventLiveHeaderTop.setHasActiveNotifications(hasActive)
    }

    private fun setCompetitorsName(model: EGamesHeaderModel?) {
        binding.txtTeamHome.text = model?.homeAwayNames?.home
        binding.txtTeamAway.text = model?.homeAwayNames?.away
    }

    // A live score of "-1" is shown as "0"
    private fun setCurrentScore(model: EGamesHeaderModel?) {
        val home = if (model?.homeAwayLiveScores?.home == "-1") {
            "0"
        } else {
            model?.homeAwayLiveScores?.home
        }
        // For example, home "-1" and away "2" are passed to live_event_score as "0" and "2". A
        // null model passes null for both scores.
        val away = if (model?.homeAwayLiveScores?.away == "-1") {
            "0"
        } else {
            model?.homeAwayLiveScores?.away
        }
        binding.txtScoreGame.text = context.getString(R.string.live_event_score, home, away)
    }

    private fun setCurrentGame(model: EGamesHeaderModel) {
        binding.timeGame.text = model.phaseCaption
    }
}
