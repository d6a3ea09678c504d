/*
 * Holds one day tab's caption and a mutable selection flag, compared by both.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

data class HorseRacesDayTabModel(
    val title: String,
    var isSelected: Boolean
)
