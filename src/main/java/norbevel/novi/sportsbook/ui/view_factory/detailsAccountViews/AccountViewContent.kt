/*
 * Renders the account details body as a callable composable: the collapsible account sections, an
 * 8 dp spacer, then the bottom buttons. The same model and pipelines object go to both sections,
 * so the child views report user actions through one shared set of pipelines.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.models.account_menu.AccountManagementPartsModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel

internal class AccountViewContent(
        private val data: AccountManagementPartsModel,
        private val pipelines: DetailsAccountPipelines
) {
        @Composable
        operator fun invoke() {
            AccountViewsCollapse(data, pipelines)
            Spacer(modifier = Modifier.fillMaxWidth().size(8.dp))
            // A model with no flow still gets buttons here, built for TimeOut;
            // ExpandCollapseHandler, by contrast, posts nothing when the flow is null.
            BottomButtons(flowTriggered = data.flow?: DetailsAccountViewModel.FlowTriggered.TimeOut, pipelines = pipelines)
        }

}
