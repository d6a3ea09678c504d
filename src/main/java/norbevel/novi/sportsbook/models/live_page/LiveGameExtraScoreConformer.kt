/*
 * Turns a generic live event payload into what a live game row displays: a four-part score, a
 * model with timer and stream details, and two ball icon visibilities. provideGameScore picks
 * sport-specific secondary figures by the payload's runtime type. provideLiveGameModel copies
 * shared fields and derives the timer. provideBallPosition maps a BallPosition to two visibility
 * codes plus an icon looked up by tag. The methods keep no state, so they can be called in any
 * order.
 */
package norbevel.novi.sportsbook.models.live_page

import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.models.local.LiveGameModelExtraScore
import novi.norbevel.library.sportsbook.external.SportBookUtils
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.BadmintonMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.BaseballGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData
import novi.norbevel.library.sportsbook.internal.models.IceHockeyGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.SnookerGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.TableTennisSinglesMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.VolleyballGameLiveDataModel

class LiveGameExtraScoreConformer : LiveGameExtraScoreBoard {
    override fun provideGameScore(eventLiveData: GenericEventLiveData?): DoubleGameScore {
        // The first two fields are the first entry of each team's score list, or "" when that list
        // is empty; the last two depend on the sport. Any other type, or a null payload, gives
        // four empty strings.
        return when (eventLiveData) {
            is VolleyballGameLiveDataModel -> {
                // Set counts are nullable, so a missing count becomes "" rather than the text
                // "null".
                DoubleGameScore(
                    eventLiveData.teamHomeScore.firstOrNull() ?: "",
                    eventLiveData.teamAwayScore.firstOrNull() ?: "",
                    eventLiveData.homeSets?.toString() ?: "",
                    eventLiveData.awaySets?.toString() ?: ""
                )
            }

            is TableTennisSinglesMatchLiveDataModel -> {
                // Game counts are turned straight into text with toString, with no null fallback.
                DoubleGameScore(
                    eventLiveData.teamHomeScore.firstOrNull() ?: "",
                    eventLiveData.teamAwayScore.firstOrNull() ?: "",
                    eventLiveData.homeGames.toString(),
                    eventLiveData.awayGames.toString()
                )
            }

            is IceHockeyGameLiveDataModel -> DoubleGameScore(
                eventLiveData.teamHomeScore.firstOrNull() ?: "",
                eventLiveData.teamAwayScore.firstOrNull() ?: "",
                eventLiveData.teamHomeScore.firstOrNull() ?: "",
                eventLiveData.teamAwayScore.firstOrNull() ?: ""
            )

            is BaseballGameLiveDataModel -> {
                // Baseball's inning scores are already strings, so they pass through with only an
                // empty-string fallback.
                DoubleGameScore(
                    eventLiveData.teamHomeScore.firstOrNull() ?: "",
                    eventLiveData.teamAwayScore.firstOrNull() ?: "",
                    eventLiveData.inningScoreHome ?: "",
                    eventLiveData.inningScoreAway ?: ""
                )
            }

            is SnookerGameLiveDataModel -> {
                DoubleGameScore(
                    eventLiveData.teamHomeScore.firstOrNull() ?: "",
                    eventLiveData.teamAwayScore.firstOrNull() ?: "",
                    eventLiveData.homeFrames?.toString() ?: "",
                    eventLiveData.awayFrames?.toString() ?: ""
                )
            }

            is BadmintonMatchLiveDataModel -> {
                DoubleGameScore(
                    eventLiveData.teamHomeScore.firstOrNull() ?: "",
                    eventLiveData.teamAwayScore.firstOrNull() ?: "",
                    eventLiveData.homeSets?.toString() ?: "",
                    eventLiveData.awaySets?.toString() ?: ""
                )
            }
            else -> DoubleGameScore(
                "", "", "", ""
            )
        }
    }

    override fun provideLiveGameModel(eventLiveData: GenericEventLiveData?): LiveGameModelExtraScore? {
        // A null payload yields null rather than a model with default fields.
        return if (eventLiveData != null) {
            // The timer is parsed only when gameInfo holds the "{time}" placeholder. For example,
            // gameInfo "Min {time}" parses gameTimer, or "" when gameTimer is null, while gameInfo
            // without the placeholder, or null, gives 0L.
            val time =
                if (eventLiveData.gameInfo?.contains("{time}") == true) SportBookUtils.getTimeAsLong(
                    eventLiveData.gameTimer ?: ""
                ) else 0L
            val stoppage = eventLiveData.stoppageTime
            // In streamLink, the Boolean is true only when the match id is non-null, but the link
            // text is built either way.
            LiveGameModelExtraScore(
                gameType = eventLiveData.gameType,
                hasStream = eventLiveData.hasStream ?: false,
                streamLink = Pair(
                    eventLiveData.sportradarMatchId != null,
                    "https://s5.sir.sportradar.com/acmesports/el/match/{sportradarMatchId}".replace(
                        "{sportradarMatchId}",
                        eventLiveData.sportradarMatchId.toString()
                    )
                ),
                gameTimer = time,
                gameTimerExtraInfo = stoppage,
                isInPlayPaused = eventLiveData.isInPlayPaused,
                isInterupted = eventLiveData.isInterrupted,
                isInPlay = eventLiveData.isInPlay,
                phaseCaption = eventLiveData.phaseCaption,
                ballPosition = eventLiveData.ballPosition,
                gameInfoTag = eventLiveData.gameInfo
            )
        } else null
    }

    // Values are view visibilities for the home and away ball icons (0 visible, 4 invisible, 8 gone)
    override fun provideBallPosition(data: BallPosition, tag: String?): CurrentBallPosition {
        // Both icons start at 4, so a position not handled below leaves both at 4.
        var firstValue = 4
        var secondValue = 4
        // Results: HOME gives (0, 4), AWAY gives (4, 0) and UNDEFINED gives (8, 8).
        when (data) {
            BallPosition.HOME -> {
                firstValue = 0
            }
            BallPosition.AWAY -> {
                secondValue = 0
            }
            BallPosition.UNDEFINED -> {
                firstValue = 8
                secondValue = 8
            }
            else -> {}
        }
        // The icon depends only on the tag, not on the ball position.
        return CurrentBallPosition(
            firstValue,
            secondValue,
            SharedSportBookRepository.getBallIcon(tag)
        )
    }
}
