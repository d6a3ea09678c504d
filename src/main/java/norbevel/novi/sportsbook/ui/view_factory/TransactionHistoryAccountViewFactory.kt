package norbevel.novi.sportsbook.ui.view_factory

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.compose_pipelines.TransactionHistoryAccountPipelines
import norbevel.novi.sportsbook.models.account_menu.SummaryModel
import norbevel.novi.sportsbook.models.account_menu.TransactionHistoryAccountViewFactoryModel

/**
 * Shows the loaded layout with a default summary, so a preview never passes through loading or
 * error.
 */
@Preview(showBackground = true)
@Composable
fun DefaultPreviewPromotions() {
    // Uses fresh default pipelines, so nothing here reaches outside the preview.
    val viewFactory =
        TransactionHistoryAccountViewFactory(TransactionHistoryAccountPipelines())
    viewFactory.handleState(
        ViewState.Loaded(TransactionHistoryAccountViewFactoryModel(summary = SummaryModel()))
    )
}
