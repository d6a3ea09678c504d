/*
 * Displays the user's closed bets in a paged, swipe-to-refresh list. The view model emits
 * ViewState values, and render pushes them into an adapter built from one binder per row kind. A
 * scroll listener requests further pages, gated by the view model's last-page and loading flags.
 * Each resume restarts the view model and subscribes to a global error stream. Each pause clears
 * the list and drops that subscription, and destroying the view detaches the listener and releases
 * the binding.
 */
package norbevel.novi.sportsbook.fragments.userbets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.FragmentUserBetsClosedBinding
import norbevel.novi.sportsbook.fragments.ShareBetsBottomSheetFragment
import norbevel.novi.sportsbook.models.userbets.BetShare
import norbevel.novi.sportsbook.ui.binders.userbets.LoadingBetBinder
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.ClosedBetBuilderItemBinder
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.ClosedBetsDefinitionAccumulatorBinder
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.ClosedBetsDefinitionSingleBinder
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.ClosedBetsFooterInfoBinder
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.ClosedBetsHeaderBinder
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.ClosedBetsTitleBinder
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.ClosedEmptyBetBinder
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.BetSummaryBinder
import norbevel.novi.sportsbook.ui.viewmodels.userbets.ClosedBetsViewModel
import norbevel.novi.sportsbook.utils.delegates.swiperefresh.SwipeToRefreshFragmentConformer
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.layoutmanagers.RecyclerLinearLayoutManager
import norbevel.novi.sportsbook.utils.listeners.PaginationScrollListener

import io.reactivex.disposables.Disposable

import org.koin.android.viewmodel.ext.android.sharedViewModel

import novi.norbevel.library.streamErrors

class ClosedBetsFragment: BaseFragment<ClosedBetsViewModel>(), SwipeToRefreshFragmentConformer {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of the same
     * activity get the same instance and its state outlives this fragment.
     */
    override val viewModel: ClosedBetsViewModel by sharedViewModel()

    private var adapter: AdapterBinder? = null

    private var binding: FragmentUserBetsClosedBinding? = null

    private var paginationScrollListener: PaginationScrollListener? = null

    private var errorsDisposable: Disposable? = null

    override fun getLayoutRes(): Int = R.layout.fragment_user_bets_closed

    override val swipeToRefreshView: SwipeRefreshLayout?
        get() = binding?.userBetsClosedSwipeRefreshLayout

    override fun initLayout(view: View) {
        initRecyclerView()
        initSwipeRefreshLayout(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentUserBetsClosedBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeIsRefreshInProgress(viewModel, viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()

        // Restarts the view model's loading on every resume, which pairs with onPause clearing the
        // adapter.
        viewModel.init()

        // Disposing any earlier subscription first keeps at most one error handler live, even if
        // resume runs twice without a pause.
        errorsDisposable?.dispose()
        errorsDisposable = streamErrors.subscribe { notification ->
            viewModel.setErrorViewState()(notification.error)
        }
    }

    override fun onPause() {
        super.onPause()

        viewModel.onPause()
        // Submitting null empties the list, so no stale rows are shown while paused.
        adapter?.submitList(null)
        errorsDisposable?.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        paginationScrollListener?.let { binding?.recyclerView?.removeOnScrollListener(it) }
        paginationScrollListener = null
        // The binding holds views of the destroyed hierarchy, so it is cleared here while the
        // fragment itself may live on.
        binding = null
    }

    /**
     * Loaded and Loading both carry a list in result, so either state replaces the adapter
     * contents.
     */
    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loaded -> adapter?.submitList(viewState.result as List<*>)
            is ViewState.Loading -> adapter?.submitList(viewState.result as List<*>)
            is ViewState.Error -> onError(viewState.error)
            is ViewState.Message -> {}
        }
    }

    private fun onError(error: Throwable) {
    }

    /**
     * The binders set the row kinds the adapter can show. The title binder gets the history-bets,
     * filter-toggle and expand-collapse actions, and the footer binder gets shareAction.
     */
    private fun initRecyclerView(){
        adapter = this.getAdapterBinder(
            ClosedBetsTitleBinder(
                viewModel.getHistoryBets(true),
                viewModel.filterActionToggle(),
                viewModel.expandCollapseBets()
            ),
            ClosedBetsHeaderBinder(
                viewModel.accumulatorExpandToggle()
            ),
            ClosedBetsDefinitionSingleBinder(),
            ClosedBetsDefinitionAccumulatorBinder(),
            ClosedBetBuilderItemBinder(),
            BetSummaryBinder(),
            LoadingBetBinder(),
            ClosedEmptyBetBinder(),
            ClosedBetsFooterInfoBinder(shareAction)
        )

        binding?.recyclerView?.adapter = adapter

        (binding?.recyclerView?.layoutManager as RecyclerLinearLayoutManager?)?.let { layoutManager ->
            paginationScrollListener = object : PaginationScrollListener(layoutManager) {
                override fun isLastPage(): Boolean = viewModel.isLastPage.get()
                override fun isLoading(): Boolean = viewModel.isLoading.get()
                // getNextHistoryBets returns a function, which is invoked with Unit to request the
                // next page.
                override fun loadMoreItems() {
                    viewModel.getNextHistoryBets().invoke(Unit)
                }
            }
        }
        paginationScrollListener?.let { binding?.recyclerView?.addOnScrollListener(it) }
    }

    /**
     * Given a bet id, opens the share sheet for that bet as a closed bet, hosted in this
     * fragment's child fragment manager.
     */
    private val shareAction: (Int) -> Unit = { betId ->
        ShareBetsBottomSheetFragment.newInstance(betId, BetShare.CLOSED_BET)
            .show(childFragmentManager, "ShareBetsBottomSheetFragment.TAG")
    }

}
