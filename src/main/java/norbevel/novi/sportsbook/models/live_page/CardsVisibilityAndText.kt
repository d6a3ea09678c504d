package norbevel.novi.sportsbook.models.live_page

/**
 * Red card badges of the two teams: visibility and the count shown.
 */
data class CardsVisibilityAndText(
    val home: Int,
    val away: Int,
    val homeTxt: String?,
    val awayTxt: String?
)
