package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.models.account_menu.LimitsAccountModel
import novi.norbevel.library.account.responses.UserAccountLimitsResponseModel

/**
 * Add success or fail message to limits, depending on what answer from server we get
 *
 * @property data server response for the limits request
 * @property factory used to build the error messages
 */

internal class AddSuccessFailMessageFunction(
    private val data: UserAccountLimitsResponseModel?,
    private val factory: DetailsAccountDataFactory
) : Function1<LimitsAccountModel?, LimitsAccountModel?> {
    /**
     * A null limits model stays null, so no message is set. On a null response success is null and
     * the error path runs with null errors; only success exactly true shows the server messages.
     */
    override fun invoke(limits: LimitsAccountModel?): LimitsAccountModel? {
        return limits?.let {
            it.copy(
                callResponseMessage = if (data?.success == true) data.messages
                else with(factory) { data?.errors.getLimitsErrorMessage() },
                callResponseSuccess = data?.success,
            )
        }
    }
}
