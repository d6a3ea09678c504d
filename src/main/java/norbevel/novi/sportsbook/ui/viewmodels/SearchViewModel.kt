/*
 * Drives the search screen through a single viewState. fetchData fills it with top bets, and
 * sendQuery replaces it with search results. startTyping wraps whatever rows are shown in a
 * Loading state. Both controllers are created lazily on first use and destroyed in
 * stopObservation.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.LifecycleOwner
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.SearchDataFactory
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.SearchSelection
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.controllers.SearchController
import novi.norbevel.library.sportsbook.controllers.TopBetsController

/**
 * Search screen: shows the top games of the first prelive top-bets group until a query is sent,
 * then the games found. Each result is posted as ViewState.Loaded; server errors come through
 * observeErrors as ViewState.Error.
 */
class SearchViewModel(
    application: VelbetecApplication,
    private val dataFactory: SearchDataFactory
) : BaseViewModel(application) {

    private val searchController by lazy { SearchController() }
    private val topBetsController by lazy { TopBetsController() }

    override fun fetchData() {
        observeErrors()
        disposable(topBetsController.response) { viewState = ViewState.Loaded(dataFactory.convertHighLight(it.toList())) }
        // With no configuration, or an empty topBetsGroupIds, the request is made for group id 0.
        topBetsController.initRequest(
            SportBookStorage.shared.configuration?.content?.prelive?.topBetsGroupIds?.firstOrNull() ?: 0
        )
        topBetsController.fetchData()
    }

    fun sendQuery(query: String) {
        // Search results and top games write the same viewState, so the screen shows whichever
        // controller answered last.
        disposable(searchController.response) { viewState = ViewState.Loaded(dataFactory.convert(it.toList())) }
        searchController.initRequest(query)
        searchController.fetchData()
    }

    /** While the user types, the screen keeps showing the rows it has. */
    fun startTyping() {
        // For example, Loaded(rows) becomes Loading(rows), a second call keeps Loading(rows), and
        // an Error or initial state becomes Loading(null).
        viewState = ViewState.Loading(when (val state = viewState) {
            is ViewState.Loaded -> state.result
            is ViewState.Loading -> state.result
            else -> null
        })
    }

    fun searchResultClick(selection: SearchSelection) {
        // The selection goes to the shared router stream, not to this screen's state, so
        // ActivityRouter's subscribers act on it.
        ActivityRouter.searchStream.onNext(selection)
    }

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        searchController.destroy()
        topBetsController.destroy()
    }
}
