/*
 * Derives the arrows' target pages, their enabled state and opacity, and the row's visibility, all
 * from the current and last page.
 */
package norbevel.novi.sportsbook.models.userbets

import android.view.View
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

/**
 * Paging row under the open bets: the page shown, the pages the arrows lead to, and whether each
 * arrow can be used. Pages count from 0 to the last page; with one page the row is hidden.
 */
data class BetsPageIndicatorBinderModel(
    val pageIndex: Int,
    val lastPage: Int
) {
    /**
     * Missing bets or page numbers fall back to 0, which gives a hidden row with both arrows off.
     */
    constructor(model: OpenBetsModel) : this(
        model.openBets?.currentPage ?: 0,
        model.openBets?.lastPage ?: 0
    )

    /**
     * With pageIndex 2 and lastPage 4, the arrows lead to pages 3 and 1, both active at full
     * opacity. At page 4, the next arrow drops to 0.5 opacity.
     */
    val onNextPageClick: Int get() = pageIndex + 1
    val onPreviousPageClick: Int get() = pageIndex - 1
    val nextIsActive: Boolean get() = pageIndex < lastPage
    val previousIsActive: Boolean get() = pageIndex > 0
    val nextButtonOpacity: Float get() = if (nextIsActive) 1f else 0.5f
    val previousButtonOpacity: Float get() = if (previousIsActive) 1f else 0.5f
    val visibility: Int get() = if (lastPage > 0) View.VISIBLE else View.GONE
}
