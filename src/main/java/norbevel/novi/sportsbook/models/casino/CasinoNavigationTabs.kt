/*
 * Lists the three casino tabs that getInternalCasinoNavigation turns into links.
 */
package norbevel.novi.sportsbook.models.casino

enum class CasinoNavigationTabs {
    casino,
    liveCasino,
    noviLadies
}
