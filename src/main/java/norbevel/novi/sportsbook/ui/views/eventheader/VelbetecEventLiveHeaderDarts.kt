/*
 * Renders the live header for a darts event. It inflates its layout into itself, then `bind` fills
 * the competitor names, legs, current points, the dart-throw indicator and the phase caption from
 * one `LiveEventDartsHeaderModel`. `onCollapse` passes one ratio to three collapsing helpers, and
 * each helper is created on first use.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderDartsBinding
import norbevel.novi.sportsbook.fragments.RelatedMatchBottomSheet
import norbevel.novi.sportsbook.models.LiveEventDartsHeaderModel
import norbevel.novi.sportsbook.models.getAway
import norbevel.novi.sportsbook.models.getHome
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import java.lang.ref.WeakReference

class VelbetecEventLiveHeaderDarts : BaseEventHeader, BaseEventHeaderBindConformer<LiveEventDartsHeaderModel> {
    /**
     * Inflated with attachToRoot true during construction, so the child views exist before `bind`
     * or `onCollapse` reads them.
     */
    private val binding = ViewEventLiveHeaderDartsBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Lazy, so no helper exists until the first `onCollapse` call builds it around its target
     * view.
     */
    private val leagueTitleCollapsing by lazy {
        CollapsingToolbarView(
            this.binding.viewEventLiveHeaderTop.root
        )
    }
    private val scoreInfoCollapsing by lazy {
        CollapsingToolbarView(
            this.binding.scoreDetailsView
        )
    }
    private val tooltipLayoutCollapsing by lazy {
        CollapsingToolbarView(
            this.binding.tooltipLayout.root
        )
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun bind(
        model: LiveEventDartsHeaderModel?,
        fragmentManager: WeakReference<FragmentManager>,
        notificationPermissionConformer: PermissionsDelegateConformer?
    ) {
        // A null model returns early and leaves the values from the previous bind on screen.
        if (model == null)
            return

        binding.run {
            tooltipLayout.bind(model)
            viewEventLiveHeaderTop.bind(
                model,
                notificationPermissionConformer,
                R.string.empty_header_darts
            )
            setCompetitorsNames(model)
            setScoreDetails(model)
            setCurrentScore(model)
            setServeVisibility(model)
            this.timeGame.text = model.phaseCaption
            // The listener is set again on every bind, and the manager is read only at click time.
            // If the weak reference has been cleared, the click does nothing.
            this.root.setSafeOnClickListener {
                fragmentManager.get()?.let { fm -> RelatedMatchBottomSheet.show(fm) }
            }
        }
    }

    private fun setServeVisibility(model: LiveEventDartsHeaderModel?) {
        // Three outcomes: true shows only the home indicator, false shows only the away one. Null
        // covers a missing model, missing home competitor or missing flag, and hides both.
        when (model?.competitorHome?.hasBallOccupation) {
            true -> {
                binding.run {
                    homeDartOccupancy.isVisible = true
                    awayDartOccupancy.isVisible = false
                }
            }
            false -> {
                binding.run {
                    homeDartOccupancy.isVisible = false
                    awayDartOccupancy.isVisible = true
                }
            }
            null -> {
                binding.run {
                    homeDartOccupancy.isVisible = false
                    awayDartOccupancy.isVisible = false
                }
            }
        }
    }

    private fun setScoreDetails(model: LiveEventDartsHeaderModel?) {
        binding.run {
            // The legs views show each side's `setScore` as given, with no default for missing
            // values.
            txtLegsPlayer1.text = model?.competitorHome?.setScore
            txtLegsPlayer2.text = model?.competitorAway?.setScore
        }
    }

    private fun setCurrentScore(model: LiveEventDartsHeaderModel?) {
        // Home and away points, each defaulting to "0" when missing
        binding.txtScoreGame.text = context.getString(
            R.string.live_event_score,
            model?.competitorHome?.points ?: "0",
            model?.competitorAway?.points ?: "0"
        )
    }

    override fun onCollapse(ratio: Float) {
        // The same ratio goes to the title, score and tooltip helpers, in that order.
        leagueTitleCollapsing.bindCollapsing(ratio)
        scoreInfoCollapsing.bindCollapsing(ratio)
        tooltipLayoutCollapsing.bindCollapsing(ratio)
    }

    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
        binding.run {
            // Only the top section receives the notification state.
            viewEventLiveHeaderTop.setHasActiveNotifications(hasActiveNotifications)
        }
    }

    private fun setCompetitorsNames(model: LiveEventDartsHeaderModel?) {
        binding.run {
            // Both names come from `homeAwayNames` through `getHome` and `getAway`, so a null list
            // leaves both name fields without a value.
            txtCompetitorHomeDarts.text = model?.homeAwayNames?.getHome()
            txtCompetitorAwayDarts.text = model?.homeAwayNames?.getAway()
        }
    }
}
