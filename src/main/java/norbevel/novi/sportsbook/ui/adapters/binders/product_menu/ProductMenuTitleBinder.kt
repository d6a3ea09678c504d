/*
 * Supplies the list with title-section rows. It inflates holder_product_menu_title_item, gives the
 * actionProduct callback to each new ProductTitleViewHolder, and passes binding on to that holder.
 * The callback receives a destination plus an optional String and an optional Int, which the
 * nested option rows fill in.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.product_menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.enums.ProductMenuDestinations
import norbevel.novi.sportsbook.models.product_menu.ProductMenuTitle

class ProductMenuTitleBinder(
    private val actionProduct: (Triple<ProductMenuDestinations, String?, Int?>) -> Unit
): BaseItemViewBinder<ProductMenuTitle, ProductTitleViewHolder>(ProductMenuTitle::class.java) {
    /**
     * The layout id is also the item view type, and createViewHolder inflates the same id through
     * itemType.
     */
    override fun getItemType(): Int = R.layout.holder_product_menu_title_item

    override fun createViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder  {
        val view = LayoutInflater.from(parent.context).inflate(itemType, parent, false)
        return ProductTitleViewHolder(view, actionProduct)
    }

    override fun bindViewHolder(
        model: ProductMenuTitle,
        viewHolder: ProductTitleViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Two ProductMenuTitle items always match here, because only their classes are compared.
     */
    override fun areItemsTheSame(oldItem: ProductMenuTitle, newItem: ProductMenuTitle): Boolean =
        oldItem::class.java == newItem::class.java

    /**
     * Returning false marks contents as changed in every comparison, so a diff based on these
     * checks always treats title rows as needing a rebind.
     */
    override fun areContentsTheSame(oldItem: ProductMenuTitle, newItem: ProductMenuTitle): Boolean =
        false
}
