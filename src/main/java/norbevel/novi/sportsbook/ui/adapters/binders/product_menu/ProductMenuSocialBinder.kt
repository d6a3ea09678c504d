/*
 * Adapts the ProductMenuSocial item to its row. createViewHolder inflates the layout named by
 * getItemType and passes goToSocial, which takes a ProductSocial, to the new
 * ProductMenuSocialViewHolder. bindViewHolder forwards each model to that holder's bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.product_menu

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.enums.ProductSocial
import norbevel.novi.sportsbook.models.product_menu.ProductMenuSocial

class ProductMenuSocialBinder(
    private val goToSocial: (social: ProductSocial) -> Unit,
) : BaseItemViewBinder<ProductMenuSocial, ProductMenuSocialViewHolder>(ProductMenuSocial::class.java) {

    override fun getItemType(): Int = R.layout.holder_product_menu_social_item

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getItemType(), parent, false)
        return ProductMenuSocialViewHolder(view, goToSocial)
    }

    override fun bindViewHolder(model: ProductMenuSocial, viewHolder: ProductMenuSocialViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Identity is the runtime class and content always counts as equal, so two social items of the
     * same class are never told apart.
     */
    override fun areItemsTheSame(oldItem: ProductMenuSocial, newItem: ProductMenuSocial): Boolean = oldItem::class.java  == newItem::class.java

    override fun areContentsTheSame(oldItem: ProductMenuSocial, newItem: ProductMenuSocial) : Boolean = true
}
