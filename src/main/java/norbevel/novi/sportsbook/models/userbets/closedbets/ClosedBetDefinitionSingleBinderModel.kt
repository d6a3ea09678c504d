/*
 * Holds one leg of a closed bet for display, turning a settle status and a partial cash-out flag
 * into Android resource ids and visibility constants. One secondary constructor builds a full bet
 * from history data, with the cost formatted in the user's currency, a cash-out amount and a
 * bottom-sheet supplier. The other builds a bare leg with no amounts. Most derived values read the
 * effective status from checkIfIsParcialCkeckOut, so a partial cash-out overrides the settle
 * status. All derived properties are lazy, so isLast must be final before any of them is first
 * read.
 */
package norbevel.novi.sportsbook.models.userbets.closedbets

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.userbets.ShareBetConformer
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.bottomsheet.ClosedBetsBottomSheetBinderModel
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.UserModel
import novi.norbevel.library.sportsbook.internal.models.bets.BetResult
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItem
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItemDetail

/**
 * In result, first is the settle status and second is the partial cash-out flag that
 * checkIfIsParcialCkeckOut checks.
 */
internal data class ClosedBetDefinitionSingleBinderModel(
    override val betTypeCaption: String,
    override val competitorsCaption: String,
    @JvmField val result: Pair<HistoryBetSettleStatus, Boolean>,
    @JvmField val competitionContextCaption: String?,
    @JvmField val predictionCaption: String?,
    @JvmField val betTypeId: Int?,
    @JvmField val betOdd: String?,
    @JvmField val betAmount: String? = "",
    @JvmField val returnsWithTaxAndBonus: String?,
    @JvmField val isAccumulator: Boolean,
    @JvmField val cashOutInfo: Int?,
    @JvmField val betDefinitionResult: BetResult?,
    @JvmField var bankerIconVisibility: Int,
    @JvmField var isLast: Boolean = false,
    @JvmField val bottomSheetData: ((HistoryBetSettleStatus) -> List<ClosedBetsBottomSheetBinderModel>)?,
    @JvmField val betCostDiscount: Double = 0.0,
    @JvmField val shouldShowPrices: Boolean = true
) : ClosedBetDefinitionConformer, ShareBetConformer {

    val oddsAnnotate: Int = R.string.at

    /**
     * Accumulator legs are stacked, so their top corners stay square.
     */
    val topCornersRadius: Int by lazy {
        if(isAccumulator){
            R.dimen.zero
        }else{
            R.dimen.corner_round_small
        }
    }

    /**
     * Among accumulator legs only the last rounds its bottom corners, while a single bet rounds
     * both.
     */
    val bottomCornersRadius: Int by lazy {
        if(isAccumulator && !isLast){
            R.dimen.zero
        }else{
            R.dimen.corner_round_small
        }
    }

    /**
     * The value is cached on first read, so a later change to isLast does not change the
     * background.
     */
    val containerBackGround: Int by lazy {
        if(isAccumulator){
            if(isLast){
                R.drawable.shape_rounded_bottom_without_color
            }else{
                R.drawable.shape_rectangle
            }
        }else{
            R.drawable.shape_rounded_bottom_4dp
        }
    }

    /**
     * INVISIBLE keeps the layout space. The label is hidden for accumulator legs and for bets with
     * a free-bet discount.
     */
    val betTextVisibility by lazy {
        if(isAccumulator || betCostDiscount > 0.0){
            View.INVISIBLE
        }else{
            View.VISIBLE
        }
    }

    val betAmountVisibility by lazy {
        if(isAccumulator){
            View.INVISIBLE
        }else{
            View.VISIBLE
        }
    }

    /**
     * A discount of zero or less removes the free-bet label entirely.
     */
    val freeBetVisibility by lazy {
        if(betCostDiscount > 0.0){
            View.VISIBLE
        }else{
            View.GONE
        }
    }

    /**
     * This reads result.first directly, so the pair (WON, true) still gives Won here even though
     * the other properties treat it as CASHED_OUT_PARTIAL. Statuses without a mapping give null.
     */
    val betResult : BetResult? by lazy {
        when(result.first) {
            HistoryBetSettleStatus.RETURN -> BetResult.Void
            HistoryBetSettleStatus.WON -> BetResult.Won
            HistoryBetSettleStatus.LOST -> BetResult.Lost
            else -> null
        }
    }

    /**
     * An accumulator leg shows the return only for RETURN, while a single bet hides it only for
     * LOST. For example, a single with the pair (LOST, true) resolves to CASHED_OUT_PARTIAL and
     * stays visible.
     */
    val betReturnVisibility by lazy {
        if(isAccumulator){
            if(checkIfIsParcialCkeckOut() == HistoryBetSettleStatus.RETURN){
                View.VISIBLE
            }else{
                View.INVISIBLE
            }
        }else{
            if(checkIfIsParcialCkeckOut() == HistoryBetSettleStatus.LOST){
                View.INVISIBLE
            }else{
                View.VISIBLE
            }
        }
    }

    val font by lazy {
        if(checkIfIsParcialCkeckOut() == HistoryBetSettleStatus.WON){
            R.font.open_sans_regular
        }else{
            R.font.open_sans_semibold
        }
    }

    /**
     * The when has no else branch, so as an expression it must cover every HistoryBetSettleStatus
     * value.
     */
    val betReturnAmountVisibility : Int by lazy {
        when(checkIfIsParcialCkeckOut()) {
            HistoryBetSettleStatus.RETURN,
            HistoryBetSettleStatus.UNSETTLED,
            HistoryBetSettleStatus.CANCELED -> View.GONE

            HistoryBetSettleStatus.CASHED_OUT,
            HistoryBetSettleStatus.AUTO_CASH_OUT,
            HistoryBetSettleStatus.STOP_LOSS_CASH_OUT,
            HistoryBetSettleStatus.CASHED_OUT_PARTIAL,
            HistoryBetSettleStatus.WON -> View.VISIBLE
            HistoryBetSettleStatus.LOST -> View.INVISIBLE
        }
    }

    /**
     * Only the WON status gets the dark text, the regular font and no caps, while every other
     * status gets white, semibold, capitalised text.
     */
    val resultTextColor by lazy {
        if(checkIfIsParcialCkeckOut() == HistoryBetSettleStatus.WON){
            R.color.colorPrimaryGreyDark
        }else{
            R.color.white
        }
    }

    val resultTextSize = 9

    val shouldBeCaps by lazy {
        checkIfIsParcialCkeckOut() != HistoryBetSettleStatus.WON
    }

    /**
     * The pair is (base colour, accent colour). Accumulator legs always use the cashed-out base
     * colour for both, whatever the status.
     */
    val backgroundViewColorExtra : Pair<Int, Int> by lazy {
        val cashedOutBasedColor = R.color.result_cashed_out_based_color
        fun getWonLossCashOutColorPairOrDefault() : Pair<Int, Int> {
            return when(checkIfIsParcialCkeckOut()){
                HistoryBetSettleStatus.WON ->{
                    Pair(
                        R.color.based_color,
                        R.color.result_won)
                }
                HistoryBetSettleStatus.LOST ->{
                    Pair(
                        R.color.based_color,
                        R.color.result_lost)
                }
                HistoryBetSettleStatus.CASHED_OUT_PARTIAL,
                HistoryBetSettleStatus.CASHED_OUT, HistoryBetSettleStatus.AUTO_CASH_OUT, HistoryBetSettleStatus.STOP_LOSS_CASH_OUT ->{
                    Pair(
                        cashedOutBasedColor,
                        R.color.result_cashed_out)
                }
                else -> {
                    Pair(
                        cashedOutBasedColor,
                        cashedOutBasedColor)
                }

            }
        }
        // Only single bets get status-based colours.
        if(!isAccumulator){
            getWonLossCashOutColorPairOrDefault()
        }else{
            Pair(
                cashedOutBasedColor,
                cashedOutBasedColor)

        }
    }

    /**
     * With null data the captions become empty strings and the other detail fields become null.
     * betAmount is null when the stored user is not a UserModel. A null discount becomes 0.0,
     * which hides the free-bet label.
     */
    constructor(data: UserBetHistoryItemDetail?, item : UserBetHistoryItem, cashAmount: String?, betResult: Pair<HistoryBetSettleStatus, Boolean>, isAccumulator: Boolean,
                bottomSheetData :((HistoryBetSettleStatus) -> List<ClosedBetsBottomSheetBinderModel>), cashOutInfo: Int?) : this(
        betTypeCaption=data?.betTypeCaption ?: "",
        competitorsCaption = data?.betContextCaption ?: "",
        result = betResult,
        competitionContextCaption = data?.competitionContextCaption,
        predictionCaption = data?.predictionCaption,
        betTypeId = data?.betTypeId,
        betOdd = data?.priceText,
        betAmount = (NoviAccountStorage.shared.user as? UserModel)?.currency?.format(item.cost),
        returnsWithTaxAndBonus = cashAmount,
        isAccumulator = isAccumulator,
        cashOutInfo = cashOutInfo,
        betDefinitionResult = data?.results,
        bankerIconVisibility = if(data?.isBanker == true){View.VISIBLE}else{View.GONE},
        bottomSheetData = bottomSheetData,
        betCostDiscount = item.betCostDiscount ?: 0.0
    )

    /**
     * This leaves out amounts, cash-out info and the bottom sheet, and keeps the default discount
     * of 0.0, so betTextVisibility here depends only on isAccumulator. Unlike the constructor
     * above, a missing competition caption becomes an empty string.
     */
    constructor(data: UserBetHistoryItemDetail, betResult: Pair<HistoryBetSettleStatus, Boolean>, isAccumulator: Boolean, isLast : Boolean)
        : this(
        betTypeCaption=data.betTypeCaption ?: "",
        competitorsCaption = data.betContextCaption ?: "",
        result = betResult,
        competitionContextCaption = data.competitionContextCaption ?: "",
        predictionCaption = data.predictionCaption,
        betTypeId = data.betTypeId,
        betOdd = data.priceText,
        betAmount = null,
        returnsWithTaxAndBonus = null,
        isAccumulator = isAccumulator,
        cashOutInfo = null,
        betDefinitionResult = data.results,
        bankerIconVisibility = if(data.isBanker == true){View.VISIBLE}else{View.GONE},
        bottomSheetData = null,
        isLast = isLast
    )

    // A partial cash-out takes precedence over the settle status
    fun checkIfIsParcialCkeckOut(): HistoryBetSettleStatus{
        // For example, the pair (LOST, true) yields CASHED_OUT_PARTIAL.
        return if(result.second){
            HistoryBetSettleStatus.CASHED_OUT_PARTIAL
        }else{
            result.first
        }
    }

    /**
     * copy goes through the primary constructor, so the lazy values are computed afresh in the
     * clone and only shouldShowPrices differs.
     */
    override fun cloneForShare(showPrices: Boolean): Any {
        return copy(shouldShowPrices = showPrices)
    }
}
