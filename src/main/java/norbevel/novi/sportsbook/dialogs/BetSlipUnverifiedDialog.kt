/*
 * Builds and shows a two-button dialog through DialogBuilder, with the verify action routing to
 * the verification screen.
 */
package norbevel.novi.sportsbook.dialogs

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.utils.DialogBuilder

/**
 * Tells a user whose account is not verified that bets can be placed only after verification, and
 * offers the verification screen.
 */
object BetSlipUnverifiedDialog {

    fun show(activity: FragmentActivity) {
        DialogBuilder(activity)
            .addTitle(activity.getString(R.string.kyc_title))
            .addMessage(activity.getString(R.string.betslip_unverified_message))
            .addPositiveAction(activity.getString(R.string.kyc_alerter_verify_now)) {
                // The dialog is dismissed before goToKyc runs, so it is already closed when
                // navigation starts.
                it.dismiss()
                ActivityRouter.goToKyc(activity)
            }
            .addDefaultNegativeAction()
            .create()
            .show()
    }
}
