/*
 * Decides team captions and headline visibilities for a live game. The headline method first
 * classifies its inputs into a LiveOptions case, then maps each case to a fixed set of View
 * visibility constants. The stream method depends only on the model's hasStream flag.
 */
package norbevel.novi.sportsbook.models.live_page

import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE

import norbevel.novi.sportsbook.models.local.LiveGameModel

import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayEventModel

class LiveGameActionConformer : LiveGameAction {
    override fun provideTeamNamesAction(liveEventsInPlayEventModel: LiveEventsInPlayEventModel?): Pair<String, String> {
        // twoCompetitors wins over simpleCaption; a single caption yields an empty second name.
        liveEventsInPlayEventModel?.additionalCaptions?.let { captions ->
            captions.twoCompetitors?.let { it ->
                val competitor1 = it.competitor1 ?: ""
                val competitor2 = it.competitor2 ?: ""
                return Pair(competitor1, competitor2)
            }
            captions.simpleCaption?.let {
                val caption = it.caption ?: ""
                return Pair(caption, "")
            }
        }

        // This is reached when the event or its captions are null, or when neither caption variant
        // is set.
        return Pair("", "")
    }

    override fun provideStreamVisibility(liveGameModel: LiveGameModel?): Int {
        // A null model, or a hasStream flag that is null or false, removes the stream view from
        // layout.
        return if (liveGameModel?.hasStream == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun provideHeadLineSpecificInfo(
        data: LiveGameModel?,
        hasStream: Boolean,
        isLive: Boolean,
        time: String
    ): HeadLineVisibility {
        // Branch order sets precedence: a null model with non-empty time wins even when isLive is
        // true. For example, data null, time "20:45", hasStream true and isLive true gives
        // WILL_GO_LIVE. The same inputs with data present give HAS_STREAM_IS_LIVE, and data
        // present with isLive false gives UNDEFINED whatever hasStream is.
        val liveOptions = when {
            data == null && time.isNotEmpty() -> LiveOptions.WILL_GO_LIVE
            hasStream && isLive -> LiveOptions.HAS_STREAM_IS_LIVE
            isLive -> LiveOptions.IS_LIVE
            else -> LiveOptions.UNDEFINED
        }

        return when (liveOptions) {
            LiveOptions.WILL_GO_LIVE -> {
                // Only this case lets streamVisibility follow hasStream, and the score and date
                // areas are removed from layout.
                HeadLineVisibility(
                    streamIsOn = VISIBLE,
                    canGoLive = INVISIBLE,
                    gameStartingLayout = INVISIBLE,
                    headLineScoreLayout = GONE,
                    dateTimeContext = GONE,
                    streamVisibility = if (!hasStream) GONE else VISIBLE
                )
            }
            LiveOptions.HAS_STREAM_IS_LIVE -> {
                HeadLineVisibility(
                    streamIsOn = INVISIBLE,
                    canGoLive = VISIBLE,
                    gameStartingLayout = INVISIBLE,
                    headLineScoreLayout = VISIBLE,
                    dateTimeContext = VISIBLE,
                    streamVisibility = GONE
                )
            }
            LiveOptions.IS_LIVE -> {
                HeadLineVisibility(
                    streamIsOn = INVISIBLE,
                    canGoLive = INVISIBLE,
                    gameStartingLayout = VISIBLE,
                    headLineScoreLayout = VISIBLE,
                    dateTimeContext = VISIBLE,
                    streamVisibility = GONE
                )
            }
            else -> {
                // This is reached whenever isLive is false, unless a null model with non-empty
                // time already chose WILL_GO_LIVE; every element is hidden.
                HeadLineVisibility(
                    streamIsOn = INVISIBLE,
                    canGoLive = INVISIBLE,
                    gameStartingLayout = INVISIBLE,
                    headLineScoreLayout = GONE,
                    dateTimeContext = GONE,
                    streamVisibility = GONE
                )
            }
        }
    }

    override fun provideCanGoLiveVisibility(data: LiveGameModel?, time: String): Int {
        return 0
    }

    /**
     * Within this class, only provideHeadLineSpecificInfo uses this classification.
     */
    enum class LiveOptions {
        WILL_GO_LIVE,
        HAS_STREAM_IS_LIVE,
        IS_LIVE,
        UNDEFINED
    }
}
