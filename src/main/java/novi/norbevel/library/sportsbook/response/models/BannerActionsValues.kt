package novi.norbevel.library.sportsbook.response.models

/**
 * A banner button: actionName matches a BannerItemType value, actionLink is the target it opens
 * and may be null.
 */
data class BannerActionsValues(
    val actionName: String,
    val actionLink: String?
)
