/*
 * Turns a limits response into posted view data: the response is paired with the triggering flow
 * and run through the factory's reset function.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import novi.norbevel.library.account.responses.UserAccountLimitsResponseModel

internal class AccountLimitsResponseHandler(
    private val viewModel: DetailsAccountViewModel,
    private val flowClicked: DetailsAccountViewModel.FlowTriggered
) : ((UserAccountLimitsResponseModel) -> Unit) {
    override operator fun invoke(response: UserAccountLimitsResponseModel) {
        val dataModel = Pair(flowClicked, response)
        // The reset function's output, not the raw pair, is what fetchViewModels maps before
        // posting.
        val dataModelReduced = viewModel.dataFactory.getResetCashedLimits()(dataModel)
        viewModel.postData(viewModel.dataFactory.fetchViewModels()(dataModelReduced))
    }
}
