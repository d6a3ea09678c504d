/*
 * Two league states; the ! operator flips one into the other.
 */
package norbevel.novi.sportsbook.models.enums

enum class LeagueToggleState {
    EXPANDED,
    COLLAPSED;

    operator fun not(): LeagueToggleState {
        return if (this == EXPANDED) COLLAPSED else EXPANDED
    }
}
