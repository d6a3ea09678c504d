/*
 * Holds display state for a live sport section header, deriving the count text, visibility flags
 * and the expand arrow's rotation and alpha from its constructor values and the mutable expanded
 * flag.
 */
package norbevel.novi.sportsbook.models.live_page

import android.view.View
import norbevel.novi.shared_module.SharedSportBookRepository

data class LiveSportHeaderViewModel(
    val tag: String,
    val label: String,
    val count: Int = 0,
    var isExpanded: Boolean = true,
	var timeSpan: String = "",
    val icon: Int = SharedSportBookRepository.getFilterIcon(tag)
) {

    val sportCountVisibility = if (count != 0) View.VISIBLE else View.INVISIBLE

    val sportCountTxt = count.toString()

    val iconVisibility = if (icon == -1) View.GONE else View.VISIBLE

    /**
     * These are functions rather than properties, so toggling isExpanded changes their result
     * without rebuilding the model.
     */
    fun getRotation() = if (isExpanded) 180f else 360f

    fun getAlpha() = if (isExpanded) 0.6f else 1f

    override fun equals(other: Any?): Boolean {
        if (other is LiveSportHeaderViewModel) {
            // Equality ignores tag, timeSpan and icon.
            return sportCountTxt == other.sportCountTxt && isExpanded == other.isExpanded && label == other.label && count == other.count
        }
        return false
    }

    override fun hashCode(): Int {
        return tag.hashCode()
    }
}
