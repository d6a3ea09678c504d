/*
 * Declares the contract that picks how a shared bet slip is applied to the user's current slip.
 */
package norbevel.novi.sportsbook.ui.viewmodels.activities

interface ShareBetSlipStateComputationConformer {
    fun handleShareBetId(
        hasAlreadyBetslip: Boolean,
        sharedBBBetContextId: Int?,
        betslipAtBBBetContextId: Int?,
        totalItemsCount: Int
    ): ShareBetSlipUserState
}
