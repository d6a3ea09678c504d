/*
 * Ribbon variants, with UNDEFINED as the value when no ribbon applies.
 */
package norbevel.novi.sportsbook.models

enum class RibbonType {
    UNDEFINED,
    ZERO_ODDS,
    PROMOTIONS,
    LIVE_NOW
}
