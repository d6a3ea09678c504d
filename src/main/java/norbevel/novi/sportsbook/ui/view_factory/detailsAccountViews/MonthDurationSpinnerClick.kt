/*
 * Click callback for the month-duration spinner that posts each selected string to spinnerClicked,
 * tagged AccountClosure and DurationOptionsMonth.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel

internal class MonthDurationSpinnerClick(
        private val pipelines: DetailsAccountPipelines
): Function1<String, Unit> {
        override fun invoke(it: String) {
            // Only DurationOptionsMonth distinguishes this event from the day and year handlers,
            // which post the same outer flow.
            pipelines.spinnerClicked.postValue(Triple(
                    DetailsAccountViewModel.FlowTriggered.AccountClosure,
                    DetailsAccountViewModel.InnerFlowTriggered.DurationOptionsMonth,
                    it))
        }

}
