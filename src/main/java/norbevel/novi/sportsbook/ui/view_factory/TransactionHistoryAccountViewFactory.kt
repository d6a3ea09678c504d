/*
 * Renders the transaction history account screen from a view state: a loading indicator while
 * loading, a blank red full-screen surface on error, and, once loaded, a collapsing layout whose
 * header stacks a date picker, a duration-exceeded message and a summary card above a list. Data
 * flows one way, from handleState to layoutView to ScrollableAppBar and SummaryView, which read
 * the model's value fields as they compose. User actions flow back only through the inherited
 * pipelines, because every callback built in layoutView posts a value into one of them. A preview
 * function drives the same path with a Loaded state holding a default SummaryModel.
 */
package norbevel.novi.sportsbook.ui.view_factory

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.compose_pipelines.TransactionHistoryAccountPipelines
import norbevel.novi.sportsbook.models.account_menu.SummaryModel
import norbevel.novi.sportsbook.models.account_menu.TransactionHistoryAccountViewFactoryModel
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.CalendarIntention
import norbevel.novi.sportsbook.ui.composables.LoadingComposable
import norbevel.novi.sportsbook.ui.view_factory.casinoHistory.casinoHistoryScreens.DurationExceededMessage
import norbevel.novi.sportsbook.ui.view_factory.casinoHistory.casinoHistoryScreens.ListView
import norbevel.novi.sportsbook.ui.view_factory.casinoHistory.casinoHistoryScreens.datePickerLayout

@Preview(showBackground = true)
@Composable
fun DefaultPreviewPromotions() {
    // The preview builds its own fresh pipelines, so values posted from it reach nothing that is
    // observed.
    val viewFactory =
        TransactionHistoryAccountViewFactory(TransactionHistoryAccountPipelines())
    viewFactory.handleState(
        ViewState.Loaded(TransactionHistoryAccountViewFactoryModel(summaryModel = SummaryModel()))
    )
}

class TransactionHistoryAccountViewFactory (
    pipelines: TransactionHistoryAccountPipelines
) : BaseViewFactory<TransactionHistoryAccountPipelines, TransactionHistoryAccountViewFactoryModel>(pipelines) {

    @Composable
    override fun handleState(viewstate: ViewState<TransactionHistoryAccountViewFactoryModel>) {
        // The else branch draws nothing, so any other ViewState case renders as an empty area.
        when (viewstate) {
            is ViewState.Loading -> {
                LoadingComposable()
            }
            is ViewState.Loaded -> {
                layoutView(viewstate.result)
            }

            is ViewState.Error -> {
                // Error has no message or retry; the surface content lambda is empty.
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = Color.Red,
                    content = {  }
                )
            }
            else -> {}
        }

    }

    @Composable
    private fun layoutView(model: TransactionHistoryAccountViewFactoryModel) {
        // The callback takes Unit and posts it as is, so each call is a bare request for the next
        // page, with no page number or offset.
        val pipelineFetchMoreData : (Unit) -> Unit = { pipelines.fetchPagination.postValue(it) }
        val pipelineClickForDate: (CalendarIntention) -> Unit = { pipelines.clickForDate.postValue(it) }
        val pipelineCalendarContext: (Context) -> Unit = { pipelines.calendarContext.postValue(it) }
        // Converts the float into a flag: for example 0.5f posts true, while 0f or any negative
        // value posts false.
        val pipelineCollapsingToolbarIsCollapsed: (Float) -> (Unit) = { pipelines.sowCollapsingView.postValue(it > 0f) }

        // The header and list are handed over as lambdas, so CollapsingViewWithLazyColumn composes
        // them itself, while model.hide.value is read once per composition of layoutView.
        CollapsingViewWithLazyColumn(
            model.hide.value,
            { ScrollableAppBar(model, pipelineClickForDate, pipelineCalendarContext) },
            { ListView(model.accountListModel, pipelineFetchMoreData) },
            pipelineCollapsingToolbarIsCollapsed
        )
    }


    @Composable
    fun ScrollableAppBar(
        data: TransactionHistoryAccountViewFactoryModel,
        pipelineClickForDate: (CalendarIntention) -> (Unit),
        pipelineCalendarContext: (Context) -> Unit,
    ) {
        // Children stack top to bottom in call order: date picker, then the exceeded message, then
        // the summary card.
        Column(modifier = Modifier.background(colorResource(R.color.white))) {
            datePickerLayout(data.datePickerModel, pipelineClickForDate, pipelineCalendarContext)
            // Receives the current value of durationSearchExceeded, not its holder, so it is read
            // again each time ScrollableAppBar recomposes.
            DurationExceededMessage(
                data.datePickerModel.durationSearchExceeded.value
            )
            SummaryView(data.summaryModel)
        }
    }

    @Composable
    private fun SummaryView(model: SummaryModel) {
        val modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
        // Padding covers start, end and bottom but not top, so the card sits directly under the
        // duration message; zero elevation keeps it flat.
        Card(
            modifier.padding(start = 8.dp,
                end = 8.dp,
                bottom = 8.dp),
            backgroundColor = colorResource(id = R.color.datePickerBackground),
            elevation = 0.dp
        ) {
            // IntrinsicSize.Min makes the row only as tall as its text needs, and Arrangement.End
            // pushes the sum to the right edge.
            Row(
                modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // model.sum.value is shown exactly as stored; no number or currency formatting
                // happens here.
                Text(
                    text = model.sum.value,
                    modifier = Modifier
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    style = TextStyle(
                        color = colorResource(R.color.colorPrimaryGreyDark),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily(Font(R.font.open_sans_bold)),
                        textAlign = TextAlign.End
                    )
                )
            }
        }
    }
}
