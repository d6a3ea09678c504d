/*
 * Drives a bet request screen where the user picks a match, writes free text and sends both as a
 * support ticket. The view's pipeline LiveData are observed in startObserverWithLifeCycle, and
 * their values are copied into the shared betRequestModel that the screen reads; fetchData hands
 * that same model to the base class as the loaded state. Three TopBetsController instances load up
 * to three configured top bet groups, which are merged into localDataTopGames and shown while the
 * search keyword is shorter than three characters. Longer keywords query SearchController and show
 * its results instead. Sending builds a ZendeskModel, and the outcome comes back through
 * successRequest, which either moves to DONE or shows a retry dialog.
 */
package norbevel.novi.betrequestmodule.ui.activities.betrequest

import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope

import norbevel.novi.betrequestmodule.ui.models.BetRequestMatchModel
import norbevel.novi.betrequestmodule.ui.models.BetRequestViewFactoryModel
import norbevel.novi.betrequestmodule.ui.models.SuccessCallback
import norbevel.novi.betrequestmodule.ui.models.ZenDeskSupportForBetRequestViewModel
import norbevel.novi.betrequestmodule.ui.models.ZendeskModel
import norbevel.novi.compose_arch_module.BaseViewModel
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.shared_module.SharedSportBookRepository

import io.reactivex.functions.Consumer

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.extensions.getIndexOrNull
import novi.norbevel.library.extensions.secondOrNull
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.controllers.SearchController
import novi.norbevel.library.sportsbook.controllers.TopBetsController
import novi.norbevel.library.sportsbook.internal.models.PrelivePageSettings
import novi.norbevel.library.sportsbook.internal.models.events.HighlightsMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.SearchResult

/**
 * Registers itself as the Zendesk callback in init, so successRequest is invoked with the result
 * of each ticket opened through zendeskViewModel.
 */
class BetRequestViewModel(
    app: Application,
    pipelines: BetRequestPipelines,
    private val zendeskViewModel: ZenDeskSupportForBetRequestViewModel,
) : BaseViewModel<BetRequestPipelines, BetRequestViewFactoryModel>(
    app,
    pipelines
),
    SuccessCallback {

    /**
     * Latest search results, written by onSearchResult and reset by clearData when the keyword
     * becomes too short or observation stops.
     */
    private var localData: List<SearchResult>? = null
    /**
     * Top bet groups merged in the order first, second, third; this is the fallback list whenever
     * no search is active.
     */
    internal var localDataTopGames: List<HighlightsMarketViewModel>? = null

    /**
     * Lazy controllers are created on first use, so nothing is built until a search or fetchData
     * needs them.
     */
    private val searchController: SearchController by lazy {
        SearchController()
    }
    private val firstTopBetsController: TopBetsController by lazy {
        TopBetsController()
    }
    private val secondTopBetsController: TopBetsController by lazy {
        TopBetsController()
    }
    private val thirdTopBetsController: TopBetsController by lazy {
        TopBetsController()
    }

    internal val betRequestModel = BetRequestViewFactoryModel()
    private var preliveConfiguration: PrelivePageSettings? = null

    /**
     * Reads the prelive settings once here; initializeTopMatches reads them again so a later
     * configuration is picked up when data is fetched.
     */
    init {
        val config = SportBookStorage.shared.configuration
        this.preliveConfiguration = config?.content?.prelive
        zendeskViewModel.setCallback(this)
    }

    /**
     * DONE is the destination set after a successful ticket; the others are passed through from
     * the navigationValue pipeline.
     */
    enum class BetRequestDestinations(val destinationValue: String) {
        BETREQUEST("BET REQUEST"),
        SEARCHVIEW("SEARCH VIEW"),
        DONE("DONE")
    }

    /**
     * Removes exactly the eight pipelines that startObserverWithLifeCycle observes; calling start
     * twice without this would register a second observer on each.
     */
    fun removeObserverWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {
        pipelines.textFieldLiveDataBetRequestText.removeObservers(viewLifecycleOwner)
        pipelines.selectedMatch.removeObservers(viewLifecycleOwner)
        pipelines.searchedText.removeObservers(viewLifecycleOwner)
        pipelines.sendBetRequest.removeObservers(viewLifecycleOwner)
        pipelines.navigationValue.removeObservers(viewLifecycleOwner)
        pipelines.initSearchResults.removeObservers(viewLifecycleOwner)
        pipelines.alertDialogClickLeft.removeObservers(viewLifecycleOwner)
        pipelines.alertDialogClickRight.removeObservers(viewLifecycleOwner)
    }

    fun clearData() {
        localData = null
    }

    fun startObserverWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {
        // isChecked follows the selection, so it is true only while a match is selected.
        pipelines.selectedMatch.observe(viewLifecycleOwner) { betRequestItem ->
            betRequestModel.selectedMatchModel.value = betRequestItem
            betRequestModel.isChecked.value = betRequestModel.selectedMatchModel.value != null
        }

        pipelines.textFieldLiveDataBetRequestText.observe(viewLifecycleOwner) { text ->
            betRequestModel.freeTextForBetRequest.value = text
            // The request can only be sent once the free text is longer than 20 characters
            if ((text?.length ?: 0) > 20) {
                // For example, 20 characters keeps the button DISABLED and 21 makes it ENABLED; a
                // null text counts as length 0.
                setButtonState(BetRequestButtonState.ENABLED)
            } else {
                setButtonState(BetRequestButtonState.DISABLED)
            }
        }

        pipelines.searchedText.observe(viewLifecycleOwner) { keyword ->
            this.betRequestModel.searchedText.value = keyword
            // For "ab" this returns null, clears old results and falls back to top games; for
            // "abc" it starts a query and shows whatever results are already stored.
            var data = controllingSearchData(keyword.orEmpty())
            if (data == null) {
                clearData()
            }
            // A null result means no active search, so the merged top games are converted and
            // shown instead.
            this.betRequestModel.matchModels.value = data ?: convertHighLight(localDataTopGames)
        }

        pipelines.navigationValue.observe(viewLifecycleOwner) { navDestination ->
            betRequestModel.navDestination.value = navDestination
        }

        // Resets the list to the top games regardless of the current keyword.
        pipelines.initSearchResults.observe(viewLifecycleOwner) {
            this.betRequestModel.matchModels.value = convertHighLight(localDataTopGames)
        }

        // Dismissing the failure dialog with the left button only re-enables sending; the right
        // button retries the same request at once.
        pipelines.alertDialogClickLeft.observe(viewLifecycleOwner) {
            betRequestModel.showAlertDialog.value = false
            setButtonState(BetRequestButtonState.ENABLED)
        }

        pipelines.alertDialogClickRight.observe(viewLifecycleOwner) {
            betRequestModel.showAlertDialog.value = false
            initRequestToZendesk()
        }

        pipelines.sendBetRequest.observe(viewLifecycleOwner) {
            initRequestToZendesk()
        }
    }

    override fun fetchData() {
        viewModelScope.launch {
            // The top bet requests are set up and fetched before their responses are subscribed,
            // and the same mutable model is emitted, so later value updates reach the screen
            // without emitting again.
            val compFlow = flow<BetRequestViewFactoryModel> {
                initializeTopMatches()
                handleObservationsForTopMatches()
                emit(betRequestModel)
            }
            compFlow.collect { viewFactoryModel ->
                GlobalScope.async { handleViewModelState(ViewState.Loaded(viewFactoryModel)) }
            }
        }
    }

    /**
     * Drops stored search results and destroys the three top bet controllers after the base class
     * stops its own observation.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        clearData()
        removeObservations()
    }

    // Returns null when the keyword is too short to search, so the top matches are shown instead
    private fun controllingSearchData(keyWord: String): List<BetRequestMatchModel?>? {
        // Both checks reject the keyword; an empty keyword also fails the length check.
        if (keyWord.isEmpty() || !isLengthValid(keyWord)) {
            return null
        }
        sendQuery(keyWord)
        handleObservations()
        // Results arrive asynchronously, so this returns the previous query's results; when none
        // exist yet, a single null entry is returned rather than null, so the caller does not fall
        // back to top games.
        return transformationToSelectedModels(localData) ?: listOf(null)
    }

    /**
     * Flattens every item of every bet view of every market into one list; null markets, bet views
     * and items are skipped. The sport key of the enclosing bet view sets both the icon and the
     * sport, and caption is "competitor1 - competitor2".
     */
    private fun convertHighLight(array: List<HighlightsMarketViewModel>?): List<BetRequestMatchModel> {
        val matchModels = mutableListOf<BetRequestMatchModel>()
        array?.map { marketView ->
            marketView?.betViews?.map { betView ->
                betView?.items?.map {
                    if (it != null) {
                        matchModels.add(
                            BetRequestMatchModel(
                                betContextId = it.eventBetContextId,
                                caption = "${it.additionalCaptions_2?.twoCompetitors?.competitor1} - ${it.additionalCaptions_2?.twoCompetitors?.competitor2}",
                                dateTime = "${it.startDate} ${it.startTime}",
                                path = "${it.regionCaption} - ${it.competitionCaption}",
                                urlForImage = SharedSportBookRepository.getFilterIcon(betView?.betViewKey),
                                sport = betView?.betViewKey
                            )
                        )
                    }
                }
            }
        }
        return matchModels
    }

    /**
     * Returns null only for a null input; a missing betContextId becomes 0 and a missing caption
     * an empty string.
     */
    private fun transformationToSelectedModels(array: List<SearchResult>?): List<BetRequestMatchModel>? {
        return array?.map {
            BetRequestMatchModel(
                betContextId = it?.betContextId ?: 0,
                caption = it?.caption.orEmpty(),
                dateTime = it?.dateTime.toString(),
                path = it?.path,
                urlForImage = SharedSportBookRepository.getFilterIcon(it?.sportSysname),
                sport = it?.sportSysname
            )
        }
    }

    /**
     * Group ids are taken from positions 0, 1 and 2 of topBetsGroupIds, and 0 is used when a
     * position is absent; for example [5, 8] gives the third controller 0.
     */
    internal fun initializeTopMatches() {
        val config = SportBookStorage.shared.configuration
        this.preliveConfiguration = config?.content?.prelive
        firstTopBetsController.initRequest(
            preliveConfiguration?.topBetsGroupIds?.firstOrNull() ?: 0
        )
        secondTopBetsController.initRequest(
            preliveConfiguration?.topBetsGroupIds?.secondOrNull() ?: 0
        )
        thirdTopBetsController.initRequest(
            preliveConfiguration?.topBetsGroupIds?.getIndexOrNull(2) ?: 0
        )
        firstTopBetsController.fetchData()
        secondTopBetsController.fetchData()
        thirdTopBetsController.fetchData()
    }

    /**
     * Destroying here is paired with the controllers created lazily by initializeTopMatches.
     */
    private fun removeObservations() {
        firstTopBetsController.destroy()
        thirdTopBetsController.destroy()
        secondTopBetsController.destroy()
    }

    /**
     * The length check is repeated so the method stays correct if called without
     * controllingSearchData's guard; a short query only clears results.
     */
    private fun sendQuery(query: String) {
        if (query.isNotEmpty()) {
            if (!isLengthValid(query)) {
                clearData()
                return
            }
            searchController.initRequest(query)
            searchController.fetchData()
        }
    }

    /**
     * Three characters is the minimum for a search, and the same rule decides whether search
     * results or top games are displayed.
     */
    private fun isLengthValid(text: String) = text.length >= 3

    /**
     * Resets every field of the shared model after a successful send, so the next request starts
     * empty with a disabled button.
     */
    private fun clearViewFactoryModelData() {
        betRequestModel.selectedMatchModel.value = null
        betRequestModel.freeTextForBetRequest.value = null
        betRequestModel.searchedText.value = null
        betRequestModel.matchModels.value = listOf()
        betRequestModel.isChecked.value = false
        betRequestModel.showAlertDialog.value = false
        setButtonState(BetRequestButtonState.DISABLED)
        betRequestModel.sendRequestSuccess.value = false
        betRequestModel.showAlertDialog.value = false
    }

    private fun handleObservations() {
        // Subscriptions are keyed by the response subject so a new one replaces the previous one
        val hash = searchController.response.hashCode().toString()
        // Without disposing, every keystroke past three characters would add another subscriber
        // that calls onSearchResult.
        disposables[hash]?.dispose()
        disposables[hash] = searchController.response.subscribe(
            Consumer { result -> onSearchResult(result.toList()) }
        )
    }

    internal fun handleObservationsForTopMatches() {
        // Starts empty, so until all groups answer the fallback list is empty rather than stale.
        this.localDataTopGames = mutableListOf<HighlightsMarketViewModel>()
        var firstListOfGames = listOf<HighlightsMarketViewModel>()
        var secondListOfGames = listOf<HighlightsMarketViewModel>()
        var thirdListOfGames = listOf<HighlightsMarketViewModel>()

        // The second argument is whether the configured group id is non-zero, since an absent id
        // was requested as 0 in initializeTopMatches.
        dispatchGroupDisposable(
            firstTopBetsController.response,
            (this.preliveConfiguration?.topBetsGroupIds?.firstOrNull() ?: 0) != 0
        ) {
            firstListOfGames = it.toList()
        }
        dispatchGroupDisposable(
            secondTopBetsController.response,
            (this.preliveConfiguration?.topBetsGroupIds?.secondOrNull() ?: 0) != 0
        ) {
            secondListOfGames = it.toList()
        }
        dispatchGroupDisposable(
            thirdTopBetsController.response,
            (this.preliveConfiguration?.topBetsGroupIds?.getIndexOrNull(2) ?: 0) != 0
        ) {
            thirdListOfGames = it.toList()
        }

        // Combines the three top bet groups once all responses have arrived
        dispatchGroup?.notify {
            localDataTopGames = firstListOfGames + secondListOfGames + thirdListOfGames
            // Top games replace the list only when no search is active, so a late top bets
            // response does not overwrite search results.
            if (!isLengthValid(betRequestModel.searchedText.value.orEmpty())) {
                betRequestModel.matchModels.value = convertHighLight(localDataTopGames)
            }
        }
    }

    /**
     * Results are always stored in localData even when not displayed, so a later keyword change
     * can read them through controllingSearchData.
     */
    private fun onSearchResult(data: List<SearchResult>?) {
        localData = data
        // The matches found are shown as they arrive, unless the keyword was cleared meanwhile.
        if (isLengthValid(betRequestModel.searchedText.value.orEmpty())) {
            betRequestModel.matchModels.value = transformationToSelectedModels(data).orEmpty()
        }
        dispatchGroup = null
    }

    /**
     * Success resets the model, so the selected match and text are gone; failure keeps them so the
     * dialog's retry can resend the same data.
     */
    override fun successRequest(isSuccess: Boolean) {
        betRequestModel.sendRequestSuccess.value = isSuccess
        if (isSuccess) {
            betRequestModel.navDestination.value = BetRequestDestinations.DONE
            clearViewFactoryModelData()
        } else {
            betRequestModel.showAlertDialog.value = true
        }
    }

    /**
     * Support is initialised with the user's name and email, with empty strings when absent,
     * before the ticket is opened.
     */
    private fun openZendeskTicket(zendeskModel: ZendeskModel) {
        zendeskViewModel.initSupport(
            zendeskModel.username.orEmpty(),
            zendeskModel.email.orEmpty()
        )
        zendeskViewModel.openTicket(zendeskModel = zendeskModel)
    }

    /**
     * The button stays LOADING until successRequest or the dialog's left button changes it; match
     * fields are null when no match is selected.
     */
    private fun initRequestToZendesk() {
        setButtonState(BetRequestButtonState.LOADING)
        val dataToZenDesk = ZendeskModel(
            usercd = NoviAccountStorage.shared.userSession?.profileId,
            username = NoviAccountStorage.shared.userSession?.userName,
            email = NoviAccountStorage.shared.userSession?.userEmail,
            freeText = betRequestModel.freeTextForBetRequest.value,
            sportType = betRequestModel.selectedMatchModel.value?.sport,
            caption = betRequestModel.selectedMatchModel.value?.caption,
            matchId = (betRequestModel.selectedMatchModel.value?.betContextId),
            path = betRequestModel.selectedMatchModel.value?.path
        )
        openZendeskTicket(dataToZenDesk)
    }

    /**
     * All button state changes go through here, so the model's buttonState is the single source
     * the screen reads.
     */
    private fun setButtonState(buttonState: BetRequestButtonState) {
        this.betRequestModel.buttonState.value = buttonState
    }
}
