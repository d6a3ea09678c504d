/*
 * A page that lists pre-live coupon events in a recycler, fed by a view model held by the hosting
 * activity. On resume it starts observing the view model's page data and asks for the data of the
 * index in its arguments; each list it gets replaces the adapter's contents. On pause it stops
 * observing. A flag set by the base class resume callbacks decides whether the loading state is
 * shown again, and item clicks open the live or pre-live event screen through ActivityRouter.
 */
package norbevel.novi.sportsbook.fragments.coupon_selections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.PreLiveCouponEventsFragmentViewPagerFragmentBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.local.prelive.PreLiveMatchModelItem
import norbevel.novi.sportsbook.models.local.prelive.SpecialMatchModelItem
import norbevel.novi.sportsbook.ui.adapters.binders.LoadingBinder
import norbevel.novi.sportsbook.ui.adapters.binders.PreliveEventOddsBinder
import norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders.PreliveEventFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveBetViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveEventViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveLeagueViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveMatchDateViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveMatchViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.SpecialBetViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.SpecialMatchViewBinder
import norbevel.novi.sportsbook.ui.viewmodels.PreLiveCouponEventsViewModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import org.koin.android.viewmodel.ext.android.getSharedViewModel

class PreLiveCouponEventsViewPagerFragment :
    BaseFragment<PreLiveCouponEventsViewModel>() {

    // The view model is shared with the hosting activity
    private val viewModelDelegate = lazy {
        // The activity is cast to ViewModelStoreOwner, so the view model comes from the activity's
        // store and every fragment in that activity gets the same instance.
        getSharedViewModel<PreLiveCouponEventsViewModel>(from = { activity as ViewModelStoreOwner })
    }
    override val viewModel: PreLiveCouponEventsViewModel
        get() = viewModelDelegate.value

    private var binding: PreLiveCouponEventsFragmentViewPagerFragmentBinding? = null
    private var adapterBinder: AdapterBinder? = null
    /**
     * Set to true by onResumeFromPause and false by onResumeFromStart, then read in onResume.
     */
    private var isOnResumeFromPause: Boolean = false

    override fun getLayoutRes(): Int {
        return R.layout.pre_live_coupon_events_fragment_view_pager_fragment
    }

    override fun initLayout(view: View) {

        // The adapter is built once per fragment instance and kept when the view is recreated, so
        // the same binders and click lambdas are reused.
        if (adapterBinder == null) {

            adapterBinder = this.getAdapterBinder(
                LoadingBinder(),
                PreLiveMatchDateViewBinder(),
                PreLiveMatchViewBinder(onCouponClick),
                SpecialMatchViewBinder(onCouponClick),
                PreLiveLeagueViewBinder(viewModel.expandCollapseLeague),
                PreLiveBetViewBinder(),
                SpecialBetViewBinder(),
                PreliveEventOddsBinder(),
                PreliveEventFooterBinder(),
                PreLiveEventViewBinder(goToPreLiveEvent)
            )
        }

        // The adapter is attached only when the recycler has none yet; while binding is still null
        // the safe calls do nothing.
        if (binding?.recycler?.adapter == null) {
            binding?.recycler?.adapter = adapterBinder
        }
    }

    /**
     * Left empty because list data reaches the adapter through the observer set up in
     * startObserver.
     */
    override fun render(viewState: ViewState) {}

    override fun onResumeFromPause() {
        super.onResumeFromPause()
        isOnResumeFromPause = true
    }

    override fun onResumeFromStart() {
        super.onResumeFromStart()
        isOnResumeFromPause = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PreLiveCouponEventsFragmentViewPagerFragmentBinding.inflate(
            layoutInflater,
            container,
            false
        )
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        startObserver()
        // With no arguments the index is null; with arguments lacking the key it defaults to 0.
        // Either way it goes unchanged to fetchDataForThisSubItem.
        val index: Int? = arguments?.getInt("MARKET_VIEW_IDS", 0)

        // Show the loading state only when not coming back from a pause
        if (isOnResumeFromPause.not()) {
            viewModel.viewPagerLoadingState()
        }
        // The observer is registered before this fetch, so data the fetch emits reaches the
        // adapter.
        viewModel.fetchDataForThisSubItem(index)
    }


    override fun onPause() {
        super.onPause()
        stopObserver()
    }

    private fun startObserver() {
        // Bound to viewLifecycleOwner, and each emitted list is passed whole to submitList.
        viewModel.observeViewPagerFragmentData(
            viewLifecycleOwner,
            Observer { data ->
                adapterBinder?.submitList(data)


            })
    }

    private fun stopObserver() {
        // Called from onPause; onResume then calls startObserver again, so observation runs only
        // while the page is resumed.
        viewModel.stopObservation(viewLifecycleOwner)
    }

    // Opens the live or the pre-live event screen depending on the item's live flag
    private val onCouponClick: (modelItem: Any) -> Unit = {


        val pair = when (it) {
            is PreLiveMatchModelItem -> {
                // Both item types yield the event id and live flag; any other item type gives null
                // and the click does nothing.
                Pair(it.eventBetContextId, it.isLive)
            }
            is SpecialMatchModelItem -> {
                Pair(it.eventBetContextId, it.isLive)
            }

            else -> {
                null
            }
        }
        pair?.let {
            val index = it.first
            // The flag is compared with true, so a null flag routes to the pre-live screen. For
            // example, (42, true) opens the live screen for 42, and (42, null) opens the pre-live
            // screen.
            if (it.second == true) {
                activity?.let {
                    // A null event id means no screen is opened.
                    if (index != null) {
                        ActivityRouter.gotoLiveEventScreen(
                            it,
                            index
                        )
                    }
                }
            } else {
                activity?.let {
                    if (index != null) {
                        ActivityRouter.gotoPreliveEventScreen(
                            it,
                            index
                        )
                    }
                }
            }
        }
    }

    /**
     * Given to PreLiveEventViewBinder. It does nothing when the fragment has no activity.
     */
    private val goToPreLiveEvent: (Int) -> Unit = {
        activity?.let { currentActivity ->
            ActivityRouter.gotoPreliveEventScreen(currentActivity, it)
        }
    }


}
