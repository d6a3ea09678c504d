/*
 * An enum with two constants, FROM and TO, and no fields or methods.
 */
package norbevel.novi.sportsbook.managers

enum class CalendarIntention {
    FROM,
    TO
}
