package norbevel.novi.sportsbook.ui.viewmodels

/**
 * Colour resources of a market row: its background, its title and its expand arrow.
 */
interface MarketViewModelTheme {
    val backgroundColor: Int
    val textColor: Int
    val icArrowColor: Int
}
