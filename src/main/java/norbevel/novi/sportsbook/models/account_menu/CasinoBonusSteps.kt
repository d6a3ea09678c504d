/*
 * Mutable holder that callers fill field by field after construction; the lists start empty and
 * the counts at zero, while pointsText is a fixed string resource.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.R

/**
 * The steps of a casino bonus: the amount and the points of each step, how many steps are
 * reached, and how many there are.
 */
class CasinoBonusSteps {
    var amountSteps: List<String> = emptyList()
    var pointSteps: List<String> = emptyList()
    var numberOfBalls: Int = 0
    var listSize: Int = 0
    val pointsText: Int = R.string.casino_history_points_text
}
