/*
 * Binder for UserMenuItemModel rows: it inflates the layout named by itemType, builds a
 * UserItemModelItemViewHolder carrying the shared action, and forwards binding to that holder's
 * bind. The two diff callbacks decide how an old and a new list are matched, and whether a matched
 * row needs to be redrawn.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.userMenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.user_menu.UserMenuItemModel

class UserMenuBinder(
    val action: (UserMenuItemModel) -> Unit,
) :
    BaseItemViewBinder<UserMenuItemModel, UserItemModelItemViewHolder>(UserMenuItemModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(itemType, parent, false)
        return UserItemModelItemViewHolder(view, action)
    }

    override fun bindViewHolder(
        model: UserMenuItemModel,
        viewHolder: UserItemModelItemViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: UserMenuItemModel,
        newItem: UserMenuItemModel
    ): Boolean {
        // Any two models of the same runtime class count as the same item, so whether a row is
        // redrawn rests on the equality check in areContentsTheSame.
        return oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(
        oldItem: UserMenuItemModel,
        newItem: UserMenuItemModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        return R.layout.holder_user_menu_item
    }

}
