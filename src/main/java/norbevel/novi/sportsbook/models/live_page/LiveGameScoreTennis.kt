/*
 * Declares the tennis score board; unlike the other score boards, its ball position needs no sport
 * tag, because the sport is always tennis.
 */
package norbevel.novi.sportsbook.models.live_page

import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData
import novi.norbevel.library.sportsbook.internal.models.TennisLiveGameInfo
import novi.norbevel.library.sportsbook.internal.models.TennisSinglesMatchLiveDataModel

/**
 * Score, serve and live model of a tennis match.
 */
interface LiveGameScoreTennis {
    fun provideBallPosition(data: BallPosition): CurrentBallPosition

    /**
     * Returns the tennis game info that the live data model builds itself.
     */
    fun provideGameScore(data: TennisSinglesMatchLiveDataModel?): TennisLiveGameInfo?

    fun provideLiveGameModel(eventLiveData: GenericEventLiveData?): LiveGameTennis?
}
