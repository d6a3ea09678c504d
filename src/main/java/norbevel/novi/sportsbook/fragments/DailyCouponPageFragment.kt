/*
 * Shows the daily coupon match list in a RecyclerView, together with sport filter tabs, hour and
 * ordering filters and an odds picker. The fragment renders ViewState from a view model shared
 * with the host: the Loading and Loaded states both submit their result to the AdapterBinder, and
 * Loaded also pushes viewModel.oddRange into the filter view. Each filter callback sets
 * scrollToTop and then forwards the choice to the view model. onResume starts filter observation,
 * fetching and analytics, while onPause clears the tooltip and removes the SignalR observable.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.DailyCouponDataOrdering
import norbevel.novi.sportsbook.databinding.FragmentDailyCouponPageBinding
import norbevel.novi.sportsbook.dialogs.PickerDialog
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.models.local.prelive.FilterModel
import norbevel.novi.sportsbook.models.local.prelive.PreLiveMatchModelItem
import norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders.PreliveEventFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.CouponLeagueViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.LoadingGameBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveMatchViewBinder
import norbevel.novi.sportsbook.ui.binders.dailyCoupon.DailyCouponHourFilterItem
import norbevel.novi.sportsbook.ui.viewmodels.DailyCouponPageViewModel
import norbevel.novi.sportsbook.ui.views.VelbetecUpcomingFiltersView
import norbevel.novi.sportsbook.utils.extensions.detach
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel

class DailyCouponPageFragment : BaseFragment<DailyCouponPageViewModel>(), VelbetecUpcomingFiltersView.UpcomingFilterActions {
    private var binding: FragmentDailyCouponPageBinding? = null
    /**
     * Set by every filter action and reset only inside the Loaded commit callback, so the jump to
     * the top happens after the new list is laid out rather than against the old one.
     */
    private var scrollToTop = false
    private val analytics: NoviAnalytics by inject()
    override val viewModel: DailyCouponPageViewModel by sharedViewModel()
    override fun getLayoutRes() = R.layout.fragment_daily_coupon_page

    /**
     * Routes by isLive: true opens the live screen, while false or null opens the prelive screen.
     * Items without an eventBetContextId, or taps while no activity is attached, do nothing.
     */
    private val onCouponClick: (PreLiveMatchModelItem) -> Unit = { matchModelItem ->
        matchModelItem.eventBetContextId?.let {
            if (matchModelItem.isLive == true) {
                activity?.let { activity ->
                    ActivityRouter.gotoLiveEventScreen(activity, it)
                }
            } else {
                activity?.let { activity ->
                    ActivityRouter.gotoPreliveEventScreen(activity, it)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): DailyCouponPageFragment {
            return DailyCouponPageFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDailyCouponPageBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Filter tabs are rebound whenever the view model emits filters, and this registration
        // plus fetchData repeat on every resume.
        viewModel.observeFilters(this, Observer { filters ->
            binding?.filterTabs?.bindData(filters)
        })
        viewModel.fetchData()
        analytics.fireEvent(EVENTS.ACCESS_COUPON)
    }

    override fun onPause() {
        super.onPause()
        // clearTooltip returns a function, which is invoked here with Unit.
        viewModel.clearTooltip().invoke(Unit)
        viewModel.removeSignalRObservable()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is cleared before the binding is dropped so the filters view no longer
        // refers to this fragment.
        binding?.dailyCouponFilters?.setTimeSelectionListener(null)
        binding?.recyclerView?.detach()
        binding = null
    }

    override fun initLayout(view: View) {
        initRecyclerViewAdapter()
        initAndObserveSportsFilters()
        initCouponFilters()
    }

    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading -> {
                // A result that is not a List becomes null through the safe cast, which empties
                // the list.
                val adapter = binding?.recyclerView?.adapter as? AdapterBinder
                adapter?.submitList(viewState.result as? List<Any>)
            }
            is ViewState.Loaded -> {
                binding?.dailyCouponFilters?.setFilterValues(viewModel.oddRange)

                val adapter = binding?.recyclerView?.adapter as? AdapterBinder
                // The callback runs once the differ has committed the list, so scrolling uses the
                // new positions.
                adapter?.submitList(viewState.result as? List<Any>) {
                    if (scrollToTop) {
                        binding?.recyclerView?.scrollToPosition(0)
                        scrollToTop = false
                    }
                }
            }
            is ViewState.Error -> {
            }
            else -> {}
        }
    }


    override fun onUpcomingTimeFilter(selectedHour: DailyCouponHourFilterItem) {
        scrollToTop = true
        analytics.fireEvent(EVENTS.COUPON_FILTER_DATE)
        viewModel.filterByTime(selectedHour)
    }

    override fun onTimedViewFilter(type: DailyCouponDataOrdering) {
        scrollToTop = true
        viewModel.setOrdering(type)
        // Every ordering change reorders the list, but only TIME fires this analytics event.
        if (type == DailyCouponDataOrdering.TIME) {
            analytics.fireEvent(EVENTS.DAILY_COUPON_FILTERING)
        }
    }

    private fun tabSelected(data: FilterModel) {
        scrollToTop = true
        viewModel.selectFilter(data)
    }

    fun didTapped() {
        // A null position, for example when there is no LinearLayoutManager, also differs from 0.
        // So the list is cleared and reposted in every case except a list already at its top; at
        // position 5 it reposts, at 0 nothing happens.
        val firstVisiblePos = (binding?.recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
        if (firstVisiblePos != 0) {
            val adapter = binding?.recyclerView?.adapter as? AdapterBinder
            adapter?.submitList(null)
            viewModel.postData()
        }
    }

    private fun initRecyclerViewAdapter() {
        // A recycler that already has an adapter keeps it, so the binders are created once.
        if (binding?.recyclerView?.adapter == null) {
            binding?.recyclerView?.adapter = getAdapterBinder(
                    LoadingGameBinder(),
                    CouponLeagueViewBinder(viewModel.handleMarketArrowClick()),
                    PreLiveMatchViewBinder(onItemViewClick = onCouponClick),
                    PreliveEventFooterBinder())
        }
    }

    private fun initAndObserveSportsFilters() {
        // The second action only smooth-scrolls to the top and leaves the selected filter
        // unchanged.
        binding?.filterTabs?.setActions({ tabSelected(it) }, {
            binding?.recyclerView?.smoothScrollToPosition(0)
        })
    }

    private fun initCouponFilters() {
        binding?.dailyCouponFilters?.let {
            it.setTimeSelectionListener(this)
            // Restores the view model's stored hour or falls back to the first entry; first()
            // throws if timeFiltersList is empty.
            it.setSelectedHour(viewModel.getTimeStamp() ?: it.timeFiltersList.first())
            // The odds button opens a PickerDialog in the child fragment manager with no tag.
            it.binding.oddsFilterButton.setOnClickListener {
                val fragment = PickerDialog()
                fragment.show(childFragmentManager, null)
            }
        }
    }

}
