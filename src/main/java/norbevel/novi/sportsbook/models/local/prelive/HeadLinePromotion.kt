/*
 * Builds a promotion slide either from its values directly or from a headline view model.
 */
package norbevel.novi.sportsbook.models.local.prelive

import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesBetViewModel

/**
 * A promotion slide of the pre-live headlines: background image, title, text and the link it
 * opens.
 */
data class HeadLinePromotion(
    val image: String?,
    val title: String,
    val subTitle: String?,
    val url: String?,
    val contextId: Int? = null
) {
    /**
     * A missing imageId is passed to getImageUrl as -1; title, text, url and contextId are copied
     * unchanged.
     */
    constructor(data: HeadlinesBetViewModel) : this(
        SportsUtils.getImageUrl(data.imageId ?: -1),
        data.title,
        data.text,
        data.url,
        data.contextId
    )
}
