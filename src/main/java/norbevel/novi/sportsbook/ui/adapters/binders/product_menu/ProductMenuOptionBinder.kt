/*
 * Adapts ProductMenuOption items to option rows. It inflates the layout named by getItemType and
 * gives each new ProductMenuOptionViewHolder the actionProduct callback, which later receives the
 * option's Triple. Identity and content are both judged by equals, so an option that differs in
 * any field is treated as a new item rather than an updated one.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.product_menu

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.enums.ProductMenuDestinations
import norbevel.novi.sportsbook.models.product_menu.ProductMenuOption

/**
 * actionProduct gets the Triple stored in the tapped option; its String and Int parts may be null.
 */
class ProductMenuOptionBinder(
    private val actionProduct: (productInfo: Triple<ProductMenuDestinations, String?, Int?>) -> Unit,
) : BaseItemViewBinder<ProductMenuOption, ProductMenuOptionViewHolder>(ProductMenuOption::class.java) {

    override fun getItemType(): Int = R.layout.holder_product_menu_option_item

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getItemType(), parent, false)
        return ProductMenuOptionViewHolder(view, actionProduct)
    }

    override fun bindViewHolder(
        model: ProductMenuOption,
        viewHolder: ProductMenuOptionViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Equal options count as the same item.
     */
    override fun areItemsTheSame(
        oldItem: ProductMenuOption,
        newItem: ProductMenuOption
    ): Boolean = oldItem == newItem

    /**
     * Equal options have the same bound content.
     */
    override fun areContentsTheSame(
        oldItem: ProductMenuOption,
        newItem: ProductMenuOption
    ) : Boolean = oldItem == newItem
}
