/*
 * Shows the user's open bets in a recycler list driven by a shared OpenBetsViewModel, putting each
 * ViewState it emits into the adapter. The binders get the view model's click handlers, so taps on
 * list rows go back to the view model, which then emits new states. A second shared view model
 * relays the partial cash-out sheet's actions (submit rule, submit partial rule, remove rule,
 * dismiss) to OpenBetsViewModel, while OpenBetsViewModel's partial cash-out model shows, updates
 * or dismisses that sheet. Live work (view model init, user observation and the global error
 * stream) starts in onResume and stops in onPause, so it runs only while the screen is in front.
 */
package norbevel.novi.sportsbook.fragments.userbets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.FragmentUserBetsOpenBinding
import norbevel.novi.sportsbook.fragments.ShareBetsBottomSheetFragment
import norbevel.novi.sportsbook.fragments.partialCashout.PartialCashOutBottomSheet
import norbevel.novi.sportsbook.models.PartialCashoutModel
import norbevel.novi.sportsbook.models.live_page.openbets.OpenBetsAccumulatorViewModel
import norbevel.novi.sportsbook.models.userbets.BetShare
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetClickableData
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetType
import norbevel.novi.sportsbook.ui.binders.userbets.BetBottomInfoBinder
import norbevel.novi.sportsbook.ui.binders.userbets.BetsPageIndicatorBinder
import norbevel.novi.sportsbook.ui.binders.userbets.LoadingBetBinder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.BetSummaryBinder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.EmptyBetBinder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.EventOpenBetsAccumulatorBinder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.OpenBetsBetBuilderBinder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.OpenBetsBetBuilderHeaderBinder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.OpenBetsCashoutBinder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.OpenBetsDefinitionBinder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.OpenBetsTitleBinder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.OpenBetsWebViewBinder
import norbevel.novi.sportsbook.ui.viewmodels.PartialCashoutListenersViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PartialType
import norbevel.novi.sportsbook.ui.viewmodels.userbets.OpenBetsViewModel
import norbevel.novi.sportsbook.utils.delegates.swiperefresh.SwipeToRefreshFragmentConformer
import norbevel.novi.sportsbook.utils.delegates.swiperefresh.SwipeToRefreshViewModelConformer
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.navigateToAction
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import novi.norbevel.library.streamErrors
import novi.norbevel.library.sportsbook.internal.models.SubmitAutoCashOutRulesModel
import novi.norbevel.library.sportsbook.internal.models.SubmitPartialRuleModel
import org.koin.android.viewmodel.ext.android.sharedViewModel

class OpenBetsFragment : BaseFragment<OpenBetsViewModel>(), SwipeToRefreshFragmentConformer {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no reference to a
     * destroyed view hierarchy.
     */
    private var binding: FragmentUserBetsOpenBinding? = null
    private var adapter: AdapterBinder? = null
    /**
     * Subscription to streamErrors; it is replaced on each onResume and disposed in onPause.
     */
    private var errorsDisposable: Disposable? = null

    /**
     * Koin's sharedViewModel scopes this to the activity, so other fragments of the same activity
     * get the same instance.
     */
    override val viewModel: OpenBetsViewModel by sharedViewModel()

    private val partialCashoutListenersViewModel by sharedViewModel<PartialCashoutListenersViewModel>()

    /**
     * Read through binding, so this is null once the view is destroyed.
     */
    override val swipeToRefreshView: SwipeRefreshLayout?
        get() = binding?.userBetsOpenSwipeRefreshLayout
    override fun getLayoutRes(): Int = R.layout.fragment_user_bets_open

    /**
     * A null payload is ignored; the PartialType only selects which auto cash-out error callback
     * the listeners model supplies.
     */
    private val submitCallback: (Pair<SubmitAutoCashOutRulesModel, PartialType>?) -> Unit = {
        if (it != null) {
            viewModel.submitRule(it.first, partialCashoutListenersViewModel.getAutoCashOutErrorCallback(it.second))
        }
    }

    /**
     * The string goes to cancelRule as it is; the Boolean only selects which cancel error callback
     * is used.
     */
    private val removeRuleCallback: (Pair<String, Boolean>) -> Unit = {
        viewModel.cancelRule(it.first, partialCashoutListenersViewModel.getCancelRuleErrorCallback(it.second))
    }

    /**
     * Unlike submitCallback, a null model is passed through to the view model.
     */
    private val submitPartialCallback: (SubmitPartialRuleModel?) -> Unit = {
        viewModel.submitPartialRule(it)
    }

    private val dismissRequestCallback: () -> Unit = {
        viewModel.resetPartialBetItem()
    }

    /**
     * The results are cast without a check, so a non-list result would throw here.
     */
    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading -> {
                // Loading carries its own rows, which are shown directly in place of the current
                // list.
                adapter?.submitList(viewState.result as List<Any>)
            }
            is ViewState.Loaded -> {
                onLoaded(viewState.result as List<*>)
            }
            is ViewState.Error -> onError(viewState.error)
            is ViewState.Message -> {}
        }
    }

    override fun initLayout(view: View) {
        // The adapter must exist before render can show anything, because render and onLoaded skip
        // the submit while adapter is null.
        initRecyclerView()
        initSwipeRefreshLayout(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUserBetsOpenBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to viewLifecycleOwner, so this and the observers below end with the view, not the
        // fragment.
        observeIsRefreshInProgress(viewModel, viewLifecycleOwner)

        viewModel.partialCashoutModelLiveData.observe(viewLifecycleOwner, partialModelObserver)

        // Each relay below forwards the value emitted by the bottom sheet's listeners model to the
        // matching callback declared above.
        partialCashoutListenersViewModel.observeSubmitRuleLiveData(viewLifecycleOwner) {
            submitCallback.invoke(it)
        }

        partialCashoutListenersViewModel.observeSubmitPartialRuleLiveData(viewLifecycleOwner) {
            submitPartialCallback.invoke(it)
        }

        partialCashoutListenersViewModel.observeRemoveRuleLiveData(viewLifecycleOwner) {
            removeRuleCallback.invoke(it)
        }

        partialCashoutListenersViewModel.observeDismissRequestUserBetsFragmentLiveData(viewLifecycleOwner) {
            dismissRequestCallback.invoke()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the view model restarts after each onPause stop.
        viewModel.init()
        // Observing with the fragment itself, not viewLifecycleOwner, ties this to
        // onResume/onPause; onPause removes it. A null user clears the list by
        // submitting an empty one.
        userViewModel.observeUser(this) {
            if (it?.value == null) onLoaded(emptyList<Any>())
        }
        // Any earlier subscription is disposed first, so a resume never leaves two subscriptions
        // alive; each streamed error becomes an error view state.
        errorsDisposable?.dispose()
        errorsDisposable = streamErrors.subscribe {
            viewModel.setErrorViewState().invoke(it.error)
        }
    }

    override fun onPause() {
        super.onPause()
        // The list that clearWebView returns replaces the current one while the screen is paused.
        viewModel.stopSignalRObservation()
        adapter?.submitList(viewModel.clearWebView())
        // Only its own observer goes: the user model is the screen's, whose account hub joins go on.
        userViewModel.streamCurrentUser.removeObservers(this)
        errorsDisposable?.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun initRecyclerView() {
        // Each binder renders its own item type; the view model lambdas are wired in here, so taps
        // on rows reach the view model. The web view binder gets the window only through a weak
        // reference.
        adapter = this.getAdapterBinder(
            OpenBetsTitleBinder(
                viewModel.filterActionToggle(),
                viewModel.expandCollapseBets(),
                viewModel.spinnerSorting()
            ),
            OpenBetsDefinitionBinder(
                onEventClick,
                viewModel.onFieldToggle(),
                viewModel.onPinClick()
            ),
            BetSummaryBinder(),
            OpenBetsCashoutBinder(),
            EventOpenBetsAccumulatorBinder(
                viewModel.accumulatorExpandToggle(),
                viewModel.onPinClick(),
                OpenBetsAccumulatorViewModel()
            ),
            BetsPageIndicatorBinder(viewModel.onPagingClick()),
            LoadingBetBinder(),
            EmptyBetBinder(viewModel.onAllBetsButtonClick()),
            OpenBetsWebViewBinder(WeakReference(activity?.window), this),
            BetBottomInfoBinder(
                shareAction,
                viewModel.toggleBetNotifications()
            ),
            OpenBetsBetBuilderHeaderBinder(viewModel.betBuilderExpandToggle(), viewModel.onPinClick()),
            OpenBetsBetBuilderBinder(onEventClick, viewModel.onFieldToggle())
        )
        binding?.recyclerView?.adapter = adapter
    }

    /**
     * Elements of any type are accepted; rows with no matching binder are left to the adapter.
     */
    private fun onLoaded(data: List<*>) {
        adapter?.submitList(data as List<Any>)
    }

    private fun onError(e: Throwable) {
    }

    /**
     * Navigation waits for fetchDataForNavigation's callback and then for a resumed state, so it
     * never runs from a paused fragment. The branches are checked in order: a bet that is both
     * live and horse racing opens the live event screen.
     */
    private val onEventClick: (OpenBetClickableData) -> Unit = { data ->
        viewModel.fetchDataForNavigation(data) { pair ->
            lifecycleScope.launchWhenResumed {
                // For a competition, a missing pair.first becomes "" and a missing pair.second
                // becomes false. Any other type gives null, and no navigation happens.
                val action: NavDirections? = when {
                    // live event
                    data.isLive -> UserBetsFragmentContainerDirections.actionBetsPageToLiveEvent(
                        data.betContextId
                    )
                    // horse racing
                    data.isHorseRacing -> UserBetsFragmentContainerDirections.actionGlobalHorseEvent(
                        data.betContextId
                    )
                    // general event
                    data.openBetType == OpenBetType.EVENT -> UserBetsFragmentContainerDirections.actionBetsPageToPreLiveEvent(
                        data.betContextId
                    )
                    // competition
                    data.openBetType == OpenBetType.COMPETITION -> UserBetsFragmentContainerDirections.actionBetsPageToCompetition(
                        data.betContextId, pair.first ?: "", pair.second ?: false
                    )
                    else -> null
                }
                // Navigation errors are printed rather than thrown, so a bad destination does not
                // crash the screen.
                try {
                    activity?.let {
                        action?.let { directions -> it.navigateToAction(directions) }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private val partialModelObserver =
        Observer<PartialCashoutModel?> {
            // Null dismisses the sheet found under its tag, if one is shown; a model is handed to
            // updateInstance on the child fragment manager.
            if (it == null) {
                (childFragmentManager.findFragmentByTag("PartialCashOutSheet.TAG") as? PartialCashOutBottomSheet)?.safeDismiss()
            } else {
                PartialCashOutBottomSheet.updateInstance(childFragmentManager, it)
            }
        }

    /**
     * The Int? is passed as it is, with OPEN_BET, and the sheet is shown on the child fragment
     * manager under a fixed tag.
     */
    private val shareAction: (Int?) -> Unit = {
        ShareBetsBottomSheetFragment.newInstance(it, BetShare.OPEN_BET)
            .show(childFragmentManager, "ShareBetsBottomSheetFragment.TAG")
    }
}
