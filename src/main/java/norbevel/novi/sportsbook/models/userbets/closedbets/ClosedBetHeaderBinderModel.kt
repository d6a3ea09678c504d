/*
 * Builds the display state for the header row of one settled bet in the closed-bets list. The
 * secondary constructor turns a UserBetHistoryItem into captions, a formatted cost and visibility
 * flags. It reads the current user and odds format from NoviAccountStorage.shared once, when the
 * model is built. The derived properties map the effective settle status to colors, fonts and
 * visibility, and a partial cash-out overrides the reported status there. cloneForShare yields a
 * copy that differs only in shouldShowPrices.
 */
package norbevel.novi.sportsbook.models.userbets.closedbets

import android.view.View

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.userbets.ShareBetConformer
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.bottomsheet.ClosedBetsBottomSheetBinderModel

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.OddTypesEnum
import novi.norbevel.library.account.models.UserModel
import novi.norbevel.library.sportsbook.internal.models.bets.BetResult
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItem

data class ClosedBetHeaderBinderModel(val id: Int,
                                      val typeCaption: String?,
                                      val price: String,
                                      var choices: Int,
                                      var betBuilderFooterVisibility: Int,
                                      var isExpanded: Boolean,
                                      var oddPlaced: String?,
                                      val cashAmount: String?,
                                      val betContextCaption: String?,
                                      val bottomSheetData: (betResult: HistoryBetSettleStatus) -> MutableList<ClosedBetsBottomSheetBinderModel>,
                                      val cashOutInfo: Int?,
                                      val betResult: Pair<HistoryBetSettleStatus, Boolean>,
                                      val betCostDiscount: Double = 0.0,
                                      val shouldHaveCornerRadius: Boolean = true,
                                      val shouldShowPrices: Boolean = true,
                                      val oddsPlacesVisibility: Int): ShareBetConformer {

    /**
     * Missing data degrades to defaults. The price is an empty string when the stored user is not
     * a UserModel or has no currency. choices is 0 and betContextCaption is empty when
     * betDefinitions is null or empty.
     */
    constructor(
        betItemData: UserBetHistoryItem,
        isExpanded: Boolean,
        isBetBuilder: Boolean,
        betResult: Pair<HistoryBetSettleStatus, Boolean>,
        cashAmount: String?,
        bottomSheetData: (betResult: HistoryBetSettleStatus) -> MutableList<ClosedBetsBottomSheetBinderModel>,
        cashOutInfo: Int?,
        sumOdds: String,
        shouldHaveCornerRadius: Boolean = true
    ) : this(
        id = betItemData.id,
        typeCaption = if (!isBetBuilder) betItemData.userBetTypeCaption else "Bet Builder",
        price = (NoviAccountStorage.shared.user as? UserModel)?.currency?.format(betItemData.cost) ?: "",
        choices = betItemData.betDefinitions?.size ?: 0,
        betBuilderFooterVisibility = if (isBetBuilder && !isExpanded) {
            // The footer shows only for a collapsed bet builder. For example, isBetBuilder true
            // with isExpanded false gives VISIBLE, and expanding it gives GONE.
            View.VISIBLE
        } else {
            View.GONE
        },
        isExpanded = isExpanded,
        oddPlaced = if (isBetBuilder) {
            // Bet builders take the item's overriddenTotalPriceText, which may be null. Other bets
            // use the sumOdds string supplied by the caller.
            betItemData.overriddenTotalPriceText
        } else sumOdds,
        cashAmount = cashAmount,
        betContextCaption = betItemData.betDefinitions?.firstOrNull()?.betContextCaption ?: "",
        bottomSheetData = bottomSheetData,
        cashOutInfo = cashOutInfo,
        betResult = betResult,
        betCostDiscount = betItemData.betCostDiscount ?: 0.0,
        shouldHaveCornerRadius = shouldHaveCornerRadius,
        oddsPlacesVisibility = if (NoviAccountStorage.shared.currentOdd?.oddTypeEnum == OddTypesEnum.Decimal || isBetBuilder) {
            // The odds show for the decimal odds format or any bet builder. Otherwise INVISIBLE
            // hides them but keeps their layout space.
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    )

    // A partial cash-out takes precedence over the settle status
    fun checkIfIsParcialCkeckOut(): HistoryBetSettleStatus {
        return if (betResult.second) {
            HistoryBetSettleStatus.CASHED_OUT_PARTIAL
        } else {
            betResult.first
        }
    }

    val oddsAnnotate: Int = R.string.at

    /**
     * A collapsed header is fully rounded, while an expanded one rounds only its top edge.
     */
    val containerBackGround: Int = if (isExpanded) {
        R.drawable.shape_rounded_top_without_color
    } else {
        R.drawable.shape_rounded_full_4dp
    }

    /**
     * The bottom radius drops to zero when the header is expanded or when the caller disabled
     * corner rounding.
     */
    val bottomCornersRadius: Int =
        if (shouldHaveCornerRadius && !isExpanded) R.dimen.schedule_day_corner_radius else R.dimen.zero

    /**
     * Lazy values are computed once, on first read. Changing the var isExpanded afterwards does
     * not update this icon or choicesColor; a copy recomputes them.
     */
    val expandStateIcon: Int by lazy {
        if (isExpanded) {
            R.drawable.ic_arrow_up_grey
        } else R.drawable.ic_arrow_down_grey
    }

    val choicesColor: Int by lazy {
        if (isExpanded) {
            R.color.colorPrimaryGrey60Opacity
        } else R.color.colorPrimaryGreyDark
    }

    val betReturnVisibility: Int by lazy {
        // The return amount is hidden only for LOST. Partial cash-outs and every other status keep
        // it visible.
        if (checkIfIsParcialCkeckOut() != HistoryBetSettleStatus.LOST) {
            View.VISIBLE
        } else View.INVISIBLE
    }

    val resultTextColor: Int by lazy {
        // Every status except WON gets white text. This matches the caps and semibold font choices
        // below.
        if (checkIfIsParcialCkeckOut() != HistoryBetSettleStatus.WON) {
            R.color.white
        } else {
            R.color.colorPrimaryGreyDark
        }
    }

    val resultTextSize: Int = 9

    /**
     * The first value drives the free-bet view and the second its alternative. A discount of 2.5
     * gives (VISIBLE, GONE), and 0.0 gives (GONE, VISIBLE).
     */
    val freeBetVisibility: Pair<Int, Int> = if (betCostDiscount > 0.0) Pair(View.VISIBLE, View.GONE) else Pair(View.GONE, View.VISIBLE)

    override fun cloneForShare(showPrices: Boolean): Any {
        // copy keeps every other constructor value, including the bottomSheetData lambda. Body
        // properties are recomputed for the new instance.
        return copy(shouldShowPrices = showPrices)
    }

    val shouldBeCaps: Boolean by lazy {
        checkIfIsParcialCkeckOut() != HistoryBetSettleStatus.WON
    }

    val font: Int by lazy {
        if (checkIfIsParcialCkeckOut() != HistoryBetSettleStatus.WON) {
            R.font.open_sans_semibold
        } else R.font.open_sans_regular
    }

    val backgroundViewColorExtra: Pair<Int, Int> by lazy {
        // All cash-out statuses share one color pair. Any remaining status, such as RETURN, falls
        // back to prelive_top_game for both colors.
        when (checkIfIsParcialCkeckOut()) {
            HistoryBetSettleStatus.WON -> Pair(R.color.based_color, R.color.result_won)
            HistoryBetSettleStatus.LOST -> Pair(R.color.based_color, R.color.result_lost)
            HistoryBetSettleStatus.CASHED_OUT_PARTIAL,
            HistoryBetSettleStatus.CASHED_OUT,
            HistoryBetSettleStatus.AUTO_CASH_OUT,
            HistoryBetSettleStatus.STOP_LOSS_CASH_OUT -> Pair(
                R.color.result_cashed_out_based_color,
                R.color.result_cashed_out
            )
            else -> Pair(R.color.prelive_top_game, R.color.prelive_top_game)
        }
    }

    val betDefinitionResult: BetResult? by lazy {
        // This reads betResult.first directly, so the partial cash-out flag is ignored here. A WON
        // bet with a partial cash-out still maps to Won, and unmatched statuses give null.
        when (betResult.first) {
            HistoryBetSettleStatus.WON -> BetResult.Won
            HistoryBetSettleStatus.LOST -> BetResult.Lost
            HistoryBetSettleStatus.RETURN -> BetResult.Void
            else -> null
        }
    }
}
