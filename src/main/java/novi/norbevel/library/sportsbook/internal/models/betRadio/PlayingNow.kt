package novi.norbevel.library.sportsbook.internal.models.betRadio

/**
 * Answer of the bet radio playing now poll; the first entry is what plays now.
 */
data class PlayingNow(
    val data: List<PlayingNowInfo>? = null
)
