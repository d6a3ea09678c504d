package norbevel.novi.sportsbook.models.user_menu

import androidx.fragment.app.FragmentActivity

/**
 * One entry of the user menu: icon, title and badge, and what a tap does with the activity and
 * the entry's data.
 */
data class UserMenuItemModel(
    val icon: Int?,
    val title: Int?,
    val isBadgeIsVisible: Boolean? = false,
    val data: Pair<Any?, Any?> = Pair(null, null),
    val action: (Triple<FragmentActivity, Any?, Any?>) -> Unit
)
