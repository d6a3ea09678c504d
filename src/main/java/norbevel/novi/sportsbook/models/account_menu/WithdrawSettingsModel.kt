/*
 * Holds the withdrawal-settings state for the account menu and derives its display resources:
 * colors, icon, title, checkbox label and cool-off text. The lazy properties are computed once per
 * instance from constructor values, so a changed state needs a new instance, for example via
 * copy().
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel

data class WithdrawSettingsModel(
    val isAbleToCancelWithdraws: Boolean = false,
    val remainingCooloff: Double? = null,
    val flow: DetailsAccountViewModel.FlowTriggered? = null,
    val checkBoxesValue:Boolean = false,
    val isExpand:Boolean = false,
    val serverResponse:Boolean? = null,
    val serverResponseMessage:String? = null,
) {
    /**
     * A null cool-off counts as zero, so there is no time remaining.
     */
    val hasTimeRemaining = (remainingCooloff ?: 0.0) > 0.0

    val valueTextColor = R.color.colorPrimaryGreyDark

    val valueTextColorExpandView = R.color.colorPrimaryGreyDark700opacity

    val icon = R.drawable.ic_account_settings

    val title = R.string.account_withdraw_title

    /**
     * Both a null and a false server response give red.
     */
    val textColor by lazy { if(serverResponse == true) R.color.green_bright else R.color.red }

    // Remaining cool-off in seconds, split into days, hours and minutes
    val timeRemainingText by lazy {
        if (hasTimeRemaining && remainingCooloff != null) {
            // toLong drops fractional seconds; for example, 90061.0 gives ("1","1","1").
            val time = remainingCooloff.toLong()

            val days = time / 86400

            val hours = time % 86400 / 3600

            val minutes = time % 3600 / 60

            Triple(days.toString(),hours.toString(),minutes.toString())

        } else {
            null
        }
    }

    val titleCollapsingView by lazy {
        if (hasTimeRemaining){
            // A running cool-off takes precedence over whether cancellation is allowed.
            R.string.account_settings_withdrawal_msg
        } else {
            if (isAbleToCancelWithdraws){
                R.string.account_settings_cancellation_description
            } else {
                R.string.account_settings_cancellation_description_disabled
            }
        }
    }

    val hardCodeServerMessage = R.string.procces_success

    val checkBoxTitle by lazy {
        if (isAbleToCancelWithdraws) {
            R.string.deactivate
        } else {
            R.string.limit_activate
        }
    }
}
