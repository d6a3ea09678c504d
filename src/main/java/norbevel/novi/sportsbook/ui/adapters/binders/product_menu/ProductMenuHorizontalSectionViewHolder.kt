/*
 * Fills the three menu entries of the horizontal section from the first, second and third products
 * of ProductMenuHorizontalSection, and acts as their shared click listener. bind passes the holder
 * itself to each VelbetecUserMenuItem. onClick maps the clicked view's id back to a ProductCasino
 * for actionProduct. The product sent depends only on which entry's id matched, not on the data
 * bound into that entry.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.product_menu

import android.view.View

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.enums.ProductCasino
import norbevel.novi.sportsbook.models.product_menu.ProductMenuHorizontalSection
import norbevel.novi.sportsbook.ui.views.VelbetecUserMenuItem

class ProductMenuHorizontalSectionViewHolder(
    view: View,
    val actionProduct: (product: ProductCasino) -> Unit,
) :
    BaseItemViewHolder<ProductMenuHorizontalSection>(view), View.OnClickListener {

    override fun bind(data: ProductMenuHorizontalSection) {
        with(itemView) {

            findViewById<VelbetecUserMenuItem>(R.id.product_menu_casino).bind(
                data.firstProductMenu.img, data.firstProductMenu.title, this@ProductMenuHorizontalSectionViewHolder
            )

            findViewById<VelbetecUserMenuItem>(R.id.product_menu_live_casino).bind(
                data.secondProductMenuHorizontal.img, data.secondProductMenuHorizontal.title,
                this@ProductMenuHorizontalSectionViewHolder
            )

            findViewById<VelbetecUserMenuItem>(R.id.product_menu_virtuals).bind(
                data.thirdProductMenuHorizontal.img, data.thirdProductMenuHorizontal.title,
                this@ProductMenuHorizontalSectionViewHolder
            )
        }
    }

    /**
     * A null view, or an id that matches none of the three entries, falls through the when without
     * calling actionProduct.
     */
    override fun onClick(v: View?) {
        with(itemView) {
            when(v?.id)  {

                // Each branch looks the entry up again and compares against the id of the view
                // found in itemView. For example, a click whose id equals product_menu_casino
                // sends ProductCasino.Casino.
                findViewById<VelbetecUserMenuItem>(R.id.product_menu_casino).id -> {
                    actionProduct(ProductCasino.Casino)
                }

                findViewById<VelbetecUserMenuItem>(R.id.product_menu_live_casino).id -> {
                    actionProduct(ProductCasino.LiveCasino)
                }

                findViewById<VelbetecUserMenuItem>(R.id.product_menu_virtuals).id -> {
                    actionProduct(ProductCasino.Virtuals)
                }
            }
        }
    }
}
