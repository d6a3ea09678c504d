/*
 * Holds one selectable bet; equality and hashing depend on only some of its fields.
 */
package novi.norbevel.library.sportsbook.internal.models

data class BetItem(
        val id: String? = "-1",
        val code: String = "",
        val caption: String = "",
        val price: Double = 0.0,
        val oddsText: String = "",
        val isAvailable: Boolean = false,
        val isLastBet: Boolean = false,
        var compositeId: String? = ""
) {
    internal fun handleCompositeId(prefix: String, betContextId: Int) {
        // For example, prefix "p", context 7 and id "12" give "p7-12".
        compositeId = prefix + betContextId + "-" + id
    }

    /**
     * Ignores code, caption, isLastBet and compositeId.
     */
    override fun equals(other: Any?) =
            other is BetItem && isAvailable == other.isAvailable && id == other.id && price == other.price && oddsText == other.oddsText

    override fun hashCode() = id.hashCode()
}
