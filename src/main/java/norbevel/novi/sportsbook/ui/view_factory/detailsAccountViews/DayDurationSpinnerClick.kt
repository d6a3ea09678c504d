/*
 * Click callback for the day-duration spinner that posts each selected string to spinnerClicked,
 * tagged AccountClosure and DurationOptionsDay.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel

internal class DayDurationSpinnerClick(
        private val pipelines: DetailsAccountPipelines
): Function1<String, Unit> {
        override fun invoke(it: String) {
            // The inner flow value is the only thing that tells a day pick apart from a month or
            // year pick with the same text.
            pipelines.spinnerClicked.postValue(Triple(
                    DetailsAccountViewModel.FlowTriggered.AccountClosure,
                    DetailsAccountViewModel.InnerFlowTriggered.DurationOptionsDay,
                    it))
        }

}
