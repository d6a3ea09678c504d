/*
 * Turns one social-links row into five click targets, each passing a fixed ProductSocial value to
 * the goToSocial callback supplied by the owner. The bound ProductMenuSocial data is never read,
 * so what a click opens is decided entirely by that callback.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.product_menu

import android.view.View
import android.widget.ImageView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.enums.ProductSocial
import norbevel.novi.sportsbook.models.product_menu.ProductMenuSocial
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class ProductMenuSocialViewHolder(
    view: View,
    private val goToSocial: (ProductSocial) -> Unit
): BaseItemViewHolder<ProductMenuSocial>(view) {

    /**
     * Listeners are attached again on each bind, finding each ImageView by id inside itemView.
     * Each one passes a constant, not anything taken from data, so rebinding with different data
     * changes nothing.
     */
    override fun bind(data: ProductMenuSocial) {
        itemView.findViewById<ImageView>(R.id.product_menu_social_facebook).setSafeOnClickListener {
            goToSocial.invoke(ProductSocial.Facebook)
        }

        itemView.findViewById<ImageView>(R.id.product_menu_social_twitter).setSafeOnClickListener {
            goToSocial.invoke(ProductSocial.Twitter)
        }

        itemView.findViewById<ImageView>(R.id.product_menu_social_blog).setSafeOnClickListener {
            goToSocial.invoke(ProductSocial.Blog)
        }

        itemView.findViewById<ImageView>(R.id.product_menu_social_instagram).setSafeOnClickListener {
            goToSocial.invoke(ProductSocial.Instagram)
        }

        itemView.findViewById<ImageView>(R.id.product_menu_social_linkedin).setSafeOnClickListener {
            goToSocial.invoke(ProductSocial.LinkedIn)
        }
    }
}
