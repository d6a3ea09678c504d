/*
 * Loads the league totals on each getTotals call and turns the response into a screen state.
 * getTotals sets up error observation and the response handler before it fetches, so both are in
 * place before the request goes out. stopObservation destroys the controller together with the
 * base observers.
 */
package norbevel.novi.sportsbook.ui.viewmodels.novileague

import androidx.lifecycle.LifecycleOwner
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.NoviLeagueTotalsDataFactory
import novi.norbevel.library.sportsbook.controllers.novileague.NovileagueTotalsController

/**
 * Totals page of the novi league: each response is posted as ViewState.Loaded of the data
 * factory's Triple (rows, player, totals info); server errors come through observeErrors as
 * ViewState.Error.
 */
class NovileagueTotalsViewModel(
    application: VelbetecApplication,
    private val dataFactory: NoviLeagueTotalsDataFactory
) : BaseViewModel(application) {

    private val totalsController by lazy { NovileagueTotalsController() }

    fun getTotals() {
        observeErrors()
        disposable(totalsController.response) { viewState = ViewState.Loaded(dataFactory.manageTotals(it)) }
        totalsController.fetchData()
    }

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        totalsController.destroy()
    }
}
