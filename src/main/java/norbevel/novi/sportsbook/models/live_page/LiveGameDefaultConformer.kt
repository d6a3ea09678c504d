/*
 * Turns raw live event data into a LiveGameModel and derives display values from it: score
 * strings, red card badges and ball position indicators. provideLiveGameModel builds the model and
 * fills defaults for missing fields. The other methods read that model, or a BallPosition, and
 * return View visibility constants with optional text. The class holds no state.
 */
package norbevel.novi.sportsbook.models.live_page

import android.view.View

import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.models.local.LiveGameModel

import novi.norbevel.library.sportsbook.external.SportBookUtils
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.GameType
import novi.norbevel.library.sportsbook.internal.models.GenericEventLiveData

class LiveGameDefaultConformer : LiveGameScoreDefault {
    override fun provideGameScore(data: LiveGameModel?): Pair<String, String> {
        // A null model or a null score becomes an empty string.
        val scoreHome = data?.homeScore ?: ""
        val scoreAway = data?.awayScore ?: ""
        return Pair(scoreHome, scoreAway)
    }

    override fun provideCardsVisibility(data: LiveGameModel?): CardsVisibilityAndText {
        val cardsHomeVisibility: Int
        val cardsHomeText: String?
        if ((data?.homeCards ?: 0) > 0) {
            cardsHomeVisibility = View.VISIBLE
            cardsHomeText = data?.homeCards.toString()
        } else {
            cardsHomeVisibility = View.INVISIBLE
            cardsHomeText = null
        }
        val cardsAwayVisibility: Int
        val cardsAwayText: String?
        if ((data?.awayCards ?: 0) > 0) {
            cardsAwayVisibility = View.VISIBLE
            cardsAwayText = data?.awayCards.toString()
        } else {
            cardsAwayVisibility = View.INVISIBLE
            cardsAwayText = null
        }

        return CardsVisibilityAndText(
            cardsHomeVisibility,
            cardsAwayVisibility,
            cardsHomeText,
            cardsAwayText,
        )
    }

    override fun provideBallPosition(
        data: BallPosition,
        tag: String?
    ): CurrentBallPosition {
        val visibilityHome: Int
        val visibilityAway: Int

        // UNDEFINED removes both indicators from layout, and HOME or AWAY shows one side while the
        // other keeps its space. Any other value hides both but keeps their space.
        when (data) {
            BallPosition.UNDEFINED -> {
                visibilityHome = View.GONE
                visibilityAway = View.GONE
            }
            BallPosition.HOME -> {
                visibilityHome = View.VISIBLE
                visibilityAway = View.INVISIBLE
            }
            BallPosition.AWAY -> {
                visibilityHome = View.INVISIBLE
                visibilityAway = View.VISIBLE
            }
            else -> {
                visibilityHome = View.INVISIBLE
                visibilityAway = View.INVISIBLE
            }
        }

        // The icon is looked up by tag whatever the position is.
        return CurrentBallPosition(
            visibilityHome,
            visibilityAway,
            SharedSportBookRepository.getBallIcon(tag)
        )
    }

    override fun provideLiveGameModel(eventLiveData: GenericEventLiveData?): LiveGameModel? {
        eventLiveData?.let {
            // The timer is parsed only when gameInfo contains the {time} placeholder, and a null
            // gameTimer is parsed as an empty string. Otherwise, including when gameInfo is null,
            // matchTime is 0.
            val matchTime = if (it.gameInfo?.contains("{time}") == true) {
                SportBookUtils.getTimeAsLong(it.gameTimer ?: "")
            } else {
                0L
            }

            val stoppageTime = it.stoppageTime

            // The flag says whether a match id exists, and the text is a fixed URL template with
            // that id substituted in.
            val stream = Pair(
                it.sportradarMatchId != null,
                "https://s5.sir.sportradar.com/velbetec/el/match/{sportradarMatchId}".replace(
                    "{sportradarMatchId}",
                    it.sportradarMatchId.toString()
                )
            )
            // Only the first entry of each score list is used, and an empty list gives an empty
            // string.
            val scoreHome = it.teamHomeScore.firstOrNull() ?: ""
            val scoreAway = it.teamAwayScore.firstOrNull() ?: ""

            val homeRedCards = it.homeRedCards ?: 0
            val awayRedCards = it.awayRedCards ?: 0

            // The model's hasStream comes from this field, defaulting to false, and does not
            // depend on the match-id flag in stream.
            val hasStream = it.hasStream ?: false
            val gameInfo = eventLiveData.gameInfo
            val ballPosition = eventLiveData.ballPosition
            val isInPlayPaused = eventLiveData.isInPlayPaused
            val isInterrupted = eventLiveData.isInterrupted
            val isInPlay = eventLiveData.isInPlay
            val phaseCaption = eventLiveData.phaseCaption

            return LiveGameModel(
                scoreHome,
                scoreAway,
                eventLiveData.gameType ?: GameType.UNDEFINED,
                hasStream,
                stream,
                matchTime,
                stoppageTime = stoppageTime,
                isInPlayPaused = isInPlayPaused,
                isInterrupted = isInterrupted,
                isInPlay = isInPlay,
                phaseCaption = phaseCaption,
                homeRedCards = homeRedCards,
                awayRedCards = awayRedCards,
                ballPosition = ballPosition,
                gameInfo = gameInfo
            )

        } ?: run {
            // Without live data there is no model, so LiveDefaultHeadLineViewModel falls back to 0
            // and null values.
            return null
        }
    }
}
