/*
 * Turns paged casino history responses into rows for an account list screen and keeps point totals
 * for a bonus summary. parseResponse appends each page's items to a shared list and stores the
 * points, getViewItems expands that list into labeled rows, resetList empties it before a fresh
 * search, and bonusTransformation passes the stored points on. Each public method returns a
 * function rather than acting at once, so callers can chain them as stages.
 */
package norbevel.novi.sportsbook.data_factories

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.account_menu.CasinoBonusConformer
import norbevel.novi.sportsbook.models.account_menu.CasinoBonusModel
import norbevel.novi.sportsbook.models.account_menu.CasinoHistoryItemModel
import norbevel.novi.sportsbook.models.account_menu.UserAccountListModel

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.CasinoHistoryResponse
import novi.norbevel.library.account.models.UserModel

class CasinoHistoryDataFactory {
    /**
     * Grows with every parsed page and is emptied only by the function from resetList.
     */
    private val historyItems = mutableListOf<CasinoHistoryItemModel>()

    /**
     * Holds previous-month, current-month and total points, in that order, from the latest
     * response.
     */
    private var bonusNumbers = Triple(0.0, 0.0, 0.0)

    /**
     * Appends the stored items to the caller's list, which is mutated, then maps every entry of
     * that list to seven rows. The first row gets rounded top corners and the darker background,
     * and the last gets rounded bottom corners and a spacer, so each item reads as one card. Two
     * entries give 14 rows.
     */
    fun getViewItems(): (MutableList<CasinoHistoryItemModel>) -> MutableList<UserAccountListModel> = {
        it.addAll(historyItems)

        val outer: MutableList<UserAccountListModel> =
            it.flatMap { casinoHistoryItemModel ->
                listOf(
                    UserAccountListModel(
                        labelTextId = R.string.casino_history_code_text,
                        labelText = casinoHistoryItemModel.id,
                        shape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp),
                        backgroundColor = R.color.backgroundColorItemList
                    ),
                    UserAccountListModel(
                        labelTextId = R.string.casino_history_round_id_text,
                        labelText = casinoHistoryItemModel.roundId,
                        shape = RoundedCornerShape(0.dp),
                        backgroundColor = R.color.backgroundColorItemListLight
                    ),
                    UserAccountListModel(
                        labelTextId = R.string.casino_history_date_text,
                        labelText = casinoHistoryItemModel.date,
                        shape = RoundedCornerShape(0.dp),
                        backgroundColor = R.color.backgroundColorItemListLight
                    ),
                    UserAccountListModel(
                        labelTextId = R.string.casino_history_game_text,
                        labelText = casinoHistoryItemModel.game,
                        shape = RoundedCornerShape(0.dp),
                        backgroundColor = R.color.backgroundColorItemListLight
                    ),
                    UserAccountListModel(
                        labelTextId = R.string.casino_history_return_text,
                        labelText = casinoHistoryItemModel.returns,
                        shape = RoundedCornerShape(0.dp),
                        backgroundColor = R.color.backgroundColorItemListLight
                    ),
                    UserAccountListModel(
                        labelTextId = R.string.casino_history_amount_text,
                        labelText = casinoHistoryItemModel.stake,
                        shape = RoundedCornerShape(0.dp),
                        backgroundColor = R.color.backgroundColorItemListLight
                    ),
                    UserAccountListModel(
                        labelTextId = R.string.casino_history_points_text,
                        labelText = casinoHistoryItemModel.points,
                        shape = RoundedCornerShape(bottomEnd = 4.dp, bottomStart = 4.dp),
                        backgroundColor = R.color.backgroundColorItemListLight,
                        spacerHeight = 7
                    )
                )
            }.toMutableList()

        outer
    }

    /**
     * Passes its input through unchanged, so the clearing can sit inside a chain of stages.
     */
    fun <T> resetList(): (T) -> T = {
        historyItems.clear()
        it
    }

    /**
     * The page is treated as last when startIndex + 20 exceeds count. With startIndex 20 and count
     * 35, 40 > 35, so it is last. With startIndex 0 and count 45 it is not. A null count makes the
     * check true for any non-negative start.
     */
    fun parseResponse(
        setIsLastPageCallback: (Boolean) -> Unit,
        setDurationSearchExceeded: (Boolean) -> Unit,
        setTotalItemsCount: (Int) -> Unit
    ): (CasinoHistoryResponse) -> Unit = {
        bonusNumbers = Triple(it.previousMonthPoints, it.monthpoints, it.totalPoints)
        setDurationSearchExceeded(it.durationSearchExceeded ?: false)

        // defaults to 0 if null, so pagination stops
        setTotalItemsCount(it.count ?: 0)
        setIsLastPageCallback((it.startIndex ?: 0) + 20 > (it.count ?: 0))
        it.items?.forEach {
            // Uses the stored user's currency only when the stored user is a UserModel, otherwise
            // null.
            historyItems.add(
                CasinoHistoryItemModel(
                    it,
                    (NoviAccountStorage.shared.user as? UserModel)?.currency
                )
            )
        }
    }

    /**
     * bonusNumbers is read when this method is called, not when the returned function runs, so
     * call it after parseResponse.
     */
    fun bonusTransformation(): (Unit) -> Pair<CasinoBonusModel, CasinoBonusModel> =
        CasinoBonusConformer().bonusTransformation(bonusNumbers)
}
