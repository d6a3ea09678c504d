/*
 * Holds the state of one account limit form as an immutable snapshot. The caller passes the
 * checkbox, spinner and text field inputs along with the limit flow pair. The derived properties
 * then decide whether the extra text field is active, whether its value fails validation, and
 * which string resources and hint to show. The eager values are fixed at construction, so
 * re-evaluating them needs a new instance, for example via copy; the lazy ones are computed on
 * first read.
 */
package norbevel.novi.sportsbook.models.account_menu

import android.text.TextUtils
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel.FlowTriggered
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel.InnerFlowTriggered
import norbevel.novi.sportsbook.utils.extensions.isGreaterOrEqualThan
import norbevel.novi.sportsbook.utils.extensions.isSmallerOrEqualThan
import novi.norbevel.library.account.NoviAccountStorage

/**
 * Only constructor properties take part in equals, hashCode and copy; the values derived in the
 * body do not.
 */
data class AccountLimitModel(
    val isCheckBoxesEnabled: Boolean? = false,
    val isOtherSelectedAtSpinner: Boolean? = false,
    val extraTextFieldValue: String? = null,
    val enforcedLimitValueCaption: String? = null,
    val textFieldUserInput: String? = "",
    val checkBoxTitle: Int? = null,
    val expandedSpinnerList: MutableList<String> = mutableListOf(),
    val spinnerValue: String? = null,

    val userInputMin: Int? = null,
    val userInputMan: Int? = null,

    val innerFlow: InnerFlowTriggered? = null,
    val outFlow: FlowTriggered? = null,
    val limitsNotificationChangeViewModel: LimitsNotificationChangeViewModel? = null,
) {

    val checkBoxColor = R.color.casinoHistoryBonusCyan

    val textColor = R.color.colorPrimaryGreyDark700opacity

    /**
     * Null flags count as false, so the field is enabled only when both flags are explicitly true.
     */
    val isExtraTextFieldEnabled = isCheckBoxesEnabled == true && isOtherSelectedAtSpinner == true

    // An empty value counts as invalid once the extra text field is in use
    val showError =
        isExtraTextFieldEnabled
                && extraTextFieldValue != null
                && (extraTextFieldValue.isEmpty()
                || !TextUtils.isDigitsOnly(extraTextFieldValue)
                || extraTextFieldValue.toIntOrNull() == null
                || !extraTextFieldValue.toInt().isGreaterOrEqualThan(userInputMin)
                || !extraTextFieldValue.toInt().isSmallerOrEqualThan(userInputMan))

    val enforcedText: Int by lazy { accountLimitEnforcedText() }

    /**
     * The note shown next to a limit the operator enforces; it takes the enforced value as its
     * argument.
     */
    private fun accountLimitEnforcedText(): Int = R.string.account_limit_enforced
    /**
     * Picks the region message by limit type, then by period. For example, LossLimits with Weekly
     * yields loss_weekly_limit_region, and any other or null combination falls back to
     * R.string.empty.
     */
    val validationErrorMessage: Int by lazy {
        when (outFlow) {
            FlowTriggered.DepositLimits -> {
                when (innerFlow) {
                    InnerFlowTriggered.Daily -> R.string.deposit_daily_limit_region
                    InnerFlowTriggered.Weekly -> R.string.deposit_weekly_limit_region
                    InnerFlowTriggered.Monthly -> R.string.deposit_monthly_limit_region
                    else -> R.string.empty
                }
            }
            FlowTriggered.TimeLimits -> {
                when (innerFlow) {
                    InnerFlowTriggered.Daily -> R.string.time_daily_limit_region
                    InnerFlowTriggered.Weekly -> R.string.time_weekly_limit_region
                    InnerFlowTriggered.Monthly -> R.string.time_monthly_limit_region
                    else -> R.string.empty
                }
            }
            FlowTriggered.LossLimits -> {
                when (innerFlow) {
                    InnerFlowTriggered.Daily -> R.string.loss_daily_limit_region
                    InnerFlowTriggered.Weekly -> R.string.loss_weekly_limit_region
                    InnerFlowTriggered.Monthly -> R.string.loss_monthly_limit_region
                    else -> R.string.empty
                }
            }
            else -> R.string.empty
        }
    }
    /**
     * Reads the currency symbol from the shared session on first access and keeps it afterwards.
     * It is null when there is no session or for time limits.
     */
    val extraTextFieldHint: String? by lazy {
        if (outFlow != FlowTriggered.TimeLimits) NoviAccountStorage.shared.userSession?.currencySymbol
        else null
    }
    /**
     * Counterpart of the currency hint: only time limits get this resource, so at most one of the
     * two hints is non-null.
     */
    val extraTextFieldHintRes: Int? by lazy {
        if (outFlow == FlowTriggered.TimeLimits) R.string.daily_coupon_filter_time
        else null
    }
}
