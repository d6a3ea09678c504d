/*
 * Holds a bet's id, its open-bet flag and whether its items are shown.
 */
package norbevel.novi.sportsbook.models

data class UserBetItemToggle(
        val isOpenBet: Boolean,
        val showItems: Boolean,
        val id: Int)
