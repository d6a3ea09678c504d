/*
 * Turns an expand or collapse toggle into an event on the pipelines, pairing the model's flow with
 * the new expanded state.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.models.account_menu.LimitsAccountModel

class LimitsExpandCollapseHandler(
    private val pipelines: DetailsAccountPipelines,
    private val data: LimitsAccountModel
) : (Boolean) -> Unit {


    /**
     * The return sits inside the argument, so invoke exits before postValue is even evaluated.
     */
    override fun invoke(isExpanded: Boolean) {
        // Nothing is posted when the model has no flow
        pipelines.expandCollapseEvent.postValue(
            data.flow?.let { Pair(it, isExpanded) } ?: return
        )
    }
}
