/*
 * Enumerates the four internal types an inbox item can have.
 */
package norbevel.novi.sportsbook.ui.viewmodels

enum class InboxInternalType {
    KYC,
    DEPOSITLIMITS,
    PRELIVE,
    UNKNOWN
}
