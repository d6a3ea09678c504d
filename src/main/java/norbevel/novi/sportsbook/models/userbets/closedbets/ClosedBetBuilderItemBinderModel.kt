/*
 * Turns one leg of a closed bet builder into display state. The secondary constructor derives
 * first and last position from the leg's index. Lazy properties and getters then map that position
 * and the settle status to drawables, color pairs and view visibilities.
 */
package norbevel.novi.sportsbook.models.userbets.closedbets

import android.view.View
import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.internal.models.bets.BetResult
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItemDetail

data class ClosedBetBuilderItemBinderModel(
    val predictionCaption: String,
    val result: BetResult,
    val isLast: Boolean,
    override val betTypeCaption: String,
    override val competitorsCaption: String,
    val isFirst: Boolean,
    val betContextCaption: String,
    val betResult: Pair<HistoryBetSettleStatus, Boolean>
) : ClosedBetDefinitionConformer {

    /**
     * With index 2 of 3 definitions, isLast is true and isFirst is false. With a single definition
     * (index 0, size 1), the leg is both first and last.
     */
    constructor(
        data: UserBetHistoryItemDetail,
        index: Int,
        betDefinitionsSize: Int,
        competitorsCaption: String,
        betResult: Pair<HistoryBetSettleStatus, Boolean>
    ) : this(
        data.predictionCaption ?: "",
        data.results,
        isLast = index + 1 == betDefinitionsSize,
        data.betTypeCaption ?: "",
        competitorsCaption,
        isFirst = index == 0,
        data.betContextCaption ?: "",
        betResult
    )

    /**
     * Only the last leg gets the rounded-bottom shape, which closes the card.
     */
    val containerBackGround by lazy {
        if (isLast)
            R.drawable.shape_rounded_bottom_without_color
        else
            R.drawable.shape_rectangle
    }
    /**
     * Yields a pair of base color to result color. Any status not listed uses the cashed-out base
     * color for both.
     */
    val backgroundViewColorExtra by lazy {
        when (checkIfIsParcialCkeckOut()) {
            HistoryBetSettleStatus.WON -> R.color.based_color to R.color.result_won
            HistoryBetSettleStatus.LOST -> R.color.based_color to R.color.result_lost
            HistoryBetSettleStatus.CASHED_OUT_PARTIAL, HistoryBetSettleStatus.CASHED_OUT,
            HistoryBetSettleStatus.AUTO_CASH_OUT, HistoryBetSettleStatus.STOP_LOSS_CASH_OUT -> R.color.result_cashed_out_based_color to R.color.result_cashed_out
            else -> R.color.result_cashed_out_based_color to R.color.result_cashed_out_based_color
        }
    }

    // A partial cash-out takes precedence over the settle status
    private fun checkIfIsParcialCkeckOut() = if (betResult.second) HistoryBetSettleStatus.CASHED_OUT_PARTIAL else betResult.first

    /**
     * The connectors are hidden below the last leg and above the first, so they only link
     * neighbouring legs.
     */
    val barVisibility: Int
        get() = when (isLast) {
            true -> View.INVISIBLE
            else -> View.VISIBLE
        }

    val topBarVisibility: Int
        get() = when (isFirst) {
            true -> View.INVISIBLE
            else -> View.VISIBLE
        }

    /**
     * Uses GONE rather than INVISIBLE, so the match section takes up no space on legs other than
     * the last.
     */
    val matchVisibility: Int
        get() = when (isLast) {
            true -> View.VISIBLE
            else -> View.GONE
        }
}
