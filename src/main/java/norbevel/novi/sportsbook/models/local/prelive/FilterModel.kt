/*
 * Describes a sport filter tab with hand-written equality. equals needs the exact same class and
 * every field, while hashCode uses only tag and code, so equal filters always hash alike. tag,
 * indicator, isSelected and isNew can change and take part in equals. copy rebuilds a plain
 * FilterModel with only the selection changed.
 */
package norbevel.novi.sportsbook.models.local.prelive

import androidx.annotation.StringRes
import norbevel.novi.shared_module.SharedSportBookRepository

/**
 * One sport tab of the live, pre-live and coupon filters. The plain label wins over the string
 * resource; the code defaults to the tag's hash code, as for [norbevel.novi.sportsbook.models.Filter].
 * Open so that the popular-menu filters can extend it; equality covers every field.
 */
open class FilterModel(
    var tag: String,
    val labelPlain: String? = null,
    @StringRes val label: Int? = null,
    val code: Int = tag.hashCode(),
    val icon: Int = SharedSportBookRepository.getFilterIcon(tag),
    var indicator: Int = 0,
    var isSelected: Boolean = false,
    var isNew: Boolean = false,
    val sysname: String? = null
) {

    /**
     * Because of the javaClass check, a FilterModel never equals a FilterItemModelPopular with the
     * same fields, and equals gives the same answer from either side.
     */
    override fun equals(other: Any?): Boolean =
        other is FilterModel && other.javaClass == javaClass && tag == other.tag &&
                labelPlain == other.labelPlain && label == other.label && code == other.code &&
                icon == other.icon && indicator == other.indicator && isSelected == other.isSelected &&
                isNew == other.isNew && sysname == other.sysname

    /**
     * Example: two filters that differ only in isSelected get the same hash but are unequal.
     */
    override fun hashCode(): Int = tag.hashCode() * 31 + code

    /**
     * The same filter with the given selection state.
     */
    fun copy(isSelected: Boolean = this.isSelected): FilterModel =
        FilterModel(tag, labelPlain, label, code, icon, indicator, isSelected, isNew, sysname)

    /**
     * Tags of the filters the pages build themselves rather than read from the menu.
     */
    enum class FilterEnum(val tag: String) {
        // Some enum names differ from their tags, for example BASKET_GAME carries
        // "BASKETBALL_GAME", so match on the tag, not the name.
        ALL("ALL"),
        POPULAR("POPULAR"),
        LIVE_FAVOURITES("LIVEFAVOURITES"),
        SOCCER_MATCH("SOCCER_MATCH"),
        BASKET_GAME("BASKETBALL_GAME"),
        TENNIS_MATCH("TENNIS_SINGLES_MATCH"),
        VIRTUAL("VIRTUAL")
    }
}
