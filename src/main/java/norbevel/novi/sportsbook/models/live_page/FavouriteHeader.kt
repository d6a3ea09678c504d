package norbevel.novi.sportsbook.models.live_page

import norbevel.novi.sportsbook.R

/**
 * Header of the favourite games on the live page with how many there are.
 */
data class FavouriteHeader(
    val numberOfFavourites: Int,
    val imgResource: Int = R.drawable.ic_on_favourites
)
