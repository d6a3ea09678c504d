/*
 * Adds an image to FilterModel and counts it in equality.
 */
package norbevel.novi.sportsbook.models.local.prelive

/**
 * A filter taken from the popular menu; besides the filter fields it carries the menu image.
 */
class FilterItemModelPopular(
    code: Int,
    tag: String,
    label: Int?,
    labelPlain: String?,
    icon: Int,
    indicator: Int,
    val imageUrl: String? = null
) : FilterModel(tag, labelPlain, label, code, icon, indicator) {

    /**
     * super.equals first requires the same class, so the cast always holds. Two popular filters
     * that differ only in image are unequal.
     */
    override fun equals(other: Any?): Boolean =
        super.equals(other) && imageUrl == (other as FilterItemModelPopular).imageUrl

    /**
     * Equal filters still hash alike, because the image only narrows equality.
     */
    override fun hashCode(): Int = super.hashCode()
}
