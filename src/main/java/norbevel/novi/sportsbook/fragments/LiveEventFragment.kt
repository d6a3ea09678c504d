/*
 * Runs the screen for one live event: a list of markets and open bets, a stream web view inside a
 * collapsing app bar, a sport-specific score header and a dropdown of related events. onCreate
 * takes the event id from the navigation arguments, and initLayout builds the adapters and the web
 * view. Each onResume attaches observers to activity-scoped view models and fetches data; onPause
 * removes most of them again. Loaded lists reach the main adapter through render, and header
 * models pick and bind a header view. The stream web view can move into a picture-in-picture
 * service and back, and WebviewState tracks which web view sits in the layout.
 */
package norbevel.novi.sportsbook.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.NavGraphDirections
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.FragmentEventBinding
import norbevel.novi.sportsbook.fragments.partialCashout.PartialCashOutBottomSheet
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.managers.TimerManager
import norbevel.novi.sportsbook.models.EGamesHeaderModel
import norbevel.novi.sportsbook.models.IEventHeaderModel
import norbevel.novi.sportsbook.models.LiveBaseballHeaderModel
import norbevel.novi.sportsbook.models.LiveCricketHeaderModel
import norbevel.novi.sportsbook.models.LiveEventAmericanFootballHeaderModel
import norbevel.novi.sportsbook.models.LiveEventBadmintonHeaderModel
import norbevel.novi.sportsbook.models.LiveEventBasketHeaderModel
import norbevel.novi.sportsbook.models.LiveEventDartsHeaderModel
import norbevel.novi.sportsbook.models.LiveEventFootballHeaderModel
import norbevel.novi.sportsbook.models.LiveEventGameHeaderModel
import norbevel.novi.sportsbook.models.LiveEventHandballHeaderModel
import norbevel.novi.sportsbook.models.LiveEventIceHockeyHeaderModel
import norbevel.novi.sportsbook.models.LiveEventRugbyHeaderModel
import norbevel.novi.sportsbook.models.LiveEventSportsHeaderModel
import norbevel.novi.sportsbook.models.LiveEventTableTennisHeaderModel
import norbevel.novi.sportsbook.models.LiveSnookerHeaderModel
import norbevel.novi.sportsbook.models.PartialCashoutModel
import norbevel.novi.sportsbook.models.enums.RelatedMatchPage
import norbevel.novi.sportsbook.models.live_page.openbets.LiveOpenBetsAccumulatorViewModel
import norbevel.novi.sportsbook.models.related.LiveEventDropdownEventModel
import norbevel.novi.sportsbook.ui.adapters.binders.LiveEventOddsBinder
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventDropdownEventBinder
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventDropdownLeagueBinder
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventMarketMultipleFiltersBinder
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventMarketTitleBinder
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventWebViewHolder
import norbevel.novi.sportsbook.ui.binders.liveevent.EventOpenBetsBetBuilderBinder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.EventOpenBetsAccumulatorBinder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.EventOpenBetsBetBuilderHeaderBinder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.EventOpenBetsBetInfoBuilder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.EventOpenBetsCashoutBinder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.EventOpenBetsDefinitionBinder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.OpenBetsHeaderBinder
import norbevel.novi.sportsbook.ui.viewmodels.BetSlipViewModel
import norbevel.novi.sportsbook.ui.viewmodels.LiveNotificationViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PartialCashoutListenersViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PartialType
import norbevel.novi.sportsbook.ui.viewmodels.activities.RelatedMatchViewModel
import norbevel.novi.sportsbook.ui.viewmodels.liveevent.LiveEventPageViewModel
import norbevel.novi.sportsbook.ui.views.InsideScrollWebView
import norbevel.novi.sportsbook.ui.views.eventheader.BaseEventHeader
import norbevel.novi.sportsbook.ui.views.eventheader.BaseEventHeaderBindConformer
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeader
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeaderAmericanFootball
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeaderBadminton
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeaderBaseball
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeaderBasket
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeaderCricket
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeaderDarts
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeaderEGames
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeaderFootball
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeaderGame
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeaderHandball
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeaderIceHockey
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeaderRugby
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeaderSnooker
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeaderSports
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeaderTableTennis
import norbevel.novi.sportsbook.utils.delegates.BetBuilderConformer
import norbevel.novi.sportsbook.utils.delegates.BetBuilderImpl
import norbevel.novi.sportsbook.utils.delegates.EventCancellationDelegate
import norbevel.novi.sportsbook.utils.delegates.PipServiceConformer
import norbevel.novi.sportsbook.utils.delegates.PipServiceDelegateFragment
import norbevel.novi.sportsbook.utils.delegates.PipServiceWebViewHandler
import norbevel.novi.sportsbook.utils.delegates.ToastDelegateFragmentImpl
import norbevel.novi.sportsbook.utils.delegates.permissions.NotificationPermissionDelegateActivity
import norbevel.novi.sportsbook.utils.delegates.permissions.OverlayPermissionDelegateActivity
import norbevel.novi.sportsbook.utils.extensions.detach
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.navigateToAction
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.extensions.safeStartForegroundService
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.setWebViewTabActionJavascriptInterfaceForLiveEvent
import norbevel.novi.sportsbook.utils.extensions.setupWebViewTransitionForInsideLoadingFinish
import norbevel.novi.sportsbook.utils.pictureinpictureview.removeFromParent

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.lang.ref.WeakReference

import kotlin.Pair
import kotlin.Triple
import kotlin.Unit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.models.Response
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel
import novi.norbevel.library.sportsbook.internal.models.SubmitAutoCashOutRulesModel
import novi.norbevel.library.sportsbook.internal.models.SubmitPartialRuleModel
import novi.norbevel.library.sportsbook.internal.models.events.EventCancellationDataModel

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * Implementing PipServiceConformer lets the picture-in-picture delegate ask this fragment for the
 * view to move (getPipView) and hand it back (onPipDismiss).
 */
class LiveEventFragment : BaseFragment<LiveEventPageViewModel>(), PipServiceConformer {
    companion object {
        /**
         * The value -1 is also written out as a literal in eventId's default, in onCreate, in
         * onResume and in the dropdown click check. Changing this constant alone changes none of
         * them.
         */
        const val INVALID_EVENT_ID = -1
    }

    /**
     * Set in onCreateView. Every access goes through ?. so calls made before inflation do nothing.
     */
    internal var binding: FragmentEventBinding? = null
    /**
     * The header view now in eventLiveHeaderContainer. onEventHeaderDataLoaded replaces it when
     * the model class changes, and resetViews clears it. The app bar offset listener in initLayout
     * feeds it the collapse ratio.
     */
    var eventHeader: BaseEventHeader? = null
    /**
     * Created in initLayout through initWebView. Its webViewModel URL is what bindWebViewModel
     * compares against and what the user observer reads cookies for.
     */
    var liveEventWebViewHolder: LiveEventWebViewHolder? = null
    /**
     * A web view built in code, either fresh when switching events or the one handed back from
     * picture-in-picture. While set, getPipView prefers it over the layout's web view, and
     * getWebViewState reports it as NEW.
     */
    private var newLiveEventWebView: InsideScrollWebView? = null
    /**
     * Built once per fragment instance and reused when the view is recreated; initMainRecyclerView
     * only attaches it to a list that has no adapter yet.
     */
    private var mainAdapter: AdapterBinder? = null
    /**
     * Built once and also posted to relatedMatchViewModel, so the related-match sheet shows the
     * same adapter; reset removes it there.
     */
    private var dropdownAdapter: AdapterBinder? = null
    /**
     * The view lifecycle owner for which the four cashout rule observers were last registered.
     * onResume compares against it so that a pause and resume on the same view does not register
     * them twice.
     */
    private var cashoutRuleObserversOwner: LifecycleOwner? = null


    /**
     * Koin's sharedViewModel gives activity-scoped instances, so these view models outlive this
     * fragment and are shared with the bottom sheets that post rule submissions into
     * partialCashoutListenersViewModel.
     */
    internal val notificationViewModel: LiveNotificationViewModel by sharedViewModel()
    private val relatedMatchViewModel: RelatedMatchViewModel by sharedViewModel()
    override val viewModel: LiveEventPageViewModel by sharedViewModel()
    private val partialCashoutListenersViewModel: PartialCashoutListenersViewModel by sharedViewModel()
    private val betSlipViewModel: BetSlipViewModel by sharedViewModel()

    /**
     * Resolved from Koin while the fragment is being constructed, under a named qualifier. It gets
     * this fragment and a toast helper built on it.
     */
    val eventCancellationDelegate: EventCancellationDelegate = get(
        parameters = {
            parametersOf(this, ToastDelegateFragmentImpl(this))
        },
        qualifier = named("EventCancellationFragment")
    )
    /**
     * Koin's inject is lazy, so activity is read on first use, after the fragment is attached,
     * rather than at construction when it is still null.
     */
    private val notificationPermissionDelegate: NotificationPermissionDelegateActivity by inject {
        return@inject parametersOf(activity)
    }

    /**
     * Resolved at construction, with this fragment passed for both parameters.
     */
    private val pipServiceDelegate: PipServiceDelegateFragment = get(
        parameters = {
            return@get parametersOf(this, this)
        })

    /**
     * Lazily built with two callbacks: one reports that overlay permission was asked, the other
     * starts picture-in-picture. The start-pip button calls its clickHandler, so the callback only
     * runs after the delegate decides.
     */
    private val overlayPermissionDelegate: OverlayPermissionDelegateActivity by inject {
        return@inject parametersOf(activity, getPipOverlayPermissionAskedCallback(), getStartPipCallback())
    }

    /**
     * Lazy so that activity is read after attachment. The weak reference keeps this helper from
     * holding the activity alive.
     */
    private val betBuilderConformer: BetBuilderConformer by lazy {
        BetBuilderImpl(
            WeakReference(activity),
            betSlipViewModel
        )
    }

    private val analytics: NoviAnalytics by inject()

    /**
     * Its eventId records which event the picture-in-picture stream shows.
     * checkIfEventIdIsSameAsPipEventId compares it with this screen's event.
     */
    private val pipServiceWebViewHandler: PipServiceWebViewHandler by inject()

    /**
     * Stays -1 until onCreate reads the arguments. refresh changes it when another event is picked
     * from the dropdown, and it is read lazily by the bet builder and pip callbacks.
     */
    var eventId: Int = -1
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no navigation arguments the id stays -1, and onResume then skips fetching and the
        // user, cashout and bet builder observers.
        eventId = args?.eventId ?: -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept for all later view access; only its root is returned to the
        // framework.
        binding = FragmentEventBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    /**
     * The main list is set up first and the dropdown last; the web view holder is created in
     * between, before any header or stream data arrives.
     */
    override fun initLayout(view: View) {
        initMainRecyclerView()
        initWebView()
        initDropdownRecyclerView()
        // The ratio runs from 1 when fully expanded down to 0 when collapsed. For example,
        // totalScrollRange 300 with verticalOffset -150 gives (300 - 150) / 300 = 0.5.
        binding?.collapsingWebView?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            eventHeader?.onCollapse(
                ratio = (appBarLayout.totalScrollRange + verticalOffset).toFloat() / appBarLayout.totalScrollRange
            )
        })
    }

    /**
     * Undoes what onResume registers: the observers and the loaded URL. Without this, every resume
     * would add a second set of observers on the same streams. The true flag tells the view model
     * that the filter state comes from the background.
     */
    override fun onPause() {
        super.onPause()
        viewModel.selectedFilterFromBackground(true)
        // Drops the notification items picked for this event while the screen is not visible.
        notificationViewModel.selectedEventNotificationItems = null to null
        liveEventWebViewHolder?.webViewModel?.clearUrl()
        viewModel.webViewItemsStream.removeObserver(webViewItemObserver)
        viewModel.eventCancellationStream.removeObserver(eventCancellationObserver)
        // The cashout rule observers are not removed here. They stay bound to the view lifecycle
        // owner, and cashoutRuleObserversOwner keeps onResume from adding them again.
        viewModel.stopObservation(viewLifecycleOwner)
        notificationViewModel.removeObserversUserNotifications(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        // Clears the header so that the first header emission after resuming builds and adds a
        // fresh view.
        resetViews()
        TimerManager.start()
        // Observers that use viewLifecycleOwner here are the ones onPause removes; the lazily
        // created observer instances make removeObserver match what observe added.
        viewModel.observeNotificationListItems(viewLifecycleOwner, notificationListObserver)
        viewModel.webViewItemsStream.observe(viewLifecycleOwner, webViewItemObserver)
        viewModel.observeEventHeader(viewLifecycleOwner) { onEventHeaderDataLoaded(it) }
        viewModel.eventCancellationStream.observe(viewLifecycleOwner, eventCancellationObserver)
        notificationViewModel.observeUserNotifications(viewLifecycleOwner, activeNotificationsObserver)
        // This observer and the user and cashout-finish observers below use the fragment itself as
        // owner, so they follow the fragment's lifecycle rather than the view's.
        viewModel.openBetsViewModel.observePartialCashoutModelLiveData(this, partialModelObserver)

        // Identity check on the owner. On the first resume the field is null, so the observers are
        // registered. A later resume with the same view skips them. After the view is recreated, a
        // new owner registers them once more.
        if (cashoutRuleObserversOwner !== viewLifecycleOwner) {
            cashoutRuleObserversOwner = viewLifecycleOwner
            partialCashoutListenersViewModel.observeSubmitRuleLiveData(viewLifecycleOwner, Observer {
                submitCallback(it)
            })

            partialCashoutListenersViewModel.observeSubmitPartialRuleLiveData(viewLifecycleOwner, Observer {
                submitPartialCallback(it)
            })

            partialCashoutListenersViewModel.observeRemoveRuleLiveData(viewLifecycleOwner, Observer {
                removeRuleCallback(it)
            })

            partialCashoutListenersViewModel.observeDismissRequestUserBetsFragmentLiveData(viewLifecycleOwner, Observer {
                dismissRequestCallback()
            })
        }

        if (eventId != -1) {
            // On each user emission the stream web view gets the cookies stored for its current
            // URL, or for the empty string when no URL is known. This carries login changes into
            // the stream.
            userViewModel.observeUser(this) { response ->
                liveEventWebViewHolder?.setCookie(ConnectionStorage.getCookiesFor(liveEventWebViewHolder?.webViewModel?.url ?: ""))
            }
            // Starts loading; render then shows the loader and later submits the list.
            viewModel.fetchData(eventId)

            // The pair holds success and the amount. Funds are updated only when both success is
            // true and an amount is present, with the same amount passed for both fund arguments.
            // The open bets list is then refreshed on the IO dispatcher.
            viewModel.openBetsViewModel.observeCashoutFinishLiveData(this, Observer {
                val success = it.first
                val amount = it.second
                if (success && amount != null) {
                    userViewModel.updateUserFunds(amount, amount, postStreamCurrentUser = true)
                    CoroutineScope(Dispatchers.IO).async {
                        // refresh() returns a function, which is invoked here with Unit.
                        viewModel.openBetsViewModel.refresh()(Unit)
                    }

                }
            })
            // Scoped to the current event id. Any bet builder emission afterwards triggers a full
            // reload of this screen's data.
            betSlipViewModel.observeResetBetBuilder(eventId)
            betSlipViewModel.observeBetBuilder(viewLifecycleOwner) {
                viewModel.refresh()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // reset runs on fragment destruction, not on view destruction, so the web views and
        // adapters are released only once the fragment itself goes away.
        reset()
    }

    private fun reset() {
        resetViews()
        // Detaches the list before both web views are destroyed and the shared adapter and data
        // are dropped.
        binding?.liveEventRecyclerView?.detach()
        binding?.liveEventWebViewBinder?.liveEventWebView?.destroy()
        newLiveEventWebView?.destroy()
        // Undoes the postAdapter call made in initDropdownRecyclerView.
        relatedMatchViewModel.removeAdapter()
        viewModel.resetData()
    }

    private fun resetViews() {
        binding?.eventFinishedLoader?.root?.visibility = View.GONE
        // Clearing the container and nulling eventHeader must go together: onEventHeaderDataLoaded
        // builds a new header only when the field is null.
        binding?.eventLiveHeaderContainer?.removeAllViews()
        eventHeader = null
    }

    private fun initMainRecyclerView() {
        // The false flag is the counterpart of the true flag that onPause sends.
        viewModel.selectedFilterFromBackground(false)
        binding?.liveEventRecyclerView?.disableChangeAnimation()
        // The binders capture click handlers from the view model and from this fragment, so the
        // adapter is tied to this fragment instance.
        if (mainAdapter == null) {
            // Open bets for a bet builder report (isLiveRacing, eventId). This is widened to the
            // Triple used by onEventClick, with the horse flag always false.
            val onFilterPair: (Pair<Boolean, Int?>) -> Unit = { it -> onEventClick(Triple(it.first, false, it.second)) }
            mainAdapter = this.getAdapterBinder(
                LiveEventMarketMultipleFiltersBinder(
                    viewModel.handleFilterClick(),
                    notificationPermissionDelegate.clickHandler,
                    viewModel.handleMarketsExpandCollapseState(),
                    toogleBetBuilder,
                    // eventId is read when the alert shows, so it follows the event shown after a refresh
                    { betBuilderConformer.showAlert(eventId)(it) }
                ),
                LiveEventMarketTitleBinder(
                    viewModel.handleMarketFavoriteClick(),
                    viewModel.handleMarketArrowClick()
                ),
                LiveEventOddsBinder(),
                LiveEventFooterBinder(),
                OpenBetsHeaderBinder(),
                EventOpenBetsDefinitionBinder(onEventClick),
                EventOpenBetsCashoutBinder(),
                EventOpenBetsAccumulatorBinder(
                    viewModel.accumulatorExpandToggle,
                    eventAccumulatorViewModel = LiveOpenBetsAccumulatorViewModel()
                ),
                EventOpenBetsBetBuilderHeaderBinder(
                    viewModel.betBuilderExpandToggle
                ),
                EventOpenBetsBetBuilderBinder(
                    onFilterPair,
                    { }
                ),
                EventOpenBetsBetInfoBuilder()
            )
        }
        // Attaches the adapter only to a list without one, so a list that already shows it is not
        // reset. Turning off the item animator, together with disableChangeAnimation above, stops
        // rows from flashing on each live update.
        if (binding?.liveEventRecyclerView?.adapter == null) {
            binding?.liveEventRecyclerView?.itemAnimator = null
            binding?.liveEventRecyclerView?.adapter = mainAdapter
        }
    }

    /**
     * Property initializers run at construction, before initLayout calls initMainRecyclerView, so
     * this lambda exists when the binder captures it. eventId is read on each toggle.
     */
    private val toogleBetBuilder: (Boolean) -> Unit = { isExpanded ->
        betBuilderConformer.onBetBuilderToggle(eventId)(isExpanded)
    }

    private fun getPipOverlayPermissionAskedCallback(): () -> Unit {
        return {
            analytics.fireEvent(EVENTS.PIP_OVERLAY_PERMISSION_ASKED)
        }
    }

    /**
     * Order matters. The holder is marked as in picture-in-picture first. The delegate then gets
     * the stream model and the login flag, and the handler records the event id for later screens
     * to match. If the pip window is not visible, the foreground service is started; otherwise pip
     * is started directly.
     */
    private fun getStartPipCallback(): () -> Unit {
        return {
            analytics.fireEvent(EVENTS.PIP_STARTED)
            liveEventWebViewHolder?.onStartPip()
            pipServiceDelegate.createWebViewHandler(
                liveEventWebViewHolder?.webViewModel,
                liveEventWebViewHolder?.iframeHandler?.isPreviousUserLoggedIn,
                this
            )
            pipServiceWebViewHandler.eventId = eventId
            if (!pipServiceDelegate.isVisible) {
                context?.safeStartForegroundService(pipServiceDelegate.pipServiceIntent)
            } else {
                pipServiceDelegate.startPip()
            }
        }
    }

    /**
     * Each branch picks the header class for the model's class, checked top to bottom. If the
     * current header is of another class, resetViews clears it; a null header is then built and
     * added. For example, a football model arriving while a basketball header is shown replaces
     * the view, and the next football model reuses it and only rebinds. If the fragment has no
     * context, the method returns before binding anything.
     */
    internal fun onEventHeaderDataLoaded(it: IEventHeaderModel) {
        // Assigned in only one branch, and only when a new header must be built.
        val context: Context
        if (it is LiveEventSportsHeaderModel) {
            if (eventHeader !is VelbetecEventLiveHeaderSports) {
                resetViews()
            }
            if (eventHeader == null) {
                context = this.context ?: return
                eventHeader = VelbetecEventLiveHeaderSports(context)
                binding?.eventLiveHeaderContainer?.addView(eventHeader)
            }
        } else if (it is LiveEventGameHeaderModel) {
            if (eventHeader !is VelbetecEventLiveHeaderGame) {
                resetViews()
            }
            if (eventHeader == null) {
                context = this.context ?: return
                eventHeader = VelbetecEventLiveHeaderGame(context)
                binding?.eventLiveHeaderContainer?.addView(eventHeader)
            }
        } else if (it is LiveEventFootballHeaderModel) {
            if (eventHeader !is VelbetecEventLiveHeaderFootball) {
                resetViews()
            }
            if (eventHeader == null) {
                context = this.context ?: return
                eventHeader = VelbetecEventLiveHeaderFootball(context)
                binding?.eventLiveHeaderContainer?.addView(eventHeader)
            }
        } else if (it is LiveEventBasketHeaderModel) {
            if (eventHeader !is VelbetecEventLiveHeaderBasket) {
                resetViews()
            }
            if (eventHeader == null) {
                context = this.context ?: return
                eventHeader = VelbetecEventLiveHeaderBasket(context)
                binding?.eventLiveHeaderContainer?.addView(eventHeader)
            }
        } else if (it is LiveEventIceHockeyHeaderModel) {
            if (eventHeader !is VelbetecEventLiveHeaderIceHockey) {
                resetViews()
            }
            if (eventHeader == null) {
                context = this.context ?: return
                eventHeader = VelbetecEventLiveHeaderIceHockey(context)
                binding?.eventLiveHeaderContainer?.addView(eventHeader)
            }
        } else if (it is LiveEventHandballHeaderModel) {
            if (eventHeader !is VelbetecEventLiveHeaderHandball) {
                resetViews()
            }
            if (eventHeader == null) {
                context = this.context ?: return
                eventHeader = VelbetecEventLiveHeaderHandball(context)
                binding?.eventLiveHeaderContainer?.addView(eventHeader)
            }
        } else if (it is LiveEventAmericanFootballHeaderModel) {
            if (eventHeader !is VelbetecEventLiveHeaderAmericanFootball) {
                resetViews()
            }
            if (eventHeader == null) {
                context = this.context ?: return
                eventHeader = VelbetecEventLiveHeaderAmericanFootball(context)
                binding?.eventLiveHeaderContainer?.addView(eventHeader)
            }
        } else if (it is LiveEventTableTennisHeaderModel) {
            if (eventHeader !is VelbetecEventLiveHeaderTableTennis) {
                resetViews()
            }
            if (eventHeader == null) {
                context = this.context ?: return
                eventHeader = VelbetecEventLiveHeaderTableTennis(context)
                binding?.eventLiveHeaderContainer?.addView(eventHeader)
            }
        } else if (it is LiveEventBadmintonHeaderModel) {
            if (eventHeader !is VelbetecEventLiveHeaderBadminton) {
                resetViews()
            }
            if (eventHeader == null) {
                context = this.context ?: return
                eventHeader = VelbetecEventLiveHeaderBadminton(context)
                binding?.eventLiveHeaderContainer?.addView(eventHeader)
            }
        } else if (it is LiveEventRugbyHeaderModel) {
            if (eventHeader !is VelbetecEventLiveHeaderRugby) {
                resetViews()
            }
            if (eventHeader == null) {
                context = this.context ?: return
                eventHeader = VelbetecEventLiveHeaderRugby(context)
                binding?.eventLiveHeaderContainer?.addView(eventHeader)
            }
        } else if (it is LiveBaseballHeaderModel) {
            if (eventHeader !is VelbetecEventLiveHeaderBaseball) {
                resetViews()
            }
            if (eventHeader == null) {
                context = this.context ?: return
                eventHeader = VelbetecEventLiveHeaderBaseball(context)
                binding?.eventLiveHeaderContainer?.addView(eventHeader)
            }
        } else if (it is LiveSnookerHeaderModel) {
            if (eventHeader !is VelbetecEventLiveHeaderSnooker) {
                resetViews()
            }
            if (eventHeader == null) {
                context = this.context ?: return
                eventHeader = VelbetecEventLiveHeaderSnooker(context)
                binding?.eventLiveHeaderContainer?.addView(eventHeader)
            }
        } else if (it is LiveCricketHeaderModel) {
            if (eventHeader !is VelbetecEventLiveHeaderCricket) {
                resetViews()
            }
            if (eventHeader == null) {
                context = this.context ?: return
                eventHeader = VelbetecEventLiveHeaderCricket(context)
                binding?.eventLiveHeaderContainer?.addView(eventHeader)
            }
        } else if (it is EGamesHeaderModel) {
            if (eventHeader !is VelbetecEventLiveHeaderEGames) {
                resetViews()
            }
            if (eventHeader == null) {
                context = this.context ?: return
                eventHeader = VelbetecEventLiveHeaderEGames(context)
                binding?.eventLiveHeaderContainer?.addView(eventHeader)
            }
        } else if (it is LiveEventDartsHeaderModel) {
            if (eventHeader !is VelbetecEventLiveHeaderDarts) {
                resetViews()
            }
            if (eventHeader == null) {
                context = this.context ?: return
                eventHeader = VelbetecEventLiveHeaderDarts(context)
                binding?.eventLiveHeaderContainer?.addView(eventHeader)
            }
        } else {
            if (eventHeader !is VelbetecEventLiveHeader) {
                resetViews()
            }
            if (eventHeader == null) {
                context = this.context ?: return
                eventHeader = VelbetecEventLiveHeader(context)
                binding?.eventLiveHeaderContainer?.addView(eventHeader)
            }

        }
        // The header built above matches the model's class, so it takes this model.
        @Suppress("UNCHECKED_CAST")
        (eventHeader as? BaseEventHeaderBindConformer<IEventHeaderModel>)?.bind(
            model = it,
            fragmentManager = WeakReference(childFragmentManager),
            notificationPermissionConformer = notificationPermissionDelegate
        )
    }

    /**
     * Runs only once per fragment instance. The posted pair tells the related-match view model
     * that the adapter belongs to the live page.
     */
    private fun initDropdownRecyclerView() {
        if (dropdownAdapter == null) {
            dropdownAdapter = this.getAdapterBinder(
                LiveEventDropdownEventBinder(
                    onEventClick = handleEventDropdownClick()
                ),
                LiveEventDropdownLeagueBinder(),
            )
            dropdownAdapter?.let {
                relatedMatchViewModel.postAdapter(it to RelatedMatchPage.LIVE_PAGE)
            }
        }

    }

    /**
     * Clicks on items with id -1 are ignored. The web view is prepared before refresh so that a
     * fresh web view is in place when the new event's stream model arrives. The related-match
     * sheet, found by its tag, is then collapsed.
     */
    private fun handleEventDropdownClick(): (LiveEventDropdownEventModel) -> Unit {
        return {
            if (it.id != -1) {
                handleWebViewBeforeRefreshing()
                refresh(it.id)
                (childFragmentManager.findFragmentByTag("RelatedMatchBottomSheet.TAG") as? RelatedMatchBottomSheet)?.bottomSheetBehavior?.state =
                    BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    /**
     * The holder wraps the web view from the layout, the fragment's view and the window. The
     * dismiss text hides the pip window. The start button goes through the overlay permission
     * delegate, which calls the start-pip callback.
     */
    private fun initWebView() {
        val webViewBinding = binding?.liveEventWebViewBinder
        liveEventWebViewHolder = LiveEventWebViewHolder(view, binding?.liveEventWebViewBinder?.liveEventWebView, this, activity?.window)
        webViewBinding?.liveEventWebViewDismissPipTextView?.setSafeOnClickListener {
            pipServiceDelegate.hidePip()
        }
        webViewBinding?.liveEventStartPip?.setSafeOnClickListener {
            overlayPermissionDelegate.clickHandler()
        }

        webViewBinding?.liveEventWebView?.setWebViewTabActionJavascriptInterfaceForLiveEvent(
            binding?.twoFingerScrollOverlay,
            webViewBinding.liveEventStartPip
        )
        // When the pip service already streams this event, the holder is marked as started from
        // pip and takes the login flag from the pip service's holder.
        if (checkIfEventIdIsSameAsPipEventId()){
            pipServiceWebViewHandler.liveEventWebViewHolder?.iframeHandler?.isPreviousUserLoggedIn?.let {
                liveEventWebViewHolder?.iframeHandler?.isPreviousUserLoggedIn = it
            }
        }
    }

    /**
     * Uses the web view handed in, such as one returned from picture-in-picture, or builds a new
     * one. Without a context nothing is created or added. The view is added to the parent and
     * given to the holder, gets the same JavaScript interface as the layout web view, and is then
     * reloaded.
     */
    private fun setupNewWebView(newLiveEventWebView: InsideScrollWebView? = null) {
        this.newLiveEventWebView = newLiveEventWebView ?: InsideScrollWebView(context ?: return)
        this.newLiveEventWebView?.setupWebViewTransitionForInsideLoadingFinish()
        binding?.liveEventWebViewBinder?.liveEventWebViewParent?.addView(this.newLiveEventWebView)
        liveEventWebViewHolder?.setWebView(this.newLiveEventWebView)
        this.newLiveEventWebView?.setWebViewTabActionJavascriptInterfaceForLiveEvent(
            binding?.twoFingerScrollOverlay,
            binding?.liveEventWebViewBinder?.liveEventStartPip
        )
        this.newLiveEventWebView?.reload()
    }

    /**
     * True only when the pip handler has an event id and it equals this screen's id. A true result
     * also marks the holder as started from pip.
     */
    private fun checkIfEventIdIsSameAsPipEventId(): Boolean {
        val pipServiceWebViewEventId = pipServiceWebViewHandler.eventId
        return (pipServiceWebViewEventId != null && pipServiceWebViewEventId == eventId).also {
            if (it) {
                liveEventWebViewHolder?.bindStartedFromPip()
            }
        }
    }

    /**
     * NEW means an earlier replacement web view is in place, so it is removed and destroyed. EMPTY
     * means the layout web view was moved into pip. In both cases a fresh web view is added unless
     * pip already shows the event being left, and the dismiss-pip text is hidden. ORIGINAL leaves
     * the layout web view to be reused as it is.
     */
    private fun handleWebViewBeforeRefreshing() {
        val state = getWebViewState()
        if (state == WebviewState.NEW || state == WebviewState.EMPTY) {
            if (state == WebviewState.NEW) {
                newLiveEventWebView?.removeFromParent()
                newLiveEventWebView?.destroy()
            }
            if (!checkIfEventIdIsSameAsPipEventId()) {
                setupNewWebView(null)
                binding?.liveEventWebViewBinder?.liveEventWebViewDismissPipTextView?.visibility = View.GONE
            }
        }
    }

    /**
     * The new id is also written into the arguments, so a fragment recreated from those arguments
     * opens on the event picked last.
     */
    override fun refresh(id: Int) {
        super.refresh(id)
        eventId = id
        arguments?.putInt("eventId", eventId)
        viewModel.fetchData(eventId)
    }

    /**
     * A loading state shows the loader, which stays visible until data or an error arrives.
     */
    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading -> {
                binding?.activityLiveEventLoading?.root?.visibility = View.VISIBLE
            }
            is ViewState.Loaded -> {
                // The loaded result is expected to be a list of row models for the main adapter.
                onMainDataLoaded(viewState.result as List<*>)
            }
            is ViewState.Error -> {
                binding?.activityLiveEventLoading?.root?.visibility = View.GONE
            }
            is ViewState.Message -> {
            }
        }
    }

    private fun onMainDataLoaded(data: List<*>) {
        // The list is handed to the adapter's own diffing, and the loader is hidden once data is
        // shown.
        mainAdapter?.submitList(data as List<Any>)
        binding?.activityLiveEventLoading?.root?.visibility = View.GONE
    }

    /**
     * A null model is ignored, and the first model is bound directly. After that, the holder
     * rebinds only when the URL differs, clearing its model first. For example, a refresh that
     * returns the same stream URL leaves the running stream alone.
     */
    internal fun bindWebViewModel(model: ServerWebViewsModel?) {
        model ?: return
        if (liveEventWebViewHolder?.webViewModel == null) {
            liveEventWebViewHolder?.bind(model)
        } else {
            val tempUrl = model.url
            if (tempUrl != liveEventWebViewHolder?.webViewModel?.url) {
                liveEventWebViewHolder?.webViewModel = null
                liveEventWebViewHolder?.bind(model)
            }
        }
    }

    // Tells which web view, if any, is currently attached to the web view parent
    private fun getWebViewState(): WebviewState {
        // Scans the parent's children for the first one that is either web view and ignores any
        // other child. The index equal to childCount makes getChildAt return null, which is
        // skipped by continue.
        val webViewParent = binding?.liveEventWebViewBinder
        val childCount = webViewParent?.liveEventWebViewParent?.childCount ?: 0
        for (i in 0..childCount) {
            val item = webViewParent?.liveEventWebViewParent?.getChildAt(i) ?: continue
            return when (item) {
                newLiveEventWebView -> WebviewState.NEW
                webViewParent.liveEventWebView -> WebviewState.ORIGINAL
                else -> continue
            }
        }
        return WebviewState.EMPTY
    }

    /**
     * The replacement web view, when present, is the one now shown in the layout, so it is the one
     * moved into the pip window.
     */
    override fun getPipView(): View? {
        return newLiveEventWebView ?: binding?.liveEventWebViewBinder?.liveEventWebView
    }

    /**
     * When the parent is empty, the view returned from pip goes back in. If it is not an
     * InsideScrollWebView, a fresh one is built instead. The holder is told pip stopped either
     * way.
     */
    override fun onPipDismiss(view: View?) {
        if (getWebViewState() == WebviewState.EMPTY) {
            setupNewWebView(view as? InsideScrollWebView)
        }
        liveEventWebViewHolder?.onStopPip()
    }

    /**
     * If either competitor name is null or empty, the line is hidden and cleared. Otherwise it
     * reads "Home - Away" for names Home and Away. The visible branch only sets the text.
     */
    internal fun handleCompetitorsTextView(cancellationData: EventCancellationDataModel) {
        if (cancellationData.homeCompetitorName.isNullOrEmpty() || cancellationData.awayCompetitorName.isNullOrEmpty()) {
            binding?.eventFinishedLoader?.eventFinishedCompetitors?.visibility = View.GONE
            binding?.eventFinishedLoader?.eventFinishedCompetitors?.text = ""
            return
        }
        binding?.eventFinishedLoader?.eventFinishedCompetitors?.text =
            String.format("%s - %s", cancellationData.homeCompetitorName, cancellationData.awayCompetitorName)
    }

    /**
     * ORIGINAL is the layout's web view, NEW is the one built in code, and EMPTY means neither is
     * attached.
     */
    private enum class WebviewState {
        ORIGINAL, EMPTY, NEW
    }

    override fun getLayoutRes(): Int = R.layout.fragment_event

    /**
     * Lazy instances are created once, so observe in onResume and removeObserver in onPause refer
     * to the same object.
     */
    private val webViewItemObserver: Observer<ServerWebViewsModel> by lazy { WebViewItemObserver(this) }
    private val eventHeaderObserver: Observer<IEventHeaderModel> by lazy { EventHeaderObserver(this) }
    private val activeNotificationsObserver: Observer<Boolean> by lazy { ActiveNotificationsObserver(this) }
    private val userCookieSessionsObserver: Observer<Response<String>> by lazy { UserCookieSessionsObserver(this) }
    private val notificationListObserver: Observer<Pair<Int, String>?> by lazy {
        NotificationListObserver(
            this
        )
    }

    /**
     * A null model dismisses the partial cashout sheet found by its tag. Any other model updates
     * or shows that sheet through its companion helper.
     */
    private val partialModelObserver = Observer<PartialCashoutModel?> {
        if (it == null) {
            (childFragmentManager.findFragmentByTag("PartialCashOutSheet.TAG") as? PartialCashOutBottomSheet)?.safeDismiss()
        } else PartialCashOutBottomSheet.updateInstance(childFragmentManager, it)
    }

    private val eventCancellationObserver: Observer<EventCancellationDataModel> by lazy { EventCancellationObserver(this) }

    /**
     * The navArgs delegate reads the fragment's arguments; onCreate guards against it being null.
     */
    private val args: LiveEventFragmentArgs? by navArgs()
    /**
     * Null pairs are skipped. The PartialType picks which error callback the listeners view model
     * returns for a failed submission.
     */
    private val submitCallback: (Pair<SubmitAutoCashOutRulesModel, PartialType>?) -> Unit = {
        if (it != null) {
            val (data, type) = it
            viewModel.openBetsViewModel.submitRule(data, partialCashoutListenersViewModel.getAutoCashOutErrorCallback(type))
        }
    }
    /**
     * The Boolean in the pair likewise selects the error callback for a failed cancellation.
     */
    private val removeRuleCallback: (Pair<String, Boolean>) -> Unit = {
        val (ruleId, type) = it
        viewModel.openBetsViewModel.cancelRule(ruleId, partialCashoutListenersViewModel.getCancelRuleErrorCallback(type))
    }
    private val submitPartialCallback: (SubmitPartialRuleModel) -> Unit = {
        viewModel.openBetsViewModel.submitPartialRule(it)
    }
    /**
     * Sent when the user bets sheet asks to be dismissed; it clears the partial bet item held in
     * the open bets view model.
     */
    private val dismissRequestCallback: () -> Unit =  {
        viewModel.openBetsViewModel.resetPartialBetItem()
    }

    /**
     * Does nothing without an activity, without an id, or when the id is the event already shown.
     * Live racing is checked before horses, and anything else opens the pre-live event page. For
     * example, Triple(false, false, 42) while event 17 is shown opens pre-live event 42. Data is
     * reset before navigating.
     */
    private val onEventClick: (Triple<Boolean, Boolean, Int?>) -> Unit = {
        if (activity != null) {
            val isLiveRacingEventSelected = it.first
            val isHorsesEventSelected = it.second
            // This local shadows the property, so the check below compares against this.eventId.
            val eventId = it.third
            if (eventId != null && eventId != this.eventId) {
                viewModel.resetData()
                val action = if (isLiveRacingEventSelected) {
                    NavGraphDirections.actionGlobalLivePageEvent(eventId)
                } else if (isHorsesEventSelected) {
                    NavGraphDirections.actionGlobalHorseEvent(eventId)

                } else NavGraphDirections.actionGlobalPreLiveEventFragment(eventId)
                // Navigation errors are printed and not rethrown, so a failed navigation leaves
                // the user on this screen with its data already reset.
                try {
                    activity?.let { it.navigateToAction(action) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }
}
