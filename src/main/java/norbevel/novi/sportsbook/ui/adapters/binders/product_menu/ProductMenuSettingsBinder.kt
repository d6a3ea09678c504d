/*
 * Adapts the ProductMenuSettings item to its row. It inflates the layout named by getItemType and
 * hands goToSettings to each new ProductMenuSettingsViewHolder, so the binder itself never calls
 * goToSettings.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.product_menu

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.product_menu.ProductMenuSettings

class ProductMenuSettingsBinder(
    private val goToSettings: () -> Unit,
) : BaseItemViewBinder<ProductMenuSettings, ProductMenuSettingsViewHolder>(ProductMenuSettings::class.java) {

    override fun getItemType(): Int = R.layout.holder_product_menu_settings_item

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getItemType(), parent, false)
        return ProductMenuSettingsViewHolder(view, goToSettings)
    }

    override fun bindViewHolder(
        model: ProductMenuSettings,
        viewHolder: ProductMenuSettingsViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Any two settings items of the same runtime class count as the same item, and
     * areContentsTheSame returns true for every pair, so no settings item is ever reported as
     * changed.
     */
    override fun areItemsTheSame(
        oldItem: ProductMenuSettings,
        newItem: ProductMenuSettings
    ): Boolean = oldItem::class.java  == newItem::class.java

    override fun areContentsTheSame(
        oldItem: ProductMenuSettings,
        newItem: ProductMenuSettings
    ) : Boolean = true
}
