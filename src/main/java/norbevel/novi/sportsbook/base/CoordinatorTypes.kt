/*
 * Two constants, USER then BETSLIP, so their ordinals are 0 and 1.
 */
package norbevel.novi.sportsbook.base

/**
 * Shared models a BaseActivity starts for its screen: the user (account and funds) and the bet
 * slip.
 */
enum class CoordinatorTypes {
    USER,
    BETSLIP
}
