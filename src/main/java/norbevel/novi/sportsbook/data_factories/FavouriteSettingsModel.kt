/*
 * Compares the filter by tag and appends the header to the list as given, changing and returning
 * that same list. The header therefore sits above the games only when they are added after this
 * stage.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.live_page.FavouriteHeader
import norbevel.novi.sportsbook.models.local.prelive.FilterModel

/**
 * Stage of the live page list that puts the favourites header, with the number of favourite
 * games the factory holds, above the games when the favourites filter is selected. Under any
 * other filter the list passes through unchanged.
 */
data class FavouriteSettingsModel(
    val selectedFilter: FilterModel,
    val dataFactory: LiveDataFactory
) : (MutableList<Any>) -> MutableList<Any> {

    override fun invoke(viewArray: MutableList<Any>): MutableList<Any> {
        if (selectedFilter.tag == FilterModel.FilterEnum.LIVE_FAVOURITES.tag) {
            // Example: given an empty list, the favourites filter and 3 favourite games, the list
            // becomes one header counting 3.
            viewArray.add(FavouriteHeader(dataFactory.getFavouriteGames().size))
        }
        return viewArray
    }
}
