/*
 * Casino product kinds: casino, live casino and virtuals, no data.
 */
package norbevel.novi.sportsbook.models.enums

enum class ProductCasino {
    Casino,
    LiveCasino,
    Virtuals
}
