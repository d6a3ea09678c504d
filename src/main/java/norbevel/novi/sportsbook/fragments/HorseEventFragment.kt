/*
 * Runs the horse race event screen: a collapsing header, a list of market and bet rows, a
 * forecast/tricast pop-up and a live web view that can move into a picture-in-picture service.
 * initLayout builds the header, the list adapter and the web view holder. onResume then loads the
 * event, or pops back when the id is not positive, and subscribes to the view model streams that
 * feed those views; onPause tears the subscriptions down. Starting PiP hands the web view holder
 * to a shared handler, and dismissing PiP puts a web view back into the layout.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.HorseRacingEventFragmentBinding
import norbevel.novi.sportsbook.fragments.horses.HorseEventHorseInfoBottomSheet
import norbevel.novi.sportsbook.fragments.horses.HorseEventVerdictInfoBottomSheet
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.managers.TimerManager
import norbevel.novi.sportsbook.models.ForecastTricastPoupModel
import norbevel.novi.sportsbook.models.horses.detailsInfo.InfoOddHeaderModel
import norbevel.novi.sportsbook.ui.adapters.binders.horses.HorseEventBetInfoBinder
import norbevel.novi.sportsbook.ui.adapters.binders.horses.HorseEventCommentsVerdictHeaderBinder
import norbevel.novi.sportsbook.ui.adapters.binders.horses.HorseFilterEventBinder
import norbevel.novi.sportsbook.ui.adapters.binders.horses.horseInfo.HorseEventForecastBetInfoBinder
import norbevel.novi.sportsbook.ui.adapters.binders.horses.horseInfo.HorseEventTricastBetInfoBinder
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventWebViewHolder
import norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders.PreliveEventFooterBinder
import norbevel.novi.sportsbook.ui.viewmodels.HorseEventViewModel
import norbevel.novi.sportsbook.ui.views.InsideScrollWebView
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventLiveHeaderHorses
import norbevel.novi.sportsbook.ui.views.horses.HorseForecastTricastPopUpView
import norbevel.novi.sportsbook.utils.delegates.PipServiceConformer
import norbevel.novi.sportsbook.utils.delegates.PipServiceDelegateFragment
import norbevel.novi.sportsbook.utils.delegates.PipServiceWebViewHandler
import norbevel.novi.sportsbook.utils.delegates.permissions.NotificationPermissionDelegateActivity
import norbevel.novi.sportsbook.utils.delegates.permissions.OverlayPermissionDelegateActivity
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.setWebViewTabActionJavascriptInterfaceForLiveEvent
import norbevel.novi.sportsbook.utils.extensions.setupWebViewTransitionForInsideLoadingFinish
import norbevel.novi.sportsbook.utils.extensions.safeStartForegroundService
import io.reactivex.disposables.Disposable
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class HorseEventFragment : BaseFragment<HorseEventViewModel>(), PipServiceConformer {

    private var eventHeader: VelbetecEventLiveHeaderHorses? = null
    private var binding: HorseRacingEventFragmentBinding? = null
    private var adapterBinder: AdapterBinder? = null

    /**
     * Wraps whichever web view is currently showing; setupNewWebView swaps a replacement into it
     * after PiP.
     */
    private var liveEventWebViewHolder: LiveEventWebViewHolder? = null
    /**
     * Set only by setupNewWebView, and preferred over the layout's web view by getPipView.
     */
    private var newLiveEventWebView: InsideScrollWebView? = null

    private val webViewStartingHeight by lazy {
        resources.getDimensionPixelSize(R.dimen.webview_starting_height)
    }

    /**
     * Scoped to the activity, so other fragments of the same activity get this same view model
     * instance.
     */
    override val viewModel: HorseEventViewModel by sharedViewModel(from = { activity as ViewModelStoreOwner })

    private val notificationPermissionDelegate: NotificationPermissionDelegateActivity by inject {
        parametersOf(activity)
    }

    /**
     * Resolved eagerly when the fragment is constructed, unlike the injected members, which
     * resolve on first use.
     */
    private val pipServiceDelegate: PipServiceDelegateFragment = get {
        parametersOf(this, this)
    }

    /**
     * Receives both PiP callbacks; the PiP button in initWebView only calls its clickHandler and
     * does not start PiP itself.
     */
    private val overlayPermissionDelegate: OverlayPermissionDelegateActivity by inject {
        parametersOf(
            activity,
            pipOverlayPermissionAskedCallback,
            startPipCallback
        )
    }

    /**
     * The getter builds a new lambda on each read, and that lambda reads analytics only when
     * invoked.
     */
    private val pipOverlayPermissionAskedCallback: () -> Unit
        get() = {
            analytics.fireEvent(EVENTS.PIP_OVERLAY_PERMISSION_ASKED)
        }

    private val analytics: NoviAnalytics by inject()

    private val pipServiceWebViewHandler: PipServiceWebViewHandler by inject()

    /**
     * The binding is stored so that initLayout and the later lifecycle methods can reach the
     * views.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = HorseRacingEventFragmentBinding.inflate(layoutInflater, container, false).also {
        binding = it
    }.root

    override fun getLayoutRes(): Int = R.layout.horse_racing_event_fragment

    private val args: HorseEventFragmentArgs by navArgs()
    /**
     * The getter reads the navigation argument until a value has been assigned.
     */
    var eventId = -1
        get() = if (field == -1) args.eventId else field
        /**
         * Example: with args.eventId 42 the getter returns 42; after refresh(57) it returns 57;
         * refresh(-1) makes it fall back to 42.
         */
        private set

    override fun initLayout(view: View) {
        // Passes the header a ratio from 1 when fully expanded to 0 when fully collapsed: with
        // range 300 and offset -120, (300 - 120) / 300 = 0.6.
        binding?.collapsingWebView?.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val breakpoint = (appBarLayout.totalScrollRange + verticalOffset).toFloat()
            val breakpointRatio = breakpoint / appBarLayout.totalScrollRange
            eventHeader?.onCollapse(breakpointRatio)
        }

        eventHeader = binding?.eventLiveHeaderStubHorses?.inflate() as VelbetecEventLiveHeaderHorses?
        eventHeader?.setAction(viewModel.updateGameFromTime())
        eventHeader?.binding?.viewEventLiveHeaderTop?.txtLeagueTitleContainer?.setOnClickListener {
            RelatedHorsesBottomSheet.newInstance().show(
                childFragmentManager,
                "RelatedHorsesBottomSheet.TAG"
            )
        }

        // The adapter outlives view recreation, so the binders and their callbacks into the view
        // model and bottom sheets are wired only once. A bet row without betInfo opens the info
        // sheet with an empty id.
        if(adapterBinder == null) {
            adapterBinder = this.getAdapterBinder(
                HorseFilterEventBinder(viewModel::getEventsForSelectedMarket),
                HorseEventCommentsVerdictHeaderBinder(viewModel::toggleComments,::showVerdictBottomFragment),
                HorseEventBetInfoBinder { showHorseInfoBottomSheetFragment(InfoOddHeaderModel(it.betInfo?.id ?: "", it.betInfo?.code)) },
                HorseEventForecastBetInfoBinder(
                    { showHorseInfoBottomSheetFragment(InfoOddHeaderModel(null, it.eventHorseModel?.teamBetCode)) },
                    viewModel::updateForecastSelection
                ),
                HorseEventTricastBetInfoBinder(
                    { },
                    viewModel::updateTricastSelection
                ),
                PreliveEventFooterBinder()
            )
        }

        // Attaches the kept adapter only when a new recycler view has none, so it is never set
        // twice on the same view.
        if (binding?.liveEventRecyclerView?.adapter == null) {
            binding?.liveEventRecyclerView?.disableChangeAnimation()
            binding?.liveEventRecyclerView?.adapter = adapterBinder
        }

        // Runs last because it needs the binding and the fragment root view to already exist.
        initWebView()
    }

    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading -> Unit
            is ViewState.Loaded -> Unit
            is ViewState.Error -> viewState.error
            else -> Unit
        }
    }

    override fun onResume() {
        super.onResume()
        // An id of zero or less, including the -1 default when no argument was resolved, means
        // there is no event to load, so the screen leaves.
        if (eventId <= 0) {
            findNavController().popBackStack()
        } else {
            viewModel.getEvent(eventId)
        }
        // The header is stopped before every bind, so each emission rebinds it from a stopped
        // state.
        viewModel.observeLiveHeader(this, {
            eventHeader?.stop()
            eventHeader?.bind(
                it,
                childFragmentManager,
                notificationPermissionDelegate
            )
        })

        viewModel.observeHorseEventsByFilter(this, { eventItems ->
            adapterBinder?.submitList(eventItems)
        })

        // A null or hide model dismisses the pop-up only if it is visible. Clearing popUpView
        // makes the next display create a fresh view.
        viewModel.observeForecastTricastPopUp(this, { forecastTricastPopUpModel ->
            if (forecastTricastPopUpModel == null || forecastTricastPopUpModel.shouldHide()) {
                if(popUpView?.visibility == View.VISIBLE) {
                    (popUpView as HorseForecastTricastPopUpView).dismissPopUp()
                    popUpView = null
                }
            } else {
                displayForecastTricastPopUp(forecastTricastPopUpModel)
            }
        })

        // Unlike the other observers this one is tied to viewLifecycleOwner. Null emissions are
        // dropped before reaching bindWebViewModel.
        viewModel.observeWebViewStream(viewLifecycleOwner, {
            val serverWebViewsModel = it ?: return@observeWebViewStream
            webViewItemObserver.onChanged(serverWebViewsModel)
        })
    }

    /**
     * Assigning the field here overrides the navigation argument, so later onResume calls reload
     * this id rather than the original one.
     */
    override fun refresh(eventId: Int) {
        super.refresh(eventId)
        // The value assigned here is what getEvent receives through this.eventId.
        this.eventId = eventId
        viewModel.getEvent(this.eventId)
    }

    /**
     * Releases what onResume started: subscriptions, observation, the web view URL, the
     * header and the timer.
     */
    override fun onPause() {
        super.onPause()
        tabDisposable?.dispose()
        sortingDisposable?.dispose()
        dropdownItemDisposable?.dispose()
        viewModel.stopObservation(this)
        liveEventWebViewHolder?.webViewModel?.clearUrl()
        eventHeader?.stop()
        TimerManager.stop()
    }

    /**
     * Both possible web views are destroyed, the layout's one and any replacement, together with
     * the pop-up.
     */
    override fun onDestroy() {
        super.onDestroy()
        (popUpView as? HorseForecastTricastPopUpView)?.dispose()
        binding?.liveEventWebViewBinder?.liveEventWebView?.destroy()
        newLiveEventWebView?.destroy()
    }

    /**
     * Created on the first display and kept as a plain View, so every use casts it to the pop-up
     * type.
     */
    private var popUpView: View? = null

    private var tabDisposable: Disposable? = null
    private var sortingDisposable: Disposable? = null
    private var dropdownItemDisposable: Disposable? = null
    private var headerDisposable: Disposable? = null

    /**
     * An existing pop-up is reused with the new model. resetForecastTricastSelections() is invoked
     * on every display, and its result is bound as the reset callback.
     */
    private fun displayForecastTricastPopUp(model: ForecastTricastPoupModel) {
        if (popUpView == null) {
            val context = context ?: return
            popUpView = HorseForecastTricastPopUpView(context)
            (popUpView as HorseForecastTricastPopUpView).displayBetInfoPopUp(model)
        } else {
            (popUpView as HorseForecastTricastPopUpView).displayBetInfoPopUp(model)
        }
        (popUpView as HorseForecastTricastPopUpView?)?.bindResetCallback(viewModel.resetForecastTricastSelections())
    }

    /**
     * The verdict model is fetched at click time, so the sheet shows the view model's current
     * state.
     */
    private fun showVerdictBottomFragment() {
        val verdictInfoModel = viewModel.getVerdictInfoModel()
        val args = Bundle()

        args.putParcelable("VERDICT_INFO_ARG", verdictInfoModel)

        HorseEventVerdictInfoBottomSheet.newInstance(args)
            .show(childFragmentManager, "HorseEventVerdictInfo.TAG")
    }

    private fun showHorseInfoBottomSheetFragment(infoOddHeaderModel: InfoOddHeaderModel) {
        val args = Bundle()

        args.putParcelable("HORSE_INFO_ARG", infoOddHeaderModel)

        HorseEventHorseInfoBottomSheet.newInstance(args)
            .show(childFragmentManager, "HorseEventHorseInfoBottomSheet.TAG")
    }

    /**
     * Hands the holder's web view model and login flag to the PiP delegate. It records eventId on
     * the shared handler so that checkIfEventIdIsSameAsPipEventId can later recognise the same
     * event.
     */
    private val startPipCallback: () -> Unit
        get() = {
            liveEventWebViewHolder?.onStartPip()
            pipServiceDelegate.createWebViewHandler(
                liveEventWebViewHolder?.webViewModel,
                liveEventWebViewHolder?.iframeHandler?.isPreviousUserLoggedIn,
                this
            )
            pipServiceWebViewHandler.eventId = eventId

            // Start foreground only if Pip is not visible otherwise just start pip
            if (!pipServiceDelegate.isVisible) {
                // Starting the foreground service is done through the context; without a context
                // nothing starts.
                context?.safeStartForegroundService(pipServiceDelegate.pipServiceIntent)
            } else {
                pipServiceDelegate.startPip()
            }
        }

    /**
     * The holder wraps the web view from the layout and the activity window; `view` is the root
     * already returned by onCreateView.
     */
    private fun initWebView() {

        val liveEventWebViewBinder = binding?.liveEventWebViewBinder
        val liveEventWebView = binding?.liveEventWebViewBinder?.liveEventWebView

        liveEventWebViewHolder = LiveEventWebViewHolder(
            view,
            liveEventWebView,
            this,
            activity?.window
        )

        liveEventWebViewBinder?.liveEventWebViewDismissPipTextView?.setSafeOnClickListener {
            pipServiceDelegate.hidePip()
        }

        liveEventWebViewBinder?.liveEventStartPip?.setSafeOnClickListener {
            overlayPermissionDelegate.clickHandler.invoke()
        }

        liveEventWebViewBinder?.liveEventWebView?.setWebViewTabActionJavascriptInterfaceForLiveEvent(
            binding?.twoFingerScrollOverlay,
            liveEventWebViewBinder?.liveEventStartPip
        )

        // When PiP already plays this event, the holder copies the PiP holder's login flag. If
        // that flag is null, the `?: return` leaves the current one untouched.
        if (checkIfEventIdIsSameAsPipEventId()) {
            liveEventWebViewHolder?.iframeHandler?.isPreviousUserLoggedIn =
                pipServiceWebViewHandler.liveEventWebViewHolder?.iframeHandler?.isPreviousUserLoggedIn ?: return
        }
    }

    /**
     * Uses the web view returned from PiP, or a new one; without a context it stops before any
     * change. The view is added to the parent, set on the holder, wired to the same overlay and
     * button as the original, then reloaded.
     */
    private fun setupNewWebView(webView: InsideScrollWebView? = null) {
        newLiveEventWebView = webView ?: context?.let { InsideScrollWebView(it) } ?: return
        newLiveEventWebView?.setupWebViewTransitionForInsideLoadingFinish()
        binding?.liveEventWebViewBinder?.liveEventWebViewParent?.addView(newLiveEventWebView)
        liveEventWebViewHolder?.setWebView(newLiveEventWebView)
        newLiveEventWebView?.setWebViewTabActionJavascriptInterfaceForLiveEvent(
            binding?.twoFingerScrollOverlay,
            binding?.liveEventWebViewBinder?.liveEventStartPip
        )
        newLiveEventWebView?.reload()
    }

    private val webViewItemObserver by lazy {
        Observer<ServerWebViewsModel> {
            bindWebViewModel(it)
        }
    }

    /**
     * When the model doesn't change we keep on receiving items
     * and at that point we want to ignore them
     */
    internal fun bindWebViewModel(webViewModel: ServerWebViewsModel?) {
        if (webViewModel == null) {
            return
        }

        // Example: with no model bound, any model binds. Then a model whose url differs is bound
        // after clearing the old one, and a repeat of the same url does nothing.
        if (liveEventWebViewHolder?.webViewModel == null) {
            liveEventWebViewHolder?.bind(webViewModel)
        } else if (webViewModel.url != liveEventWebViewHolder?.webViewModel?.url) {
            liveEventWebViewHolder?.webViewModel = null
            liveEventWebViewHolder?.bind(webViewModel)
        }
    }

    /**
     * A null PiP event id means no PiP session, so it never counts as a match. A match also marks
     * the holder as started from PiP.
     */
    private fun checkIfEventIdIsSameAsPipEventId(): Boolean {
        val pipEventId = pipServiceWebViewHandler.eventId
        val sameEventRunning = pipEventId != null && pipEventId == eventId
        if (sameEventRunning) {
            liveEventWebViewHolder?.bindStartedFromPip()
        }
        return sameEventRunning
    }

    /**
     * Tells which web view, if any, the web view parent currently holds.
     */
    private enum class WebviewState {
        ORIGINAL, EMPTY, NEW
    }

    private fun getWebViewState(): WebviewState {
        val currentChildCount = binding?.liveEventWebViewBinder?.liveEventWebViewParent?.childCount ?: 0
        // The range includes childCount itself, and getChildAt then returns null, which the null
        // branch skips. The first child that matches decides the result, and other children are
        // ignored.
        for ((index, _) in (0..currentChildCount).withIndex()) {
            when (binding?.liveEventWebViewBinder?.liveEventWebViewParent?.getChildAt(index)) {
                null -> Unit
                newLiveEventWebView -> {
                    return WebviewState.NEW
                }
                binding?.liveEventWebViewBinder?.liveEventWebView -> {
                    return WebviewState.ORIGINAL
                }
            }
        }
        // Reached when neither web view is in the parent, for example while PiP holds it.
        return WebviewState.EMPTY
    }

    /**
     * The replacement web view wins once it exists; otherwise the layout's web view is offered to
     * PiP.
     */
    override fun getPipView(): View? {
        return newLiveEventWebView ?: binding?.liveEventWebViewBinder?.liveEventWebView
    }

    override fun onPipDismiss(view: View?) {
        // A web view is put back only when the parent holds neither one, so a view still on screen
        // is not added twice.
        if (getWebViewState() == WebviewState.EMPTY) {
            setupNewWebView(view as? InsideScrollWebView)
        }
        liveEventWebViewHolder?.onStopPip()
    }

    companion object {
        const val INT_EVENT_ID = "HorseRacingEventActivity_INT_EVENT_ID"
    }
}
