/*
 * Renders the live cricket header for an event. bind fills the competitor names, score and phase
 * caption, passes the model to the top league view, and makes a tap anywhere on the header open
 * the related-match bottom sheet. The top view also receives collapse ratios through a lazily
 * created CollapsingToolbarView and shows the notification state.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderCricketBinding
import norbevel.novi.sportsbook.fragments.RelatedMatchBottomSheet
import norbevel.novi.sportsbook.models.LiveCricketHeaderModel
import norbevel.novi.sportsbook.models.getAway
import norbevel.novi.sportsbook.models.getHome
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import java.lang.ref.WeakReference

class VelbetecEventLiveHeaderCricket : BaseEventHeader,
    BaseEventHeaderBindConformer<LiveCricketHeaderModel> {

    /**
     * Inflating with attachToParent true makes the layout this view's child as soon as the object
     * is constructed.
     */
    private val binding =
        ViewEventLiveHeaderCricketBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Lazy, so the wrapper over the top view is created on the first onCollapse call.
     */
    private val leagueTitleCollapsing by lazy {
        CollapsingToolbarView(binding.viewEventLiveHeaderTop.root)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun bind(
        model: LiveCricketHeaderModel?,
        fragmentManager: WeakReference<FragmentManager>,
        notificationPermissionConformer: PermissionsDelegateConformer?
    ) {
        // A null model returns early, so the previous content and click listener stay as they
        // were.
        if (model == null) return

        setCompetitorsName(model)
        setCurrentScore(model)

        with(binding) {
            timeGame.text = model.phaseCaption
            viewEventLiveHeaderTop.bind(
                model, notificationPermissionConformer, R.string.empty_header
            )
            // The listener is set again on every bind. If the weakly held FragmentManager has been
            // collected, a tap does nothing.
            root.setSafeOnClickListener {
                fragmentManager.get()?.let { RelatedMatchBottomSheet.show(it) }
            }
        }
    }

    override fun onCollapse(ratio: Float) {
        leagueTitleCollapsing.bindCollapsing(ratio)
    }

    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
        binding.viewEventLiveHeaderTop.setHasActiveNotifications(hasActiveNotifications)
    }

    private fun setCompetitorsName(model: LiveCricketHeaderModel?) = with(binding) {
        // If the names are missing, the texts are set to null.
        txtCompetitorHomeCricket.text = model?.homeAwayNames?.getHome()
        txtCompetitorAwayCricket.text = model?.homeAwayNames?.getAway()
    }

    private fun setCurrentScore(model: LiveCricketHeaderModel?) = with(binding) {
        // The first score fills the home argument and the second fills the away argument of the
        // format string.
        txtScoreGame.text = context.getString(
            R.string.live_event_score,
            model?.homeAwayLiveScores?.first,
            model?.homeAwayLiveScores?.second
        )
    }
}
