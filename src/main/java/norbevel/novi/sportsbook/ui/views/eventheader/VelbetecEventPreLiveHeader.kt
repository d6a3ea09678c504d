/*
 * Displays the pre-live event header: each constructor inflates the layout into this view, and
 * bind copies an EventHeaderModel into its texts, badges, flag and click handlers. bind ends by
 * calling setColors, which applies the model's color resources. onCollapse hands the collapse
 * ratio to three wrapped views: the two badges and the league row. setHasActiveNotifications
 * toggles the notification dot, and setSelected is turned into a no-op. All members reach the
 * layout through binding, so binding must be set before any other member is used.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewEventPreliveHeaderBinding
import norbevel.novi.sportsbook.fragments.RelatedMatchBottomSheet
import norbevel.novi.sportsbook.models.EventHeaderModel
import norbevel.novi.sportsbook.models.away
import norbevel.novi.sportsbook.models.home
import norbevel.novi.sportsbook.ui.adapters.binders.setTintColor
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import java.lang.ref.WeakReference

//HeaderParent for eventPreLive
class VelbetecEventPreLiveHeader : BaseEventHeader, BaseEventHeaderBindConformer<EventHeaderModel>, LifecycleObserver {

    /**
     * All three constructors inflate with attachToRoot true, so the layout becomes this view's
     * child before any lazy wrapper or bind can read binding.
     */
    constructor(context: Context) : super(context) {
        binding = ViewEventPreliveHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewEventPreliveHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ViewEventPreliveHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Selection state is ignored, so selecting the header never changes its look.
     */
    override fun setSelected(selected: Boolean) = Unit

    /**
     * These wrappers are built lazily on the first onCollapse, after the constructor has assigned
     * binding, so they never see it uninitialized.
     */
    private val imageViewHomeCollapsing: CollapsingToolbarView by lazy {
        CollapsingToolbarView(binding.imageBadgeHome)
    }

    private val imageViewAwayCollapsing: CollapsingToolbarView by lazy {
        CollapsingToolbarView(binding.imageBadgeAway)
    }

    private val leagueTitleCollapsing: CollapsingToolbarView by lazy {
        CollapsingToolbarView(binding.leagueHeaderTop.root)
    }

    lateinit var binding: ViewEventPreliveHeaderBinding

    /**
     * The same ratio goes to the league row and both badges, so the three always collapse
     * together.
     */
    override fun onCollapse(ratio: Float) {
        leagueTitleCollapsing.bindCollapsing(ratio)
        imageViewHomeCollapsing.bindCollapsing(ratio)
        imageViewAwayCollapsing.bindCollapsing(ratio)
    }

    /**
     * GONE removes the dot from layout entirely rather than leaving an empty gap.
     */
    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
        with(binding.leagueHeaderTop.notificationIndicator) {
            visibility = if (hasActiveNotifications) View.VISIBLE else View.GONE
        }
    }

    override fun bind(
        model: EventHeaderModel?,
        fragmentManager: WeakReference<FragmentManager>,
        notificationPermissionConformer: PermissionsDelegateConformer?
    ) {
        // A null model leaves every view and listener exactly as the last bind left it.
        model ?: return

        binding.apply {


            preliveHeaderHomeTxt.text = model.homeAwayNames?.home
            preliveHeaderAwayTxt.text = model.homeAwayNames?.away
            preLiveHeaderDateTimeTxt.text = model.startTime
            leagueHeaderTop.preliveHeaderLeagueTxt.text = model.league
            // Badge URLs are loaded with no placeholder, while visibility is applied to both
            // badges from the single badgeVisibility value.
            imageBadgeHome.load(model.homeBadgeUrl)
            imageBadgeAway.load(model.awayBadgeUrl)
            imageBadgeHome.visibility = model.badgeVisibility
            imageBadgeAway.visibility = model.badgeVisibility
            // The flag is found by id through the view tree, not through binding. A missing or
            // failing region URL shows the no-flag drawable.
            findViewById<ImageView>(R.id.league_flag).load(
                url = model.regionImageUrl,
                placeholder = R.drawable.ic_no_flag,
                error = R.drawable.ic_no_flag
            )
            // The manager is held weakly, so a tap after the manager has been collected does
            // nothing. Each bind replaces the previous listener.
            root.setSafeOnClickListener {
                fragmentManager.get()?.let {
                    RelatedMatchBottomSheet.show(
                        it
                    )
                }
            }
            // A null hasNotificationList counts as false and hides the container.
            leagueHeaderTop.notificationsImageContainer.visibility =
                if (model.hasNotificationList == true) VISIBLE else GONE

            leagueHeaderTop.notificationsImageContainer.setSafeOnClickListener {
                notificationPermissionConformer?.clickHandler?.invoke()
            }
        }

        // Colors are applied after the content, so every rebind also resets them from the model.
        setColors(model)
    }

    private fun setColors(model: EventHeaderModel) {
        binding.apply {

            // model.textColor is a color resource id. It is resolved once and shared by the league
            // title, its icon tint and the team and time texts.
            ContextCompat.getColor(context, model.textColor).also { textColor ->
                leagueHeaderTop.preliveHeaderLeagueTxt.setTextColor(textColor)

                // If the drawable cannot be loaded, the league title keeps its current compound
                // drawables and tint.
                ContextCompat.getDrawable(context, R.drawable.ic_clickable_icon)?.let {
                    // The third drawable slot is the end side, so the icon sits after the league
                    // name in both layout directions.
                    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        leagueHeaderTop.preliveHeaderLeagueTxt,
                        null, null, it, null
                    )
                    TextViewCompat.setCompoundDrawableTintList(
                        leagueHeaderTop.preliveHeaderLeagueTxt,
                        ColorStateList.valueOf(
                            textColor
                        )
                    )
                }

                preliveHeaderHomeTxt.setTextColor(textColor)
                preliveHeaderAwayTxt.setTextColor(textColor)
                preLiveHeaderDateTimeTxt.setTextColor(textColor)
            }

            // The time area is tinted through setTintColor, while matchInfo gets its background
            // from a resolved resource color.
            timeInfo.setTintColor(model.timeBackgroundColor)
            matchInfo.setBackgroundColor(ContextCompat.getColor(context, model.backgroundColor))
        }
    }
}
