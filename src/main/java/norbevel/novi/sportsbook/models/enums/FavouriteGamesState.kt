/*
 * Lists outcomes of a favourite games change: limit reached, updated, cleared.
 */
package norbevel.novi.sportsbook.models.enums

enum class FavouriteGamesState {
    FAVOURITE_GAME_MAX_REACHED,
    FAVOURITE_GAME_UPDATE,
    FAVOURITE_GAME_CLEAR
}
