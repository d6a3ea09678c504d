/*
 * Identifies a search hit by id, with live and horse-event flags.
 */
package norbevel.novi.sportsbook.models

data class SearchSelection(
    val id: Int,
    val isLive: Boolean,
    val isHorseEvent: Boolean
)
