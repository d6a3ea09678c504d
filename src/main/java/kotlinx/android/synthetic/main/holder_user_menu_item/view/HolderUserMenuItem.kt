package kotlinx.android.synthetic.main.holder_user_menu_item.view

import android.view.View
import androidx.core.view.ViewCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.MessageMenuItem

/**
 * The views of holder_user_menu_item that its users reach by id, in place of the removed
 * synthetic accessors.
 */
val View.menuItem: MessageMenuItem get() =
    ViewCompat.requireViewById<MessageMenuItem>(this, R.id.menuItem)
