package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel
import novi.norbevel.library.account.models.limits.LimitTypes

/**
 * need it filter type is to convert limits flow to the standard limit type, other flows give null
 */

internal object ConvertToNeedItFilterTypeFunction :
    Function1<DetailsAccountViewModel.FlowTriggered?, LimitTypes?> {
    /**
     * Only the three limit flows map to a limit type. Any other flow, or a null flow, gives null
     * so callers can skip limit filtering.
     */
    override fun invoke(data: DetailsAccountViewModel.FlowTriggered?): LimitTypes? {
        return when (data) {
            DetailsAccountViewModel.FlowTriggered.DepositLimits -> LimitTypes.DepositLimits
            DetailsAccountViewModel.FlowTriggered.LossLimits -> LimitTypes.LossLimits
            DetailsAccountViewModel.FlowTriggered.TimeLimits -> LimitTypes.TimeLimits
            else -> null
        }
    }
}
