/*
 * Live basketball event header view that inflates its own layout and fills team names, score, game
 * clock, badges and a quarter score list from a model. Tapping the header opens a related-match
 * bottom sheet. If the hosting context is a LifecycleOwner, the view registers itself so the game
 * clock stops on pause and destroy. Collapse ratios go to wrappers around the league title, score
 * list, badges and tooltip.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderBasketBinding
import norbevel.novi.sportsbook.fragments.RelatedMatchBottomSheet
import norbevel.novi.sportsbook.models.LiveEventBasketHeaderModel
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventTennisScoreBinder
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import java.lang.ref.WeakReference

class VelbetecEventLiveHeaderBasket : BaseEventHeader, BaseEventHeaderBindConformer<LiveEventBasketHeaderModel>, LifecycleObserver {
    /**
     * These wrappers are lazy because they are declared above binding, and property initializers
     * run in order, so eager creation would read binding before it is assigned. Each wrapper is
     * built on first access, normally the first onCollapse call.
     */
    private val leagueTitleCollapsing by lazy { CollapsingToolbarView(binding.viewEventLiveHeaderTop.root) }
    private val scoreInfoCollapsing by lazy { CollapsingToolbarView(binding.scoreDetailsInfoRecyclerView) }
    private val imageViewHomeCollapsing by lazy { CollapsingToolbarView(binding.imageBadgeHome) }
    private val imageViewAwayCollapsing by lazy { CollapsingToolbarView(binding.imageBadgeAway) }
    private val tooltipLayoutCollapsing by lazy { CollapsingToolbarView(binding.tooltipLayout.root) }


    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * header.
     */
    private val binding = ViewEventLiveHeaderBasketBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This runs after binding is initialized. A context that is not a LifecycleOwner gets no
     * observer, so the clock is then stopped only at the start of each bind.
     */
    init {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        binding.timeGame.stop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        binding.timeGame.stop()
    }

    override fun bind(
        model: LiveEventBasketHeaderModel?,
        fragmentManager: WeakReference<FragmentManager>,
        notificationPermissionConformer: PermissionsDelegateConformer?
    ) {
        // A null model returns early and leaves the previously bound content on screen.
        if (model == null) return
        with(binding) {
            tooltipLayout.bind(model)
            viewEventLiveHeaderTop.bind(model, notificationPermissionConformer, R.string.empty_header_basket)
            txtTeamHome.text = model.homeAwayNames?.first
            txtTeamAway.text = model.homeAwayNames?.second
            // The clock is stopped before it is bound again, so a repeated bind does not leave the
            // earlier clock running.
            timeGame.stop()
            timeGame.bind(model)
            txtScoreGame.text =
                context.getString(R.string.live_event_score, model.homeAwayLiveScores?.first, model.homeAwayLiveScores?.second)
            bindScoreAdapter(model)
            imageBadgeHome.load(model.homeBadgeUrl)
            imageBadgeAway.load(model.awayBadgeUrl)
            imageBadgeHome.visibility = model.badgeVisibility
            imageBadgeAway.visibility = model.badgeVisibility
            // The listener is set again on every bind. The FragmentManager is held weakly, so if
            // it has been released the tap does nothing.
            root.setSafeOnClickListener {
                fragmentManager.get()?.let { RelatedMatchBottomSheet.show(it) }
            }
        }
    }

    private fun bindScoreAdapter(data: LiveEventBasketHeaderModel) {
        // The adapter is created on the first bind only. Later binds reuse it and just submit the
        // new quarter list.
        if (binding.scoreDetailsInfoRecyclerView.adapter == null) {
            binding.scoreDetailsInfoRecyclerView.adapter = getAdapterBinder(LiveEventTennisScoreBinder())
        }
        (binding.scoreDetailsInfoRecyclerView.adapter as? AdapterBinder)?.submitList(data.quartersInfo)
    }

    /**
     * The same ratio goes to all five wrappers, so the title, score list, both badges and the
     * tooltip collapse together.
     */
    override fun onCollapse(ratio: Float) {
        leagueTitleCollapsing.bindCollapsing(ratio)
        scoreInfoCollapsing.bindCollapsing(ratio)
        imageViewHomeCollapsing.bindCollapsing(ratio)
        imageViewAwayCollapsing.bindCollapsing(ratio)
        tooltipLayoutCollapsing.bindCollapsing(ratio)
    }

    /**
     * Only the top league bar shows the notification state, so the flag is passed straight to it.
     */
    override fun setHasActiveNotifications(hasActiveNotifications: Boolean) {
        binding.viewEventLiveHeaderTop.setHasActiveNotifications(hasActiveNotifications)
    }
}
