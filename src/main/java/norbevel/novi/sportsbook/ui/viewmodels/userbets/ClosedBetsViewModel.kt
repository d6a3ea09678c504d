/*
 * Loads the user's settled bet history page by page through SearchBetHistoryController and turns
 * each response into a Loaded view state. Requests run from chained functions: flags are set, the
 * title and cells in ClosedBetsDataFactory are updated, then the controller is queried. Responses
 * arrive on the controller's response subject, which init subscribes to before the first request;
 * onPause disposes that subscription. The last response is kept in the data factory, so expand,
 * collapse and accumulator toggles rebuild the list from it without a new request. isLoading,
 * isLastPage and currentIndex are the shared paging state.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import norbevel.novi.sportsbook.utils.extensions.pairConditionedCurriedChain
import norbevel.novi.sportsbook.utils.extensions.mySelf
import norbevel.novi.sportsbook.utils.extensions.myOpposite
import norbevel.novi.sportsbook.utils.extensions.ifElseCurriedChain
import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.sportsbook.utils.extensions.compose
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.ClosedBetsDataFactory
import norbevel.novi.sportsbook.models.enums.LeagueToggleState
import norbevel.novi.sportsbook.models.userbets.ClosedBetsTitleBinderModel
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetHeaderBinderModel
import norbevel.novi.sportsbook.ui.binders.userbets.LoadingBetBinderModel
import norbevel.novi.sportsbook.ui.views.OpenBetsFilterView
import norbevel.novi.sportsbook.utils.delegates.swiperefresh.SwipeToRefreshViewModelConformer
import norbevel.novi.sportsbook.utils.extensions.getDateRange
import norbevel.novi.sportsbook.utils.extensions.getEndDate
import norbevel.novi.sportsbook.utils.extensions.getStartDate
import io.reactivex.subjects.Subject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import novi.norbevel.library.sportsbook.controllers.userbets.SearchBetHistoryController
import novi.norbevel.library.sportsbook.internal.models.bets.BetHistoryResults
import novi.norbevel.library.sportsbook.internal.models.bets.BetHistorySearchQuery
import org.koin.core.KoinComponent
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

class ClosedBetsViewModel(
    app: VelbetecApplication,
    private val historyBetsController: SearchBetHistoryController,
    private val coroutineDispatcher: CoroutineDispatcher
) : BaseViewModel(app), KoinComponent,
    SwipeToRefreshViewModelConformer {

    /**
     * Starts false and is cleared after every response and on error, so the swipe indicator stops
     * either way.
     */
    override val isRefreshInProgressLiveData: MutableLiveData<Boolean> =
        MutableLiveData(false)

    /**
     * Resolved from Koin on first use; it holds the title model, the bet cells and the last
     * response that the toggles re-render.
     */
    internal val dataFactory: ClosedBetsDataFactory by lazy { getKoin().get<ClosedBetsDataFactory>() }

    /**
     * Starts true, so getNextHistoryBets requests nothing until the first response or an error
     * clears it.
     */
    var isLoading: AtomicBoolean = AtomicBoolean(true)
    /**
     * Written by parseResponse through setIsLastPage before setViewState reads it to build the
     * item list.
     */
    var isLastPage: AtomicBoolean = AtomicBoolean(false)
    /**
     * Page index sent to the controller: a fresh search sets it to 0, and each next-page call sets
     * it one higher.
     */
    private var currentIndex: Int = 0

    /**
     * A title with every bet collapsed, followed by a single loading row.
     */
    override val loadingData: List<Any>
        get() = listOf(dataFactory.getTitleModel().copy(areAllExpanded = false), LoadingBetBinderModel())

    /**
     * Runs the base error handling, then clears both the loading and the refresh flag, and passes
     * the throwable on unchanged.
     */
    override fun setErrorViewState(): (Throwable?) -> Throwable? =
        super.setErrorViewState()
            .curriedChain(setIsLoading<Throwable?>(false))
            .curriedChain { throwable -> setIsRefreshInProgress(false)(Unit); throwable }

    /**
     * Repeats the current spinner search with resetView false, so the list already shown is not
     * swapped for the loading state.
     */
    override fun fetchDataForRefresh(): (Unit) -> Unit = {
        getHistoryBets(false).invoke(dataFactory.getTitleModel().getSpinnerData())
    }

    /**
     * The observer is registered before getHistoryBets sends the request, so the response to that
     * first request is delivered to it.
     */
    fun init() {
        initControllerObservers<Pair<Pair<Date, Date>, Int>>()
            .curriedChain(getHistoryBets(true))
            .invoke(dataFactory.getTitleModel().getSpinnerData())
    }

    // The view only switches to its loading state when resetView is set
    fun getHistoryBets(resetView: Boolean): (Pair<Pair<Date, Date>, Int>) -> Unit =
        setIsLoading<Pair<Pair<Date, Date>, Int>>(true)
            .curriedChain(dataFactory.getUpdateTitleModel())
            .curriedChain(dataFactory.setTitle())
            .ifElseCurriedChain(resetView.mySelf() to setIsViewStateLoading())
            .curriedChain(dataFactory.resetClosedBetCells())
            .compose(setCurrentIndex(0))
            .curriedChain { Triple(it.first, it.second, dataFactory.getTitleModel().filterSelected) }
            .curriedChain(getHistoryBetsInternal())

    // Requests the next page only when no request is already in progress
    fun getNextHistoryBets(): (Unit) -> Unit {
        // isLoading and currentIndex are read when this list is built, not when the returned
        // function runs. A caller should therefore take a new function for each page, or it may
        // resend an old index or skip the check.
        return listOf(
            isLoading.get().myOpposite() to
                    setIsLoading<Unit>(true)
                        .curriedChain { dataFactory.getTitleModel().getSpinnerData() }
                        .compose(setCurrentIndex(currentIndex + 1))
                        .curriedChain { Triple(it.first, it.second, dataFactory.getTitleModel().filterSelected) }
                        .curriedChain(getHistoryBetsInternal())
        ).pairConditionedCurriedChain()
    }

    /**
     * Clears the cells and disposes every subscription. Responses stop reaching this view model
     * until init subscribes again.
     */
    fun onPause() {
        dataFactory.resetClosedBetCells<Any?>().curriedChain {
            disposables.values.forEach { it.dispose() }
            disposables.clear()
        }.invoke(null)
    }

    /**
     * Flips the accumulator with the header's id, then rebuilds the cells from the stored response
     * and issues no request. Nothing is rebuilt if no response has arrived yet.
     */
    fun accumulatorExpandToggle(): (ClosedBetHeaderBinderModel) -> Unit {
        return {
            dataFactory.getClosedBetCells().clear()
            dataFactory.accumulatorExpandStateToggle().invoke(it.id)
            if (dataFactory.getPreviousOpenModel() != null)
                dataFactory.getPreviousOpenModel()?.run {
                    dataFactory
                        .parseResponse(setIsLastPage())
                        .curriedChain(setViewState())
                        .curriedChain(setIsLoading<Unit>(false))
                        .curriedChain(setIsRefreshInProgress(false))
                        .invoke(this)
                }
        }
    }

    /**
     * The filter toggle starts a fresh search on the saved dates and spinner position, with the
     * page index reset to 0.
     */
    fun filterActionToggle(): (Pair<OpenBetsFilterView.BetsFilter, Boolean>) -> Unit {
        return { result ->
            val filter = if (!result.second || result.first == OpenBetsFilterView.BetsFilter.ALL)
                null
            else result.first

            // getHistoryBets reads filterSelected from the title model afterwards, so the toggle
            // must update the factory first.
            dataFactory.toggleCashedOutFilter()
                .curriedChain { Pair(dataFactory.getTitleModel().dates, dataFactory.getTitleModel().selectedSpinnerPosition) }
                .curriedChain(getHistoryBets(true))
                .invoke(filter)
        }
    }

    /**
     * Stores the new expand state, then rebuilds the cells from the stored response in the same
     * way as accumulatorExpandToggle.
     */
    fun expandCollapseBets(): (Pair<ClosedBetsTitleBinderModel, LeagueToggleState>) -> Unit {
        return {
            dataFactory.updateExpandCollapseState(it.second)
            dataFactory.getClosedBetCells().clear()
            dataFactory.getPreviousOpenModel()?.run {
                dataFactory
                    .parseResponse(setIsLastPage())
                    .curriedChain(setViewState())
                    .curriedChain(setIsLoading<Unit>(false))
                    .curriedChain(setIsRefreshInProgress(false))
                    .invoke(this)
            }
        }
    }

    /**
     * In the triple, first holds the date pair and spinner position, which getDateRange turns into
     * start and end dates. second is the page index, and third is the filter, converted by
     * filterChangeObject.
     */
    private fun getHistoryBetsInternal():
                (Triple<Pair<Pair<Date, Date>, Int>, Int, OpenBetsFilterView.BetsFilter?>) -> Unit {
        return { triple ->
            triple.run {
                historyBetsController.initRequest(
                    BetHistorySearchQuery(
                        first.getDateRange().getStartDate(),
                        first.getDateRange().getEndDate(),
                        second,
                        dataFactory.filterChangeObject().invoke(third)
                    )
                )
                // Results are not returned here; they come back on the response subject that
                // getControllerObserver handles.
                historyBetsController.fetchData()
            }
        }
    }

    /**
     * Returns its input unchanged, so the subscription can sit at the head of a chain.
     */
    private fun <T> initControllerObservers(): (T) -> T =
        {
            disposable(historyBetsController.response as Subject<BetHistoryResults>, getControllerObserver())
            it
        }

    /**
     * Each response is saved as the previous model first, which lets the toggles re-render it
     * later, and is then parsed on coroutineDispatcher.
     */
    private fun getControllerObserver(): (BetHistoryResults) -> Unit {
        return {
            viewModelScope.launch(coroutineDispatcher) {
                dataFactory.setPreviousOpenModelData(it)
                dataFactory
                    .parseResponse(setIsLastPage())
                    .curriedChain(setViewState())
                    .curriedChain(setIsLoading<Unit>(false))
                    .curriedChain(setIsRefreshInProgress(false))
                    .invoke(it)
            }
        }
    }

    /**
     * Ignores its input and builds the items into a new empty list, using isLastPage to shape the
     * end of the list.
     */
    internal fun setViewState(): (Any?) -> Unit =
        { setViewState(ViewState.Loaded(dataFactory.getViewItems(isLastPage.get())(mutableListOf()))) }

    /**
     * Fed the last-page result by parseResponse.
     */
    internal fun setIsLastPage(): (Boolean) -> Unit = { isLastPage.set(it) }

    /**
     * Passes its input through, so flag changes can sit anywhere in a chain.
     */
    internal fun <T> setIsLoading(isLoading: Boolean): (T) -> T = { this.isLoading.set(isLoading); it }

    /**
     * Ignores its input and returns the stored index.
     */
    private fun setCurrentIndex(index: Int): (Any) -> Int = {
        currentIndex = index
        index
    }

    /**
     * The data factory looks up the closed bet by id; the id may be null.
     */
    fun getBetToShare(betId: Int?) =
        dataFactory.getSelectedClosedBet().invoke(betId)
}
