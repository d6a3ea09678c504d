/*
 * Adapts the horizontal product section to a row. It inflates the layout named by getItemType, so
 * the item type and the layout resource are the same id. It passes actionProduct to each new
 * ProductMenuHorizontalSectionViewHolder, which turns entry taps into ProductCasino values.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.product_menu

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.enums.ProductCasino
import norbevel.novi.sportsbook.models.product_menu.ProductMenuHorizontalSection

class ProductMenuHorizontalSectionBinder(
    private val actionProduct: (product: ProductCasino) -> Unit,
) : BaseItemViewBinder<ProductMenuHorizontalSection, ProductMenuHorizontalSectionViewHolder>(
    ProductMenuHorizontalSection::class.java) {

    override fun getItemType(): Int = R.layout.holder_product_menu_horizontal_item

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getItemType(), parent, false)
        return ProductMenuHorizontalSectionViewHolder(view, actionProduct)
    }

    override fun bindViewHolder(
        model: ProductMenuHorizontalSection,
        viewHolder: ProductMenuHorizontalSectionViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Any two sections of the same runtime class count as the same item.
     */
    override fun areItemsTheSame(
        oldItem: ProductMenuHorizontalSection,
        newItem: ProductMenuHorizontalSection
    ): Boolean = oldItem::class.java  == newItem::class.java

    /**
     * Returns true for every pair, so no two sections are ever reported as holding different
     * content.
     */
    override fun areContentsTheSame(
        oldItem: ProductMenuHorizontalSection,
        newItem: ProductMenuHorizontalSection
    ) : Boolean = true
}
