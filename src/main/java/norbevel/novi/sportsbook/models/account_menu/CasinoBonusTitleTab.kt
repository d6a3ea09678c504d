/*
 * Resource ids for a bonus tab header; title and value both default to one string.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.R

data class CasinoBonusTitleTab(
    var title: Int = R.string.BONUS,
    var value: Int = R.string.BONUS,
    var titleIcon: Int = R.drawable.ic_velbetec,
    var isLocked: Boolean = false
)
