/*
 * Turns a limits response into posted view data: the response is paired with the flow held in
 * limitPair and run through the factory's reset function.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import novi.norbevel.library.account.responses.UserAccountLimitsResponseModel

internal class LimitCancellationResponseHandler(
    private val viewModel: DetailsAccountViewModel,
    private val limitPair: Pair<Int, DetailsAccountViewModel.FlowTriggered>
) : ((UserAccountLimitsResponseModel) -> Unit) {
    override operator fun invoke(response: UserAccountLimitsResponseModel) {
        // Only the second element of limitPair, the flow, goes into the pair.
        val dataModel = Pair(limitPair.second, response)
        val dataModelReduced = viewModel.dataFactory.getResetCashedLimits()(dataModel)
        viewModel.postData(viewModel.dataFactory.fetchViewModels()(dataModelReduced))
    }
}
