/*
 * Enumerates the three display states a bet slip can take.
 */
package norbevel.novi.sportsbook.models

enum class BetslipType {
    VISIBLE, INVISIBLE, GONE
}
