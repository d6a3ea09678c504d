/*
 * Two transition kinds, forced or merely present, carrying no data.
 */
package norbevel.novi.sportsbook.models.enums

enum class TransitionType {
    FORCE_TRANSITION,
    HAS_TRANSITION,
}
