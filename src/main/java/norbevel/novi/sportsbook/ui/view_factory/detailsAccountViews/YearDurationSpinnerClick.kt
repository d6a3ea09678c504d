/*
 * Click callback for the year-duration spinner that posts each selected string to spinnerClicked,
 * tagged AccountClosure and DurationOptionsYear.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel

internal class YearDurationSpinnerClick(
        private val pipelines: DetailsAccountPipelines
): Function1<String, Unit> {
        override fun invoke(it: String) {
            // The outer flow is always AccountClosure here, whatever flow the screen model
            // currently holds.
            pipelines.spinnerClicked.postValue(Triple(
                    DetailsAccountViewModel.FlowTriggered.AccountClosure,
                    DetailsAccountViewModel.InnerFlowTriggered.DurationOptionsYear,
                    it))
        }

}
