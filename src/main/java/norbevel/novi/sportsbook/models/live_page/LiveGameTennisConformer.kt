/*
 * Implements the tennis score board without any state, so a single instance can serve every row
 * and headline.
 */
package norbevel.novi.sportsbook.models.live_page

import android.view.View
import norbevel.novi.shared_module.SharedSportBookRepository
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData
import novi.norbevel.library.sportsbook.internal.models.TennisLiveGameInfo
import novi.norbevel.library.sportsbook.internal.models.TennisSinglesMatchLiveDataModel

/**
 * Tennis score, serve and live model for the live rows and headlines.
 */
class LiveGameTennisConformer : LiveGameScoreTennis {

    /**
     * The serve marker shows beside the serving player; with no known server both are gone.
     */
    override fun provideBallPosition(data: BallPosition): CurrentBallPosition {
        // GONE removes both markers from the layout, while INVISIBLE keeps their space.
        val (home, away) = when (data) {
            // For example, HOME gives VISIBLE for home and INVISIBLE for away.
            BallPosition.HOME -> Pair(View.VISIBLE, View.INVISIBLE)
            BallPosition.AWAY -> Pair(View.INVISIBLE, View.VISIBLE)
            BallPosition.UNDEFINED -> Pair(View.GONE, View.GONE)
            else -> Pair(View.INVISIBLE, View.INVISIBLE)
        }
        // The icon is always looked up with the fixed tag TENNIS.
        return CurrentBallPosition(home, away, SharedSportBookRepository.getBallIcon("TENNIS"))
    }

    /**
     * The match builds its own game info when its live data is read.
     */
    override fun provideGameScore(data: TennisSinglesMatchLiveDataModel?): TennisLiveGameInfo? =
        data?.genericTennisGameInfo

    /**
     * Returns null when there is no live data.
     */
    override fun provideLiveGameModel(eventLiveData: GenericEventLiveData?): LiveGameTennis? =
        eventLiveData?.let {
            // A null hasStream becomes false; the other fields are copied from the live data as
            // they are.
            LiveGameTennis(
                gameType = it.gameType,
                gameIsLive = it.gameIsLive,
                hasStream = it.hasStream ?: false,
                ballPosition = it.ballPosition
            )
        }
}
