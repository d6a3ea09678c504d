/*
 * Declares the four kinds of location path item, in this order.
 */
package norbevel.novi.sportsbook.utils.extensions

enum class LocationPathItemsTypes {
    Region,
    Competition,
    CompetitionHistory,
    EventHistory
}
