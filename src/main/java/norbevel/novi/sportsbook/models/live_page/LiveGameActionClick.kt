/*
 * Enumerates the kinds of interaction a live game row can report.
 */
package norbevel.novi.sportsbook.models.live_page

enum class LiveGameActionClick {
    FAVOURITE, GAME, TOOLTIP, TOOLTIP_DISMISS, EXPAND_COLLAPSE
}
