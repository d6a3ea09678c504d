/*
 * Maps the numeric status a virtual sports page sends to a case; 0 is the only value defined.
 */
package norbevel.novi.sportsbook.utils

/**
 * The "status" a virtual sports page sends with a bet slip action.
 */
enum class VirtualsBetsStatus(val caseValue: Int) {
    removeFromBetslip(0)
}
