/*
 * Pages a related match can point to: live, pre-live, leagues.
 */
package norbevel.novi.sportsbook.models.enums

enum class RelatedMatchPage {
    LIVE_PAGE,
    PRE_LIVE_PAGE,
    LEAGUES
}
