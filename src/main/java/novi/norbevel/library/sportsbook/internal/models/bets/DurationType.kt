/*
 * Names four preset history periods plus DatesRange for a custom span.
 */
package novi.norbevel.library.sportsbook.internal.models.bets

enum class DurationType {
    Last24, Last48, LastWeek, LastMonth, DatesRange
}
