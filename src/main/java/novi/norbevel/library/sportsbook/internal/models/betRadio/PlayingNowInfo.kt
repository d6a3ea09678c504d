package novi.norbevel.library.sportsbook.internal.models.betRadio

/**
 * The show and song that play now; both may be missing.
 */
data class PlayingNowInfo(
    val title: String? = null,
    val song: String? = null
)
