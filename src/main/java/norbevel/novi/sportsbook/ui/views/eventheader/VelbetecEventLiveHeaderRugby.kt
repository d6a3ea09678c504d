/*
 * Shows the live header for a rugby event. Each constructor inflates the view binding into this
 * view, and bind then pushes a header model into the child views: top bar, tooltip, team names,
 * score, game time and half-time line. It also makes a tap on the root open the related-match
 * sheet. Collapse ratios go to two lazily built helpers that wrap the top bar and the tooltip, and
 * notification state goes straight to the top bar.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.fragment.app.FragmentManager

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderRugbyBinding
import norbevel.novi.sportsbook.models.LiveEventRugbyHeaderModel
import norbevel.novi.sportsbook.models.getAway
import norbevel.novi.sportsbook.models.getHome
import norbevel.novi.sportsbook.fragments.RelatedMatchBottomSheet
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

import java.lang.ref.WeakReference

class VelbetecEventLiveHeaderRugby : BaseEventHeader, BaseEventHeaderBindConformer<LiveEventRugbyHeaderModel> {


    constructor(context: Context) : super(context) {
        this.binding = ViewEventLiveHeaderRugbyBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.binding = ViewEventLiveHeaderRugbyBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.binding = ViewEventLiveHeaderRugbyBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Assigned once in every constructor, with attachToParent set to true, so the inflated layout
     * becomes a child of this view.
     */
    val binding: ViewEventLiveHeaderRugbyBinding

    override fun bind(
        model: LiveEventRugbyHeaderModel?,
        fragmentManager: WeakReference<FragmentManager>,
        notificationPermissionConformer: PermissionsDelegateConformer?
    ) {
        // A null model returns early and leaves the views showing whatever they were last bound
        // with.
        model ?: return
        with(binding) {
            tooltipLayout.bind(model)
            viewEventLiveHeaderTop.bind(model, notificationPermissionConformer, R.string.empty_header_rugby)
            setCompetitorsName(model)
            setCurrentScore(model)
            timeGame.bind(model)
            // The half-time score is formatted into a string resource, while its visibility comes
            // as a ready value from the model.
            textHalfTimeScore.text = context.getString(R.string.live_event_half_time, model.halfTimeScore)
            textHalfTimeScore.visibility = model.halfTimeScoreVisibility
            // The fragment manager is held weakly, so if it has been collected the tap does
            // nothing; each bind replaces the previous listener.
            root.setSafeOnClickListener { fragmentManager.get()?.let { RelatedMatchBottomSheet.show(it) } }
        }


    }

    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
        binding.viewEventLiveHeaderTop.setHasActiveNotifications(hasActiveNotifications)
    }

    /**
     * Lazy, so the helper is built on the first onCollapse call, after binding has been assigned.
     */
    private val leagueTitleCollapsing by lazy { CollapsingToolbarView(binding.viewEventLiveHeaderTop.root) }
    private val tooltipLayoutCollapsing by lazy { CollapsingToolbarView(binding.tooltipLayout.root) }
    override fun onCollapse(ratio: Float) {
        leagueTitleCollapsing.bindCollapsing(ratio)
        tooltipLayoutCollapsing.bindCollapsing(ratio)
    }

    private fun setCompetitorsName(model: LiveEventRugbyHeaderModel?) {
        binding.txtGameHome.text = model?.homeAwayNames?.getHome()
        binding.txtGameAway.text = model?.homeAwayNames?.getAway()
    }

    private fun setCurrentScore(model: LiveEventRugbyHeaderModel?) {
        // Reached only from bind after the null check, yet a null scores pair would still pass
        // null format arguments.
        binding.txtScoreGame.text = context.getString(
            R.string.live_event_score,
            model?.homeAwayLiveScores?.first,
            model?.homeAwayLiveScores?.second
        )
    }

}
