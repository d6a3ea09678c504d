/*
 * Implemented by prelive market rows, so they answer id, favourite state and three colours through
 * methods.
 */
package norbevel.novi.sportsbook.ui.viewmodels

/**
 * Colours of a prelive market row, and its id and favourite flag in the getter form.
 */
interface MarketViewModelTheme {
    fun getId(): String?

    fun isFavorite(): Boolean

    fun setFavorite(value: Boolean)

    fun getBackgroundColor(): Int

    fun getTextColor(): Int

    fun getIcArrowColor(): Int
}
