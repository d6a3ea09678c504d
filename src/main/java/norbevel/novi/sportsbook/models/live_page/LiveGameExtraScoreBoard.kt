/*
 * Declares the score board of a sport that keeps a second tally; ExtraScoreHeadLineViewModel
 * implements it by delegating to an instance.
 */
package norbevel.novi.sportsbook.models.live_page

import norbevel.novi.sportsbook.models.local.LiveGameModelExtraScore
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData

/**
 * Score board of a game scored with a second tally (sets, games, frames or innings).
 */
interface LiveGameExtraScoreBoard {
    /**
     * Returns a non-null DoubleGameScore even when the live data is null.
     */
    fun provideGameScore(eventLiveData: GenericEventLiveData?): DoubleGameScore

    /**
     * The result may be null.
     */
    fun provideLiveGameModel(eventLiveData: GenericEventLiveData?): LiveGameModelExtraScore?

    fun provideBallPosition(data: BallPosition, tag: String?): CurrentBallPosition
}
