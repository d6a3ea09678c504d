/*
 * Reports an expand or collapse toggle by posting the model's flow, paired with the new Boolean,
 * to expandCollapseEvent.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.models.account_menu.AccountManagementPartsModel

internal class ExpandCollapseHandler(
        private val pipelines: DetailsAccountPipelines,
        private val data: AccountManagementPartsModel
): Function1<Boolean, Unit> {
        /**
         * The flow is read on every call rather than captured at construction, so the pair carries
         * whatever data.flow holds at that moment.
         */
        override fun invoke(value: Boolean) {
            // Nothing is posted while no flow is set.
            pipelines.expandCollapseEvent.postValue(
                    (data.flow?: return) to value)
        }

}
