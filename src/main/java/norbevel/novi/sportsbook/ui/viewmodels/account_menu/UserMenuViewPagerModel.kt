/*
 * A value-equal pairing of a menu fragment type with an integer tab value.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel

data class UserMenuViewPagerModel(
    val type: UserMenuViewModel.MenuFragmentTypes,
    val tabValue: Int,
)
