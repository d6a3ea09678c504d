/*
 * Lists the header layouts an event can use; LIVE is the fallback for unmatched types.
 */
package norbevel.novi.sportsbook.models

enum class EventHeaderType {
    LIVE,
    TENNIS,
    FOOTBALL,
    SPORTS,
    BASKET,
    BASKET_HALFTIME,
    VOLLEY,
    ICE_HOCKEY,
    HANDBALL,
    AMERICAN_FOOTBALL,
    TABLE_TENNIS,
    RUGBY,
    BASEBALL_GAME,
    CRICKET,
    SNOOKER,
    E_GAMES,
    BADMINTON,
    DARTS,
    COUNTER_STRIKE
}
