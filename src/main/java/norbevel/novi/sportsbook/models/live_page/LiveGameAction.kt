/*
 * Lists what a live game row needs to compute about its teams, its stream and its live state.
 */
package norbevel.novi.sportsbook.models.live_page

import norbevel.novi.sportsbook.models.local.LiveGameModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayEventModel

/**
 * What a live game row shows about its teams, stream and live state.
 */
interface LiveGameAction {
    /**
     * Home and away names; a missing name is empty.
     */
    fun provideTeamNamesAction(liveEventsInPlayEventModel: LiveEventsInPlayEventModel?): Pair<String, String>

    /**
     * Returns a visibility value for the stream indicator.
     */
    fun provideStreamVisibility(liveGameModel: LiveGameModel?): Int

    /**
     * Returns all the headline visibilities in one HeadLineVisibility, from the live model, the
     * stream flag, the live flag and the time text.
     */
    fun provideHeadLineSpecificInfo(
        data: LiveGameModel?,
        hasStream: Boolean,
        isLive: Boolean,
        time: String
    ): HeadLineVisibility

    /**
     * Depends on the live model and the time text.
     */
    fun provideCanGoLiveVisibility(data: LiveGameModel?, time: String): Int
}
