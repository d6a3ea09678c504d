/*
 * Binds one user menu row: a click hands the bound model to the action passed into the
 * constructor, and the row's menuItem view receives the icon, title and badge flag.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.userMenu

import android.view.View
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.user_menu.UserMenuItemModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import kotlinx.android.synthetic.main.holder_user_menu_item.view.*

class UserItemModelItemViewHolder(
    view: View,
    private val action: (UserMenuItemModel) -> Unit,
) : BaseItemViewHolder<UserMenuItemModel>(view) {

    override fun bind(data: UserMenuItemModel) {
        itemView.setSafeOnClickListener {
            action.invoke(data)
        }
        itemView.menuItem?.run {
            // A null title returns from run before bind is called, so menuItem keeps what it
            // showed for its previous item while the new click listener is still set; a null icon
            // or badge flag falls back instead.
            bind(
                data.icon ?: R.drawable.ic_android_black_24dp,
                data.title ?: return@run,
                data.isBadgeIsVisible ?: false
            )
        }
    }


}
