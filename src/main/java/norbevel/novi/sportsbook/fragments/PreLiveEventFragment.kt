/*
 * Shows one pre-live sports event: a header view, a list of markets with odds and filters, and a
 * dropdown of related matches that can switch which event is shown. The event id comes from the
 * navigation arguments in onCreate. initLayout builds the list adapters, and onResume fetches data
 * and starts observing the shared view models. Loaded list data arrives through render and goes to
 * the main adapter, while header data arrives through eventHeaderStream and rebuilds the header
 * view. Choosing another match calls refresh, which rebuilds the main adapter for the new id, and
 * onDestroy removes the header, detaches the list and resets the view model data.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.FragmentPreliveEventBinding
import norbevel.novi.sportsbook.dialogs.LoginFragment
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.models.EventHeaderModel
import norbevel.novi.sportsbook.models.enums.RelatedMatchPage
import norbevel.novi.sportsbook.ui.adapters.binders.LiveSpecialEventOddsBinder
import norbevel.novi.sportsbook.ui.adapters.binders.PreliveEventOddsBinder
import norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders.PreliveEventBetRequestBinder
import norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders.PreliveEventDropdownEventBinder
import norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders.PreliveEventFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders.PreliveEventMarketMultipleFiltersBinder
import norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders.PreliveEventMarketTitleBinder
import norbevel.novi.sportsbook.ui.viewmodels.BetSlipViewModel
import norbevel.novi.sportsbook.ui.viewmodels.LiveNotificationViewModel
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PreliveEventPageViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.HomeViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.RelatedMatchViewModel
import norbevel.novi.sportsbook.ui.views.eventheader.BaseEventHeader
import norbevel.novi.sportsbook.ui.views.eventheader.VelbetecEventPreLiveHeader
import norbevel.novi.sportsbook.ui.views.eventheader.bindEventPreLiveHeaderTop
import norbevel.novi.sportsbook.utils.delegates.BetBuilderConformer
import norbevel.novi.sportsbook.utils.delegates.BetBuilderImpl
import norbevel.novi.sportsbook.utils.delegates.permissions.NotificationPermissionDelegateActivity
import norbevel.novi.sportsbook.utils.extensions.detach
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class PreLiveEventFragment : BaseFragment<PreliveEventPageViewModel>() {

    /**
     * Read once in onCreate; after that, eventId is the value the fragment uses.
     */
    private val args: PreLiveEventFragmentArgs by navArgs()
    private val analytics: NoviAnalytics by inject()
    companion object {
        const val ARG_EVENT_ID = "LiveEventActivity.ARG_EVENT_ID"
        // Marks that no event has been assigned yet, before onCreate copies the id from args.
        const val INVALID_EVENT_ID = Int.MIN_VALUE
        const val SPECIAL_MATCH = false
    }

    /**
     * Koin's sharedViewModel scopes this and the other shared models to the host activity, so
     * other fragments of that activity see the same instances.
     */
    override val viewModel: PreliveEventPageViewModel by sharedViewModel()
    /**
     * Set in onCreateView; every access uses safe calls, so view work does nothing while it is
     * null.
     */
    private var binding: FragmentPreliveEventBinding? = null
    private val relatedMatchViewModel by sharedViewModel<RelatedMatchViewModel>()
    private val betSlipViewModel by sharedViewModel<BetSlipViewModel>()
    private val viewModelHome by sharedViewModel<HomeViewModel>()

    /**
     * Koin builds the delegate with the current activity as its parameter, the first time the
     * delegate is used.
     */
    private val notificationPermissionDelegate by inject<NotificationPermissionDelegateActivity> { parametersOf(activity) }
    private val notificationViewModel by sharedViewModel<LiveNotificationViewModel>()
    private var eventId: Int = INVALID_EVENT_ID

    override fun getLayoutRes(): Int = R.layout.fragment_prelive_event
    /**
     * Lazy, so each onResume passes the same observer instance to eventHeaderStream.
     */
    private val eventHeaderObserver by lazy {
        Observer<EventHeaderModel?> {
            onEventHeaderDataLoaded(it)
        }
    }
    internal var eventHeader: BaseEventHeader? = null
    private var mainAdapter: AdapterBinder? = null
    private var toolTipAdapter: AdapterBinder? = null
    /**
     * Lazy so that activity and betSlipViewModel are read on first use rather than at
     * construction; the activity is held only through a WeakReference.
     */
    private val betBuilderConformer: BetBuilderConformer by lazy {
        BetBuilderImpl(
            WeakReference(activity),
            betSlipViewModel
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventId = args.eventId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflates with the fragment's own layoutInflater, not with the inflater parameter.
        binding = FragmentPreliveEventBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun initLayout(view: View) {


        initMainRecyclerView()
        initDropdownRecyclerView()

        // Maps the app bar offset to how far the header is expanded: with totalScrollRange 200, an
        // offset of 0 gives 1.0, -50 gives 0.75 and -200 gives 0.0.
        binding?.collapsingView?.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val offsetInPercent =
                ((appBarLayout.totalScrollRange + verticalOffset).toFloat() / appBarLayout.totalScrollRange)
            eventHeader?.onCollapse(offsetInPercent)
        }

    }

    override fun render(viewState: ViewState) {

        when (viewState) {
            is ViewState.Loaded -> {
                // Only Loaded states reach the list; the result is cast to List<Any> without a
                // check, and every other state is ignored.
                this.onMainDataLoaded(viewState.result as List<Any>)
            }
            else -> {}
        }

    }
    override fun onDestroy() {
        super.onDestroy()
        reset()
    }

    /**
     * Removes the header view, detaches the main list, takes the dropdown adapter off
     * relatedMatchViewModel and clears the page data.
     */
    private fun reset() {
        resetHeader()
        binding?.preliveEventMainRcv?.detach()
        relatedMatchViewModel.removeAdapter()
        viewModel.resetData()
    }

    private var dropdownAdapter: AdapterBinder? = null

    private fun initDropdownRecyclerView() {
        // Built once per fragment instance, so calling initLayout again does not post a second
        // adapter.
        if (dropdownAdapter == null) {
            dropdownAdapter = this.getAdapterBinder(
                PreliveEventDropdownEventBinder {
                    // Picking the match already shown does nothing; picking another id reloads the
                    // page for it.
                    if (it.id != eventId) {
                        refresh(it.id)
                        // The sheet is looked up by tag; if it is missing or of another type, the
                        // safe cast yields null and nothing is collapsed.
                        val bottomSheetFragment =
                            childFragmentManager.findFragmentByTag("RelatedMatchBottomSheet.TAG") as? RelatedMatchBottomSheet
                        bottomSheetFragment?.bottomSheetBehavior?.state =
                            BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            )

            // Tagged with PRE_LIVE_PAGE so relatedMatchViewModel receives the adapter together
            // with the page it belongs to.
            val adapterPair = dropdownAdapter?.let { Pair(it, RelatedMatchPage.PRE_LIVE_PAGE) }
            relatedMatchViewModel
                .postAdapter(adapterPair)
        }
    }

    /**
     * eventId is updated before initMainRecyclerView, so the new adapter's binders are built with
     * the new id. Both mainAdapter and the list's adapter are cleared because initMainRecyclerView
     * creates an adapter only when mainAdapter is null and attaches it only when the list has
     * none.
     */
    override fun refresh(id: Int) {
        super.refresh(id)
        eventId = id
        viewModel.clearSelectedFilter()
        arguments?.putInt("eventId", eventId)
        mainAdapter = null
        binding?.preliveEventMainRcv?.adapter = null
        initMainRecyclerView()
        viewModel.fetchData(eventId)
    }

    override fun onPause() {
        super.onPause()
        // Clears the stored notification pair; notificationListObserver fills it again after the
        // next onResume.
        notificationViewModel.selectedEventNotificationItems = null to null
        viewModel.stopObservation(viewLifecycleOwner)
        notificationViewModel.removeObserversUserNotifications(viewLifecycleOwner)
    }

    private fun onMainDataLoaded(data: List<Any>) {
        // If no main adapter exists yet, the data is dropped.
        mainAdapter?.submitList(data)
    }

    private fun initMainRecyclerView() {
        // Runs on every call, so a rebuilt list starts with no market filter selected.
        viewModel.clearSelectedFilter()
        binding?.preliveEventMainRcv?.disableChangeAnimation()


        if (mainAdapter == null) {
            mainAdapter = this.getAdapterBinder(
                PreliveEventMarketMultipleFiltersBinder(
                    viewModel.expandCollapse(),
                    { filter: MarketFilterViewModel -> viewModel.filterSelect(filter) },
                    toogleBetBuilder,
                    betBuilderConformer.showAlert(eventId)
                ),
                PreliveEventMarketTitleBinder(viewModel.handleMarketArrowClick()),
                PreliveEventOddsBinder(),
                LiveSpecialEventOddsBinder(),
                PreliveEventBetRequestBinder {
                    goToBetRequestScreen()
                },
                PreliveEventFooterBinder()
            )
        }
        // Attaches mainAdapter only when the list has none, leaving an adapter that is already
        // attached in place.
        if (binding?.preliveEventMainRcv?.adapter == null) {
            binding?.preliveEventMainRcv?.adapter = mainAdapter
        }

    }

    /**
     * The old header is removed first; if the fragment has no context, the method returns there
     * and leaves eventHeader null.
     */
    internal fun onEventHeaderDataLoaded(data: EventHeaderModel?) {
        resetHeader()
        eventHeader = context?.let { VelbetecEventPreLiveHeader(it) } ?: return
        // eventHeader cannot be null here, because the elvis on the line above returns otherwise.
        setPreLiveEventHeader(eventHeader!!, data)
        setTooltipInfo(data?.tooltipText)

    }

    /**
     * An authenticated user goes straight to the funds check: when checkMinimumFundsForBetRequest
     * is true, checkUserFoundsForBetRequest handles it, otherwise the bet request form opens.
     * Other users see the login dialog, and the same branch runs from its success callback.
     */
    private fun goToBetRequestScreen() {

        activity?.let {
            if (userViewModel.isAuthenticateUser)
                when {
                    viewModel.checkMinimumFundsForBetRequest() -> {
                        viewModel.checkUserFoundsForBetRequest(it)
                    }
                    else -> ActivityRouter.gotoBetRequestForm(
                        it,
                        viewModel.eventForBetRequestFragment()
                    )
                }

            else {
                var isSuccessfullyLoggedIn = false
                val login = LoginFragment.showLogin(it)
                login.finishLoginSuccessFully = { _ ->
                    isSuccessfullyLoggedIn = true
                if (isSuccessfullyLoggedIn)
                    when {
                        viewModel.checkMinimumFundsForBetRequest() -> {
                            viewModel.checkUserFoundsForBetRequest(it)
                        }
                        else -> {
                            ActivityRouter.gotoBetRequestForm(
                                it,
                                viewModel.eventForBetRequestFragment()
                            )
                        }
                    }
                }
            }
        }
    }

    private fun resetHeader() {
        binding?.eventPreLiveHeaderContainer?.removeView(eventHeader)
        eventHeader = null
    }

    private fun setPreLiveEventHeader(view: View, data: EventHeaderModel?) {
        // The header is added to the container before it is bound with the model, the child
        // fragment manager and the permission delegate.
        binding?.eventPreLiveHeaderContainer?.addView(view)
        (view as VelbetecEventPreLiveHeader).bind(
            model = data,
            fragmentManager = WeakReference(childFragmentManager),
            notificationPermissionConformer = notificationPermissionDelegate
        )
        // The view must already be a VelbetecEventPreLiveHeader; the cast fails for any other view.
        view.bindEventPreLiveHeaderTop(childFragmentManager, data?.analyticsURL)
    }

    private fun setTooltipInfo(data: List<String>?) {
        // For the list ["A", "B x", "C"] with resource text "X", the match is case-insensitive, so
        // "B x" is dropped and the result is "A, C".
        val fullToolTipTxt = filterList().invoke(data)
        // An empty result leaves the tooltip view's visibility and text as they were.
        if (fullToolTipTxt.isNotEmpty()) {
            binding?.tooltipInfoView?.root?.visibility = View.VISIBLE
            binding?.tooltipInfoView?.tooltipInfoTxt?.text = fullToolTipTxt
        }
    }


    override fun onResume() {
        // The view model is reset before super.onResume and refilled by fetchData just after it.
        viewModel.resetViewModel()
        super.onResume()
        viewModel.fetchData(eventId)
        viewModel.observeNotificationListItems(viewLifecycleOwner, notificationListObserver)
        // Unlike the other observers here, this one uses the fragment itself as lifecycle owner
        // rather than viewLifecycleOwner.
        viewModel.eventHeaderStream.observe(this, eventHeaderObserver)
        notificationViewModel.observeUserNotifications(
            viewLifecycleOwner,
            activeNotificationsObserver
        )
        // Bet builder reset is watched for the eventId current at resume time.
        betSlipViewModel.observeResetBetBuilder(eventId)
        betSlipViewModel.observeBetBuilder(viewLifecycleOwner, Observer {
            viewModel.updateBetBuilderState()
        })
        // A special view gets a transparent background and white tooltip text; otherwise the
        // background is white and the text dark grey. If context is null, return@Observer leaves
        // the whole lambda, so postSpecialView is skipped too.
        viewModel.observeIsSpecialView(viewLifecycleOwner, Observer {
            binding?.root?.let { root ->
                val context = context ?: return@Observer
                root.setBackgroundColor(ContextCompat.getColor(context, if(it) R.color.transparent else R.color.white))
            }
            viewModelHome.postSpecialView(it)
            binding?.tooltipInfoView?.tooltipInfoTxt?.let { tooltipInfoTxt ->
                val context = context ?: return@Observer
                tooltipInfoTxt.setTextColor(ContextCompat.getColor(context, if(it) R.color.white else R.color.colorPrimaryGreyDark))
            }
        })

    }

    private val notificationListObserver by lazy {
        Observer<Pair<Int, String>> {
            // Null pairs are ignored, so a stored selection is not overwritten with null.
            if (it == null)
                return@Observer
            else {
                notificationViewModel.selectedEventNotificationItems = it
            }
        }
    }

    private val activeNotificationsObserver by lazy {
        Observer<Boolean> {
            // When no header exists, the flag is dropped until the next emission.
            eventHeader?.setHasActiveNotifications(it)
        }
    }


    // Joins the tooltip lines, leaving out those that mention the bet builder text
    private fun filterList(): (List<String?>?) -> String {
        val betBuilderTxt = getString(R.string.comparabble_string)
        return { list ->
            list?.filterNot { str -> str?.contains(betBuilderTxt, true) ?: false }
                ?.joinToString(", ") ?: ""
        }
    }


    /**
     * The lambda reads eventId each time a toggle happens, so it follows refresh without being
     * rebuilt.
     */
    private val toogleBetBuilder: (Boolean) -> Unit = { isToggled ->
        betBuilderConformer.onBetBuilderToggle(eventId = eventId).invoke(isToggled)
    }
}
