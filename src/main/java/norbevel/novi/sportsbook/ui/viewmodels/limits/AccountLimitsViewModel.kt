/*
 * Bundles one limit type's display settings with its data. The settings are resource ids for the
 * title, description, checkbox titles and hints. The data is the current, net deposit and enforced
 * limits, pending requests, and the server response with its messages.
 */
package norbevel.novi.sportsbook.ui.viewmodels.limits

import novi.norbevel.library.account.models.limits.LimitFrequency
import novi.norbevel.library.account.models.limits.LimitTypes
import novi.norbevel.library.account.models.limits.Limits
import novi.norbevel.library.account.models.limits.LimitsRequests
import novi.norbevel.library.account.models.limits.SingleLimit
import novi.norbevel.library.account.responses.UserAccountLimitsResponseModel

/**
 * limitTypes, isExpanded, response and messages are var, so they can change after construction;
 * every other field is fixed once built.
 */
data class AccountLimitsViewModel(
    var limitTypes: LimitTypes,
    val title: Int,
    val dailyLimitFrequency: LimitFrequency?,
    val weeklyLimitFrequency: LimitFrequency?,
    val monthlyLimitFrequency: LimitFrequency?,
    var isExpanded: Boolean?,
    val limitDescription: Int?,
    val dailyLimitCheckBoxTitle: Int?,
    val weeklyLimitCheckBoxTitle: Int?,
    val monthlyLimitCheckBoxTitle: Int?,
    val limits: Limits?,
    val netDepositLimits: Limits?,
    val enforcedLimits: Limits?,
    val request: List<LimitsRequests>?,
    val depositHint: Int?,
    val timeHint: Int?,
    val lossHint: Int?,
    var response: UserAccountLimitsResponseModel? = null,
    var messages: List<String>? = arrayListOf(),
    val dailyLimit: SingleLimit?,
    val weeklyLimit: SingleLimit?,
    val monthlyLimit: SingleLimit?
) {
    // Equality only considers the limit type, the limits and the server response.
    override fun equals(other: Any?): Boolean {
        if (other is AccountLimitsViewModel) {
            // Two instances that differ only in isExpanded, messages, hints or frequencies compare
            // equal, so toggling expansion leaves equality unchanged.
            return (this.limitTypes == other.limitTypes
                    && this.limits == other.limits
                    && this.response == other.response)
        }
        // Null or any object of another type is never equal.
        return false
    }
}
