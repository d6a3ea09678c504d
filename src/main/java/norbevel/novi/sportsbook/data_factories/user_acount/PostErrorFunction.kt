package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel

/**
 * In case of any error we need to show this for user
 * @property flowTriggered flow whose models get the error
 * @property factory holds the cached models that are updated
 */

internal class PostErrorFunction(
    private val flowTriggered: DetailsAccountViewModel.FlowTriggered,
    private val factory: DetailsAccountDataFactory,
) : Function1<Int?, Unit> {
    /**
     * Only the model of the failing flow changes; others are kept as they are. errorMessage is
     * stored as errorText and may be null.
     */
    override fun invoke(errorMessage: Int?) {
        when (flowTriggered) {
            DetailsAccountViewModel.FlowTriggered.AccountClosure,
            DetailsAccountViewModel.FlowTriggered.SelfExclusion,
            DetailsAccountViewModel.FlowTriggered.TimeOut
            -> {
                // Account flows take the error text. With a null cached model the result stays
                // null; a null model list becomes empty.
                factory.accountManagementModel =
                    factory.accountManagementModel?.copy(accountModels = factory.accountManagementModel?.accountModels?.map {
                        if (it.flow == flowTriggered)
                            it.copy(errorText = errorMessage)
                        else it
                    }.orEmpty())
            }
            DetailsAccountViewModel.FlowTriggered.DepositLimits,
            DetailsAccountViewModel.FlowTriggered.TimeLimits,
            DetailsAccountViewModel.FlowTriggered.LossLimits -> {
                // Limit flows are marked unsuccessful. A null cached limits model stays null, and
                // a null inner list becomes empty.
                factory.limitsAccountModel = factory.limitsAccountModel?.copy(
                    limitsAccountModel = factory.limitsAccountModel?.limitsAccountModel?.map {
                        if (it.flow == flowTriggered)
                            it.copy(callResponseSuccess = false, errorText = errorMessage)
                        else it
                    }.orEmpty()
                )
            }
            else -> {}
        }
    }
}
