package norbevel.novi.sportsbook.models.product_menu

import androidx.annotation.StringRes

/**
 * A section of the product menu: its title and the options listed under it.
 */
data class ProductMenuTitle(
    @StringRes val title: Int,
    val productMenuList: List<Any>?
)
