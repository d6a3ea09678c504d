/*
 * Builds the list shown for a single competition. fetchDataCompetitionModel subscribes to the
 * controller's response, stores it with the caption and special flag, and starts a request when an
 * id is given. postData turns the stored response into a title row, converted competition rows and
 * a footer, and publishes that as the loaded view state. collapsedItems is shared by postData and
 * expandCollapseLeague, so a toggle re-renders from the stored response without fetching again.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.OddRepresentationFactory
import norbevel.novi.sportsbook.models.EventFooterViewModel
import norbevel.novi.sportsbook.models.LoadingModel
import norbevel.novi.sportsbook.models.local.prelive.CompetitionSingleTitleModel
import norbevel.novi.sportsbook.utils.delegates.CompetitionsConformerImpl
import norbevel.novi.sportsbook.utils.extensions.addOrRemove
import novi.norbevel.library.sportsbook.controllers.coupon.CompetitionMarketViewController
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionMarketViewModel

class CompetitionSingleViewModel(application: VelbetecApplication) : BaseViewModel(application) {

    /**
     * Ids of collapsed leagues, passed to the conversion on every postData so the collapse state
     * carries over to later responses.
     */
    private var collapsedItems: MutableSet<Int> = mutableSetOf()

    private val oddRepresentationFactory: OddRepresentationFactory = OddRepresentationFactory()
    private val competitionMarketViewControllerController by lazy {
        CompetitionMarketViewController()
    }
    private val competitionsConformer by lazy {
        CompetitionsConformerImpl()
    }

    /**
     * Latest response with its caption and special flag; it is null until the first response
     * arrives.
     */
    private var response: Triple<CompetitionMarketViewModel?, String?, Boolean?>? = null

    init {
        // Stays in the loading state until postData publishes a loaded list.
        viewState = ViewState.Loading(arrayListOf(LoadingModel(iconRes = R.drawable.ic_logo_toolbar_n_dark, colorRes = R.color.colorWhite)))
    }

    fun fetchDataCompetitionModel(competitionId: Int?, captionTitle: String?, isSpecial: Boolean?){
        // Each response is paired with the caption and flag of the call that subscribed.
        disposable(competitionMarketViewControllerController.response) {
            it.calcCompositeId()
            response = Triple(it, captionTitle, isSpecial)
            postData()
        }
        competitionMarketViewControllerController.run {
            // A null id sends no request, so the view stays loading unless a response arrives.
            if(competitionId != null) {
                initRequest(competitionId)
                fetchData()
            }
        }
    }

    override fun postData() {
        // A null response or competition leaves the current view state unchanged; a null special
        // flag counts as false for the conversion.
        this.response?.also { responseContent ->
            responseContent.first?.let { competition ->
                val competitionsData = competitionsConformer.competitionsConvert(competition, collapsedItems, this.response?.third ?: false, oddRepresentationFactory)
                // Title first, then the converted competitions, then the footer
                arrayListOf<Any>(CompetitionSingleTitleModel(this.response?.second, this.response?.third)).also { list ->
                    list.addAll(competitionsData)
                    list.add(EventFooterViewModel())
                    viewState = ViewState.Loaded(list)
                }
            }
        }
    }

    // Toggles the collapsed state of a league and redraws the list
    val expandCollapseLeague = { id: Int? ->
        // A row without an id has nothing to toggle.
        id?.let { collapsedItems.addOrRemove(it) }
        postData()
        Unit
    }


}
