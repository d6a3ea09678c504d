/*
 * Shows the settings row of the product menu and sends a tap anywhere on the row to goToSettings.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.product_menu

import android.view.View
import android.widget.TextView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.product_menu.ProductMenuSettings
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

/**
 * The settings row of the product menu; a tap opens the settings.
 */
class ProductMenuSettingsViewHolder(view: View, private val goToSettings: () -> Unit) :
    BaseItemViewHolder<ProductMenuSettings>(view) {

    override fun bind(data: ProductMenuSettings) {
        itemView.findViewById<TextView>(R.id.settingsTextView).setText(data.title)
        // The listener is placed on the whole row and set again on every bind.
        itemView.setSafeOnClickListener { goToSettings() }
    }
}
