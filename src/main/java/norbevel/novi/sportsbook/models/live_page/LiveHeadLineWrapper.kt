package norbevel.novi.sportsbook.models.live_page

/**
 * The headline carousel of the live page and the slide it shows; the carousel moves
 * selectedPosition on as it turns.
 */
data class LiveHeadLineWrapper(
    val headlines: List<Any>?,
    var selectedPosition: Int = 0
)
