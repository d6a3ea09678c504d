/*
 * Holds one carousel banner's data. The read-only properties below are aliases that return the
 * constructor values unchanged, nulls included.
 */
package norbevel.novi.sportsbook.models

import novi.norbevel.library.sportsbook.response.models.BannerActionsValues

/**
 * One banner of the banner carousel: colour and gradient strength of its background, icon, end
 * image, title and what a tap does.
 */
data class BannerItemModel(
    val title: String?,
    val activeColor: Int?,
    val alphaLevel: Int?,
    val backgroundIcon: String?,
    val backgroundImage: String?,
    val actionsButtons: BannerActionsValues?
) {
    /**
     * Each alias reads its constructor value on every call, so the two names always agree.
     */
    val backgroundColor: Int? get() = activeColor
    val gradientAlpha: Int? get() = alphaLevel
    val imageIcon: String? get() = backgroundIcon
    val imageEnd: String? get() = backgroundImage
    val action: BannerActionsValues? get() = actionsButtons
}
