package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

/**
 * A league title row in the live event dropdown, with the region flag url.
 */
data class LiveEventDropdownLeagueModel(
    val title: String?,
    val regionImageUrl: String?
)
