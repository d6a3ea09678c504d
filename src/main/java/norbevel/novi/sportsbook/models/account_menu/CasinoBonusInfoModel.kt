/*
 * Mutable holder for one bonus tier's info tab: progress percentage, point texts, limit, icon and
 * the string resources that title each point figure.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.R

data class CasinoBonusInfoModel(
    var progress: Int = 0,
    var previousMonthPoints: String = "0",
    var monthPoints: String = "0",
    var totalPoints: String = "0",
    var limit: Int = 0,
    var infoTabIcon: Int = R.drawable.ic_velbetec,
    var titlesOfPoints: Triple<Int, Int, Int> = Triple(R.string.BONUS, R.string.BONUS, R.string.BONUS)
)
