/*
 * Spinner callback whose outer and inner flows are fixed at construction instead of hard-coded.
 * Each selected string is posted to spinnerClicked together with that pair.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel

internal class TitleSpinnerClick(
        private val pipelines: DetailsAccountPipelines,
        private val externalFlow: DetailsAccountViewModel.FlowTriggered,
        private val internalFlow: DetailsAccountViewModel.InnerFlowTriggered,
): Function1<String, Unit> {
        override fun invoke(it: String) {
            pipelines.spinnerClicked.postValue(Triple(externalFlow,internalFlow, it))
        }

}
