package norbevel.novi.sportsbook.models.product_menu

import norbevel.novi.sportsbook.models.enums.ProductMenuDestinations

/**
 * Menu entry pairing an Int title with a triple of destination, optional String and optional Int;
 * img defaults to null.
 */
data class ProductMenuOption(
        val title: Int,
        val triple: Triple<ProductMenuDestinations, String?, Int?>,
        val img: Int? = null
)
