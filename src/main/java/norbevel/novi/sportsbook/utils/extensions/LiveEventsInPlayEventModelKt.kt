/*
 * Gets an event's home and away names from its additional captions.
 */
package norbevel.novi.sportsbook.utils.extensions

import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayEventModel

fun LiveEventsInPlayEventModel.getHomeAwayCompetitors(): Pair<String, String> =
    additionalCaptions.getHomeAwayCompetitors()
