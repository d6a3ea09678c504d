package norbevel.novi.sportsbook.models.product_menu

import androidx.annotation.StringRes

/**
 * The settings row of the product menu.
 */
data class ProductMenuSettings(@StringRes val title: Int)
