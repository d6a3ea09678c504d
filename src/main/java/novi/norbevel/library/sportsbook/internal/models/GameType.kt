/*
 * Sport kind for live data; UNDEFINED is the default in GenericEventLiveData.
 */
package novi.norbevel.library.sportsbook.internal.models

enum class GameType {
    UNDEFINED,
    AMERICANFOOTBALL,
    BASKETBALL,
    HOCKEY
}
