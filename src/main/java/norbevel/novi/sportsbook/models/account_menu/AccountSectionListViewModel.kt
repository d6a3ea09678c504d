/*
 * One account menu row: an optional title resource, the destination to open, and an indicator
 * visibility, invisible by default.
 */
package norbevel.novi.sportsbook.models.account_menu

import android.view.View
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel

data class AccountSectionListViewModel(
    val sectionTitle: Int?,
    val destination: UserMenuViewModel.MenuFragmentTypes?,
    val indicatorVisibility: Int = View.INVISIBLE,
)
