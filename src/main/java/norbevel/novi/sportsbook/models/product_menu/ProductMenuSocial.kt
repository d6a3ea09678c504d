package norbevel.novi.sportsbook.models.product_menu

import androidx.annotation.StringRes

/**
 * The social row of the product menu.
 */
data class ProductMenuSocial(@StringRes val title: Int)
