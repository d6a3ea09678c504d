/*
 * Splits one market's bet items into rows and builds a display model for each row by running the
 * caller's three transformations in turn, reporting each result to lastCheck.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.local.prelive.OddRepresentationConformer
import novi.norbevel.library.sportsbook.internal.models.BetItem

/**
 * Lays the bet items of a market out in rows of numColumns odds; with isTableFooter the last item
 * gets a row of its own (the table's footer).
 */
class OddRepresentationFactory {

    /**
     * Each row's items go through oddsTransformation, the row through betItemModelTransformation
     * and then transformation. Only the last row is flagged as last, and it carries isLastItem
     * and the last-row padding; lastCheck gets each row's position and the row count.
     */
    fun <T, R> modelBetItems(
        numColumns: Int,
        isTableFooter: Boolean,
        betItems: List<BetItem>,
        isVersus: Boolean,
        versusCaption: String?,
        oddsTransformation: (BetItem) -> T,
        betItemModelTransformation: (OddRepresentationData<T>) -> R,
        transformation: (R) -> OddRepresentationConformer,
        isLastItem: Boolean? = false,
        lastCheck: ((Int, Int, OddRepresentationConformer) -> Unit)? = null
    ): List<OddRepresentationConformer> {
        // An empty list skips the footer branch, since last() would throw, and ends with no rows.
        val rows = if (isTableFooter && betItems.isNotEmpty()) {
            // Eight items in three columns give rows of 3, 3 and 1, then the footer's 1. Without a
            // footer they give 3, 3 and 2.
            betItems.dropLast(1).chunked(numColumns.coerceAtLeast(1)) + listOf(listOf(betItems.last()))
        } else {
            // chunked rejects a size below 1, so a column count of 0 or less is treated as 1.
            betItems.chunked(numColumns.coerceAtLeast(1))
        }
        return rows.mapIndexed { index, row ->
            val isIndexLast = index == rows.lastIndex
            val data = OddRepresentationData(
                instanceArray = ArrayList(row.map(oddsTransformation)),
                isIndexLast = isIndexLast,
                isVersus = isVersus,
                versusCaption = versusCaption,
                isLastItem = isIndexLast && isLastItem == true,
                betItemPadding = provideBetItemPadding(isIndexLast && isLastItem == true)
            )
            // lastCheck sees the finished model, after both transformations.
            transformation(betItemModelTransformation(data)).also { lastCheck?.invoke(index, rows.size, it) }
        }
    }
}
