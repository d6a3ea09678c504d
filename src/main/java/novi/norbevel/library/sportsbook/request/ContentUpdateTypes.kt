/*
 * Maps each content update kind to the uppercase string stored in value.
 */
package novi.norbevel.library.sportsbook.request

enum class ContentUpdateTypes constructor(val value: String) {

    marketviewEvent("EVENT"),
    marketviewCompetition("COMPETITION"),
    location("LOCATION"),
}
