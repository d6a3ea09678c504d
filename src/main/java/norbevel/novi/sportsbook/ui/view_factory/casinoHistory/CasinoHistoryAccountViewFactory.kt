/*
 * Renders the casino-history account screen from a ViewState: a loading indicator, a plain red
 * error surface, or the loaded layout. The loaded layout places a collapsing header (date picker
 * and duration-exceeded message) and a scrolling body (bonus card and transaction list) inside
 * CollapsingViewWithLazyColumn. User actions leave this code only by posting values to fields of
 * the shared pipelines object: date clicks, the calendar context, pagination requests and the
 * collapse state.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoHistory

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.CasinoHistoryAccountPipelines
import norbevel.novi.sportsbook.managers.CalendarIntention
import norbevel.novi.sportsbook.models.account_menu.CasinoHistoryAccountViewFactoryModel
import norbevel.novi.sportsbook.ui.composables.LoadingComposable
import norbevel.novi.sportsbook.ui.view_factory.CollapsingViewWithLazyColumn
import norbevel.novi.sportsbook.ui.view_factory.casinoHistory.casinoHistoryScreens.BonusCard
import norbevel.novi.sportsbook.ui.view_factory.casinoHistory.casinoHistoryScreens.DurationExceededMessage
import norbevel.novi.sportsbook.ui.view_factory.casinoHistory.casinoHistoryScreens.ListView
import norbevel.novi.sportsbook.ui.view_factory.casinoHistory.casinoHistoryScreens.datePickerLayout

class CasinoHistoryAccountViewFactory(pipelines: CasinoHistoryAccountPipelines): BaseViewFactory<CasinoHistoryAccountPipelines, CasinoHistoryAccountViewFactoryModel>(pipelines) {

    @Composable
    override fun handleState(viewstate: ViewState<CasinoHistoryAccountViewFactoryModel>) {
        // The Error branch shows no message from the state; it only fills the screen with red.
        when(viewstate) {
            is ViewState.Loading -> LoadingComposable()
            is ViewState.Error -> Surface(modifier = Modifier.fillMaxSize(), color= Color.Red) {  }
            is ViewState.Loaded -> layoutView(viewstate.result)
        }
    }

    @Composable
    private fun layoutView(model: CasinoHistoryAccountViewFactoryModel) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.white)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            // Pipeline callbacks are remembered per factory instance
            val pipelineClickForDate = remember(this@CasinoHistoryAccountViewFactory) {  { it: CalendarIntention -> pipelines.clickForDate.postValue(it)}}
            // The Context comes from the date picker, which gets this lambda as its second
            // callback.
            val pipelineCalendarContext = remember(this@CasinoHistoryAccountViewFactory) {  { it: Context -> pipelines.calendarContext.postValue(it)}}
            // The Unit argument is ignored, so each call posts one pagination request; ListView
            // gets this as its fetch callback.
            val pipelineFetchMoreData = remember(this@CasinoHistoryAccountViewFactory) {  { it: Unit -> pipelines.fetchPagination.postValue(Unit)}}
            // The collapse value becomes a boolean: 0.3f posts true, while 0f or any negative
            // value posts false.
            val pipelineCollapsingToolbarIsCollapsed = remember(this@CasinoHistoryAccountViewFactory) {  { it: Float -> pipelines.sowCollapsingView.postValue(it > 0f)}}

            // model.hide.value is read again each time layoutView recomposes, and that read
            // decides whether the header shows.
            CollapsingViewWithLazyColumn(
                visibilityCondition = model.hide.value,
                collapsingView = { scrollableAppBar(model, pipelineClickForDate, pipelineCalendarContext) },
                lazyColumnView = { bodyView(model, pipelineFetchMoreData) },
                pipelineIsCollapsing = pipelineCollapsingToolbarIsCollapsed
            )
        }
    }

    @Composable
    private fun scrollableAppBar(model: CasinoHistoryAccountViewFactoryModel,
                                 onClickForDate: (CalendarIntention) -> Unit,
                                 onCalendarContext: (Context) -> Unit) {
        Column(modifier = Modifier
            .background(colorResource(R.color.white)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            datePickerLayout(model.datePickerModel, onClickForDate, onCalendarContext)
            // The flag comes from the same date picker model, so the message sits right under the
            // picker in the collapsing header.
            DurationExceededMessage(model.datePickerModel.durationSearchExceeded.value)
        }

    }

    @Composable
    private fun bodyView(model: CasinoHistoryAccountViewFactoryModel, fetchMoreData: (Unit) -> Unit) {
        // BonusCard gets the whole pipelines object rather than a single callback, unlike the
        // other children here.
        BonusCard(model, pipelines)
        // The list shows model.accountListModel and is given the casino "no transaction" string
        // resource as its third argument.
        ListView(model.accountListModel, fetchMoreData, R.string.casinoTransactionNoFound)
    }
}
