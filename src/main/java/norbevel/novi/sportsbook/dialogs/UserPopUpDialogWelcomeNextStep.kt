/*
 * Next steps the welcome dialog can hand to its caller.
 */
package norbevel.novi.sportsbook.dialogs

enum class UserPopUpDialogWelcomeNextStep {
    Chat, Kyc, SendEmail, Close, Deposit
}
