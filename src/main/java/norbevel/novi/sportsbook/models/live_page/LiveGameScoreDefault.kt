/*
 * Declares the score board of sports that keep one number per side, including red card badges.
 */
package norbevel.novi.sportsbook.models.live_page

import norbevel.novi.sportsbook.models.local.LiveGameModel
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData

/**
 * Score, cards, ball position and live model of a game scored with one number a side.
 */
interface LiveGameScoreDefault {
    /**
     * Returns the home and away score texts as a pair, in that order.
     */
    fun provideGameScore(data: LiveGameModel?): Pair<String, String>

    fun provideCardsVisibility(data: LiveGameModel?): CardsVisibilityAndText

    fun provideBallPosition(data: BallPosition, tag: String?): CurrentBallPosition

    /**
     * The result may be null, for example when there is no live data.
     */
    fun provideLiveGameModel(eventLiveData: GenericEventLiveData?): LiveGameModel?
}
