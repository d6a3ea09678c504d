/*
 * Formats a league label as region caption, hyphen, then caption.
 */
package norbevel.novi.sportsbook.utils.extensions

import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayCompetitionModel

fun LiveEventsInPlayCompetitionModel.getLeagueName(): String {
    return "$regionCaption - $caption"
}
