/*
 * Headline link kinds; each constant carries a string, which for oldType is "old".
 */
package novi.norbevel.library.sportsbook.internal.models

enum class HeadlineSimpleType(val strType: String) {
    sportsBookApp("sportsBookApp"),
    sportsBookUrl("sportsBookUrl"),
    casinoUrl("casinoUrl"),
    casinoApp("casinoApp"),
    oldType("old"),
    none("none")
}
