/*
 * Holds the three shortcuts of the menu's top row, each as a pair of resource ids.
 */
package norbevel.novi.sportsbook.models.product_menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The row of three product shortcuts at the top of the product menu.
 */
data class ProductMenuHorizontalSection(
    val firstProductMenu: Item,
    val secondProductMenuHorizontal: Item,
    val thirdProductMenuHorizontal: Item
) {
    /**
     * Icon drawable and title string of one shortcut.
     */
    data class Item(
        @DrawableRes val img: Int,
        @StringRes val title: Int
    )
}
