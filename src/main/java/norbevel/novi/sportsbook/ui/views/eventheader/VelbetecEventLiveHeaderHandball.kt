/*
 * Live handball header that inflates its layout into itself. bind copies a header model into the
 * child views, including the score pair and the half-time text. onCollapse fades the league row,
 * half-time score, team details and tooltip by the app bar ratio, while the names, score and clock
 * stay. The collapsing wrappers are lazy, so each is built on first use around its bound part.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderHandballBinding
import norbevel.novi.sportsbook.fragments.RelatedMatchBottomSheet
import norbevel.novi.sportsbook.models.LiveEventHandballHeaderModel
import norbevel.novi.sportsbook.models.getAway
import norbevel.novi.sportsbook.models.getHome
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import java.lang.ref.WeakReference

/**
 * Live header of a handball match: league and notifications row, team names, score, half-time
 * score, game clock and tooltip. A tap opens the related matches sheet.
 */
class VelbetecEventLiveHeaderHandball @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseEventHeader(context, attrs, defStyleAttr), BaseEventHeaderBindConformer<LiveEventHandballHeaderModel> {

    private val binding = ViewEventLiveHeaderHandballBinding.inflate(LayoutInflater.from(context), this, true)

    private val leagueTitleCollapsing by lazy { CollapsingToolbarView(binding.viewEventLiveHeaderTop.root) }
    private val halfTimeScoreCollapsing by lazy { CollapsingToolbarView(binding.textHalfTimeScoreContainer) }
    private val homeDetailsCollapsing by lazy { CollapsingToolbarView(binding.homeDetailsInfoContainer) }
    private val awayDetailsCollapsing by lazy { CollapsingToolbarView(binding.awayDetailsInfoContainer) }
    private val tooltipLayoutCollapsing by lazy { CollapsingToolbarView(binding.tooltipLayout.root) }

    override fun bind(
        model: LiveEventHandballHeaderModel?,
        fragmentManager: WeakReference<FragmentManager>,
        notificationPermissionConformer: PermissionsDelegateConformer?
    ) {
        // A null model returns early and leaves the previous content in place.
        model ?: return
        binding.tooltipLayout.bind(model)
        binding.viewEventLiveHeaderTop.bind(model, notificationPermissionConformer, R.string.empty_header)
        binding.timeGame.bind(model)
        binding.txtGameHome.text = model.homeAwayNames?.getHome()
        binding.txtGameAway.text = model.homeAwayNames?.getAway()
        // Home score first, then away, taken from the model's score pair in that order.
        binding.txtScoreGame.text = context.getString(
            R.string.live_event_score,
            model.homeAwayLiveScores?.first,
            model.homeAwayLiveScores?.second
        )
        binding.textHalfTimeScore.text = context.getString(R.string.live_event_half_time, model.halfTimeScore)
        // The model supplies a View visibility constant directly, so the header does not decide
        // when the half-time score shows.
        binding.textHalfTimeScore.visibility = model.halfTimeScoreVisibility
        // Each bind replaces the click handler, so a tap always uses the latest fragment manager.
        binding.root.setSafeOnClickListener {
            // Only a weak reference is held; if the fragment manager is gone, the tap does
            // nothing.
            fragmentManager.get()?.let { RelatedMatchBottomSheet.show(it) }
        }
    }

    override fun onCollapse(ratio: Float) {
        leagueTitleCollapsing.bindCollapsing(ratio)
        halfTimeScoreCollapsing.bindCollapsing(ratio)
        homeDetailsCollapsing.bindCollapsing(ratio)
        awayDetailsCollapsing.bindCollapsing(ratio)
        tooltipLayoutCollapsing.bindCollapsing(ratio)
    }

    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
        // Notifications live in the top row, so the flag is passed straight to it.
        binding.viewEventLiveHeaderTop.setHasActiveNotifications(hasActiveNotifications)
    }
}
