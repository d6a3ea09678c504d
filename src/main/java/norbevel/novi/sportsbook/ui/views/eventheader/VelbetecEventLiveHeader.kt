/*
 * Shows the header for a live event. It inflates its layout into itself, fills the tooltip, top
 * bar, league and team names from the model on bind, shows a dropdown arrow based on the
 * related-event count, and opens the related-matches sheet on tap. Collapse is ignored, and
 * notification state is passed on to the top bar.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentManager
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderBinding
import norbevel.novi.sportsbook.fragments.RelatedMatchBottomSheet
import norbevel.novi.sportsbook.models.IEventHeaderModel
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import java.lang.ref.WeakReference

class VelbetecEventLiveHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseEventHeader(context, attrs, defStyleAttr), BaseEventHeaderBindConformer<IEventHeaderModel> {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this FrameLayout
     * as soon as the header is built.
     */
    val binding: ViewEventLiveHeaderBinding =
        ViewEventLiveHeaderBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    override fun bind(model: IEventHeaderModel?,
                      fragmentManager: WeakReference<FragmentManager>,
                      notificationPermissionConformer: PermissionsDelegateConformer?) {
        // A null model leaves the earlier content and click listener as they were.
        if (model == null) return

        with (binding) {
            tooltipLayout.bind(model)
            viewEventLiveHeaderTop.bind(model, notificationPermissionConformer,
                emptyTitle = R.string.empty_header)
            // Set after the top bar's bind, so this league text replaces any text that bind put
            // into txtLeagueTitle.
            viewEventLiveHeaderTop.txtLeagueTitle.text = model.league
            // If homeAwayNames is null, both names are set to null and the views are cleared.
            txtGameHome.text = model.homeAwayNames?.first
            txtGameAway.text = model.homeAwayNames?.second

            handleArrow(model.dropdownEventsCount)

            // Open the related matches sheet on header click
            root.setSafeOnClickListener {
                // The fragment manager is held weakly; if it has been collected, the tap does
                // nothing.
                fragmentManager.get()?.let {
                    RelatedMatchBottomSheet.show(it)
                }
            }
        }
    }

    override fun onCollapse(ratio: Float) {}

    /**
     * The arrow is removed only for a known count of zero or less. For example, null shows the
     * arrow, 0 removes it, and 3 shows it.
     */
    private fun handleArrow(eventsSize: Int?) {
        // Remove icon if we don't have related events
        if (eventsSize != null && eventsSize <= 0)
            binding.txtGameAway.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        else
            binding.txtGameAway.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                AppCompatResources.getDrawable(context, R.drawable.ic_arrow_down_white_24dp),
                null
            )
    }

    /**
     * Passed on unchanged to the top bar view.
     */
    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
        binding.viewEventLiveHeaderTop.setHasActiveNotifications(hasActiveNotifications)
    }
}
