/*
 * Derives how a sport icon is drawn from whether it is selected.
 */
package norbevel.novi.sportsbook.models.live_page

/**
 * One sport icon above the hot-right-now games; the selected sport is drawn in full on the given
 * background, the others dimmed with none.
 */
data class LiveHotRightNowIconsModel(
    val isSelected: Boolean,
    val sportsId: String,
    val selectedBackground: Int
) {
    /**
     * Selected gives 1, otherwise 0.5.
     */
    val alpha: Float get() = if (isSelected) 1f else 0.5f
    /**
     * Null means no background.
     */
    val backGround: Int? get() = if (isSelected) selectedBackground else null
}
