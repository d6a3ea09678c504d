/*
 * A mutable league header: isExpanded changes in place when the league is toggled.
 */
package norbevel.novi.sportsbook.models.live_page

/**
 * League header on the live page. The hash code stays the same while the league is expanded and
 * collapsed, so the page can keep the collapsed leagues by hash code.
 */
class LiveLeagueHeaderViewModel(
    val id: Int?,
    val text: String,
    val tag: String?,
    val isFirst: Boolean,
    var isExpanded: Boolean,
    val imageUrl: String?
) {
    /**
     * label and imageFlagUrl return text and imageUrl unchanged.
     */
    val label: String get() = text
    val imageFlagUrl: String? get() = imageUrl

    /**
     * Collapsed uses 360f, which renders the same as 0 degrees.
     */
    val rotation: Float get() = if (isExpanded) 180f else 360f
    /**
     * An expanded header is dimmed to 0.6, a collapsed one is fully opaque.
     */
    val alpha: Float get() = if (isExpanded) 0.6f else 1f

    /**
     * isExpanded is part of equality, so toggling a header makes it unequal to its previous state
     * and it is redrawn.
     */
    override fun equals(other: Any?): Boolean =
        other is LiveLeagueHeaderViewModel && id == other.id && text == other.text && tag == other.tag &&
                isFirst == other.isFirst && isExpanded == other.isExpanded && imageUrl == other.imageUrl

    /**
     * Uses only id and tag, which equality also compares; for example, id 5 with a null tag gives
     * 31 * 5 + 0 = 155.
     */
    override fun hashCode(): Int = 31 * (id ?: 0) + (tag?.hashCode() ?: 0)
}
