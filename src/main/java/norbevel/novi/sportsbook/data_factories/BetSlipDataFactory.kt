/*
 * Turns a BetSlipModel into a flat list of display items, plus totals and messages, for the bet
 * slip. convertBetSlip picks a local condition from the slip mode and the session's bet builder
 * context. It then runs helper function objects that each fill one shared ArrayList in turn, and a
 * totals pass reads the finished list back. The factory also holds per-item swipe states, the last
 * mode seen and its date formatters, and passes itself to most helpers.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.betslip.BetBuilderAccumulatorModel
import norbevel.novi.sportsbook.models.betslip.BetBuilderBetSlipModel
import norbevel.novi.sportsbook.models.betslip.BetSlipAccumulatorActions
import norbevel.novi.sportsbook.models.betslip.BetSlipAccumulatorConformer
import norbevel.novi.sportsbook.models.betslip.BetSlipAccumulatorModel
import norbevel.novi.sportsbook.models.betslip.BetSlipActionsConformer
import norbevel.novi.sportsbook.models.betslip.BetSlipBetModel
import norbevel.novi.sportsbook.models.betslip.BetSlipBoostMessage
import norbevel.novi.sportsbook.models.betslip.BetSlipModelMessage
import norbevel.novi.sportsbook.models.betslip.BetSlipMultiplyModel
import norbevel.novi.sportsbook.models.betslip.BetSlipTotalsModel
import norbevel.novi.sportsbook.models.betslip.BetSlipTotalsModelReceipt
import norbevel.novi.sportsbook.utils.SwipeState
import norbevel.novi.sportsbook.utils.extensions.DateFormatType

import com.google.gson.JsonObject

import java.text.SimpleDateFormat
import java.util.Calendar

import kotlin.math.min

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipErrorModel
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipFreeBetModel
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipMode
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipModel
import novi.norbevel.library.sportsbook.internal.models.events.MarketInstances

class BetSlipDataFactory {

    /**
     * Set by removeSwipedItem to the id whose swipe state it just dropped; nothing in this class
     * clears it again.
     */
    internal var nextIterationRemovedItem: String? = null
    /**
     * Written by setPreviousState, cleared by resetPreviousBetSlipModel, and read here only
     * through wasPreviousStateQueryDelayed.
     */
    private var previousBetSlipMode: BetSlipMode? = null

    /**
     * Both conformers are lazy, so each is created on first access and then kept for the factory's
     * lifetime.
     */
    internal val betSlipActionsConformer: BetSlipActionsConformer by lazy { BetSlipActionsConformer() }
    internal val betSlipAccumulatorConformer: BetSlipAccumulatorActions by lazy { BetSlipAccumulatorConformer() }

    /**
     * Used by calculateTimeInMillis. The locale is read once, when the factory is built, so a
     * later locale change in NoviAccountStorage does not reach this formatter or
     * freeBetTimeFormatter.
     */
    private val betSlipDateFormat = SimpleDateFormat("HH:mm:ss", NoviAccountStorage.shared.currentLocale)
    internal val freeBetTimeFormatter = SimpleDateFormat(
        DateFormatType.longDateSlash.format,
        NoviAccountStorage.shared.currentLocale
    )
    /**
     * Swipe state per bet. handleSwipedItem and removeSwipedItem change it, and handleTotals gives
     * each BetSlipBetModel the entry under its dataBetSlip.compositeId, or SwipeState.initial when
     * there is none.
     */
    internal val swipedStateMap = mutableMapOf<String, SwipeState>()


    /**
     * Builds the list in a fixed order: free bet items from handleFreeBet, then the items for the
     * chosen condition, then totals and messages. The Int? from handleFreeBet goes to the bet
     * handlers as freeBetSelected. Receipt mode adds nothing in the first when and lets
     * handleReceipt fill the list instead. Referral conditions get the list with no totals or
     * messages.
     */
    fun convertBetSlip(
        data: BetSlipModel,
        expandedKeyboardItem: String?,
        expandSystems: Boolean,
        expandReceipt: Set<String>,
        shouldGetRejectionModel: Boolean = false,
        hideMessage: Boolean = false,
        betSlipSubscriberSwitchValue: Boolean
    ): BetSlipResults {

        val list = ArrayList<Any>()

        // An Empty mode returns before any helper runs, so no free bets, totals or messages are
        // produced.
        if (data.mode == BetSlipMode.Empty.value) {
            return BetSlipResults(list, null)
        }

        // Only the single bets handler, through handleBets, receives these ids.
        val nonCombined = handleNonCombinedBets(data.betSlipErrors)

        val action = handleAction(BetSlipMode.getMode(data.mode), shouldGetRejectionModel)

        // Runs before the bets are added, so anything it puts in the list comes ahead of them.
        val freeBetSelected = handleFreeBet(data.freeBets).invoke(list)

        // Fill the list with the items of the current state
        when (action) {
            BetslipLocalConditions.BetBuilder -> handleBetBuilderBet(data, expandedKeyboardItem, freeBetSelected).invoke(list)
            BetslipLocalConditions.Other -> handleBets(data, expandedKeyboardItem, expandSystems, freeBetSelected, nonCombined).invoke(list)
            BetslipLocalConditions.BetReferral -> handleBetReferral(data).invoke(list)
            BetslipLocalConditions.DelayedReferral -> handleDelayReferral(data).invoke(list)
            else -> Unit
        }

        return when (action) {
            BetslipLocalConditions.Receipt -> {
                val receipt = handleReceipt(
                    data,
                    expandReceipt,
                    betSlipSubscriberSwitchValue
                ).invoke(list)
                // Receipt messages come from the receipt totals that handleReceipt returned, not
                // from data.
                BetSlipResults(list, null, handleMessages().invoke(receipt))
            }
            BetslipLocalConditions.Other, BetslipLocalConditions.BetBuilder -> {
                // This must run after the list is filled, because the totals are summed only from
                // items already in it.
                val totals = handleTotals().invoke(list)
                BetSlipResults(list, totals, handleMessages(totals).invoke(data) + handleExtraMessages(hideMessage).invoke(data))
            }
            else -> BetSlipResults(list, null)
        }
    }

    /**
     * Returns a lambda that records one swipe state; a null pair stores SwipeState.initial.
     */
    fun handleSwipedItem(): (Pair<String, SwipeState>?) -> Unit = { it ->
        swipedStateMap.put(it?.first ?: "", it?.second ?: SwipeState.initial)
    }

    /**
     * Returns a lambda that drops the item's swipe state and remembers its id in
     * nextIterationRemovedItem.
     */
    fun removeSwipedItem(): (String) -> Unit = {
        nextIterationRemovedItem = it
        swipedStateMap.remove(it)
    }

    fun setPreviousState(data: BetSlipModel){
        previousBetSlipMode = BetSlipMode.getMode(data.mode)
    }

    fun resetPreviousBetSlipModel(){
        previousBetSlipMode = null
    }

    fun wasPreviousStateQueryDelayed(): Boolean {
        return previousBetSlipMode == BetSlipMode.Delayed
    }

    /**
     * Delayed, Receipt and Error count as locked; any other mode, Empty included, does not.
     */
    internal fun isBetSlipLocked(data: BetSlipModel): Boolean {
        return data.mode == BetSlipMode.Delayed.value ||
                data.mode == BetSlipMode.Receipt.value ||
                data.mode == BetSlipMode.Error.value
    }

    /**
     * Each of these handle functions returns a function object built over the given model;
     * convertBetSlip or handleBets later invokes it with the shared list.
     */
    private fun handleBetSlipBet(betSlipModel: BetSlipModel, expandedKeyboardItem: String?, freeBetSelected: Int? = null, nonCombined: List<Int>?): (ArrayList<Any>) -> ArrayList<Any> {
        return BetSlipDataFactoryHandleBetSlipBet(betSlipModel, this, expandedKeyboardItem, freeBetSelected, nonCombined)
    }

    private fun handleAccumulator(betSlipModel: BetSlipModel, expandedKeyboardItem: String?, freeBetSelected: Int? = null): (ArrayList<Any>) -> ArrayList<Any> {
        return AccumulatorModelsLambda(betSlipModel, this, expandedKeyboardItem, freeBetSelected)
    }

    private fun handleMultiples(betSlipModel: BetSlipModel, expandedKeyboardItem: String?, isExpanded: Boolean): (ArrayList<Any>) -> ArrayList<Any> {
        return HandleMultiplesFunction(betSlipModel, isExpanded, this, expandedKeyboardItem)
    }

    private fun handleBetBuilderBet(betSlipModel: BetSlipModel, expandedKeyboardItem: String?, freeBetSelected: Int? = null): (ArrayList<Any>) -> ArrayList<Any> {
        return BetBuilderModelsLambda(betSlipModel, this, expandedKeyboardItem, freeBetSelected)
    }


    private fun handleBetReferral(betSlipModel: BetSlipModel): (ArrayList<Any>) -> ArrayList<Any> {
        return BetSlipDataFactoryHandleBetReferral(betSlipModel)
    }

    private fun handleDelayReferral(betSlipModel: BetSlipModel): (ArrayList<Any>) -> ArrayList<Any> {
        return BetSlipDataFactoryHandleDelayReferral(betSlipModel, this)
    }

    private fun handleFreeBet(freeBets: List<BetSlipFreeBetModel>?): (ArrayList<Any>) -> Int? {
        return BetSlipDataFactoryHandleFreeBet(freeBets, this)
    }

    internal fun handleReceipt(
        betSlipModel: BetSlipModel,
        expandReceiptList: Set<String>,
        betSlipSubscriberSwitchValue: Boolean
    ): (ArrayList<Any>) -> BetSlipTotalsModelReceipt {
        return HandleReceiptFunction(
            betSlipModel,
            this,
            betSlipSubscriberSwitchValue,
            expandReceiptList
        )
    }

    internal fun handleMessages(): (BetSlipTotalsModelReceipt) -> List<BetSlipModelMessage> {
        return BetSlipDataFactoryHandleMessages
    }

    internal fun handleExtraMessages(
        hideMessage: Boolean
    ): (BetSlipModel) -> List<BetSlipBoostMessage> {
        return BetSlipDataFactoryHandleExtraMessages(hideMessage)
    }

    /**
     * The totals are captured when this is called, so the messages reflect the list as it stood
     * when handleTotals ran.
     */
    internal fun handleMessages(totals: BetSlipTotalsModel): (BetSlipModel) -> List<BetSlipModelMessage> {
        return HandleMessagesFunction(totals, this)
    }


    /**
     * Keeps only the market instance ids from errors of type messageSysNameNotCombinedBets. For
     * example, one such error with instances 5 and 7 plus an error of another type gives [5, 7];
     * null errors give null.
     */
    private fun handleNonCombinedBets(betSlipErrors: List<BetSlipErrorModel>?): List<Int>? =
        betSlipErrors?.map {
            when (it.errorType) {
                messageSysNameNotCombinedBets -> { it.marketInstances }
                else -> {
                    listOf<MarketInstances>()
                }
            }
        }?.flatMap { model ->
            model.map { it.marketInstanceId }
        }

    /**
     * Sums stakes and tax parts over the item types it knows and ignores any other item in the
     * list.
     */
    internal fun handleTotals(): (ArrayList<Any>) -> BetSlipTotalsModel {

        return { list ->

            var totalPrice = 0.0
            var totalTax = 0.0
            var totalAdditionalTax = 0.0
            var totalThirdTax = 0.0
            var netRevenueTaxUSA = 0.0
            var accaGroupIds: String? = null

            var freeBetAmountNum = 0.0
            var maxBetReturns = 0.0
            var hasAcca = false
            var numOfBets = 0

            // Without a max return from the server, the running first and third tax parts are used
            list.forEach {
                when (it) {
                    is BetSlipAccumulatorModel -> {
                        // Only this accumulator type sets hasAcca; BetBuilderAccumulatorModel
                        // below adds to the sums without setting it.
                        hasAcca = true
                        // Accumulator and multiple stakes are price times multiplier, so price 2.0
                        // with multiplier 3 adds 6.0.
                        totalPrice += it.price * it.multiplier
                        // Overwritten, not summed, by each accumulator: the boost profit capped at
                        // boostMaxPrice. Profit 20.0 with boost 1.1 gives about 2.0, and a cap of
                        // 1.5 lowers it to 1.5.
                        netRevenueTaxUSA =
                            min(it.profit * (it.accumulatorData.boost - 1.0), it.accumulatorData.boostMaxPrice)
                        totalAdditionalTax += it.taxData.second
                        // totalTax holds the first and third tax parts together, while
                        // totalThirdTax keeps the third part alone and totalAdditionalTax the
                        // second.
                        totalTax += it.taxData.first
                        totalTax += it.taxData.third
                        totalThirdTax += it.taxData.third
                        accaGroupIds = it.groupOdd
                        // maxBetReturns, freeBetAmountNum and accaGroupIds keep only the last
                        // matching item's value, so list order decides which item wins. A null
                        // maxBetReturns falls back to the running totalTax at that point.
                        maxBetReturns = it.maxBetReturns ?: totalTax
                        freeBetAmountNum = it.freeBetAmountNum ?: 0.0
                    }
                    is BetBuilderAccumulatorModel -> {
                        totalPrice += it.price * it.multiplier
                        netRevenueTaxUSA =
                            min(it.profit * (it.accumulatorData.boost - 1.0), it.accumulatorData.boostMaxPrice)
                        totalAdditionalTax += it.taxData.second
                        totalTax += it.taxData.first
                        totalTax += it.taxData.third
                        totalThirdTax += it.taxData.third
                        accaGroupIds = it.groupOdd
                        maxBetReturns = it.maxBetReturns ?: totalTax
                        freeBetAmountNum = it.freeBetAmountNum ?: 0.0
                    }
                    is BetBuilderBetSlipModel -> {
                        totalPrice += it.price
                        totalTax += it.taxData.first
                        totalAdditionalTax += it.taxData.second
                        totalTax += it.taxData.third
                        totalThirdTax += it.taxData.third
                        maxBetReturns = it.maxBetReturns ?: totalTax
                        freeBetAmountNum = it.freeBetAmountNum ?: 0.0
                        // numOfBets counts bet builder items and selected single bets only;
                        // accumulators and multiples are not counted.
                        numOfBets++
                    }
                    is BetSlipBetModel -> {
                        // An unselected single bet adds nothing to the sums but still gets its
                        // swipe state and still sets accaGroupIds.
                        if (it.isSelected) {
                            totalPrice += it.price
                            totalTax += it.taxData.first
                            totalAdditionalTax += it.taxData.second
                            totalTax += it.taxData.third
                            totalThirdTax += it.taxData.third
                            maxBetReturns = it.maxBetReturns ?: totalTax
                            freeBetAmountNum = it.freeBetAmountNum ?: 0.0
                            numOfBets++
                        }
                        it.swipeState = swipedStateMap[it.dataBetSlip.compositeId] ?: SwipeState.initial
                        accaGroupIds = it.dataBetSlip.betOdds
                    }
                    is BetSlipMultiplyModel -> {
                        totalPrice += it.price * it.multiplier
                        totalTax += it.taxData.first
                        totalAdditionalTax += it.taxData.second
                        totalTax += it.taxData.third
                        totalThirdTax += it.taxData.third
                        maxBetReturns = it.maxBetReturns ?: totalTax
                        freeBetAmountNum = it.freeBetAmountNum ?: 0.0
                    }
                }

            }

            // With a free bet the stake is taken off totalTax, so 30.0 in tax parts with a 10.0
            // stake leaves 20.0.
            if (freeBetAmountNum > 0.0) {
                totalTax -= totalPrice
            }

            // 1 while the session has a bet builder context id, passed on below as a Boolean.
            val totalBetBuilderBonus = if (NoviAccountStorage.shared.userSession?.betBuilderBetContextId != null) 1 else 0

            BetSlipTotalsModel(
                totalPrice,
                netRevenueTaxUSA,
                totalTax,
                totalAdditionalTax,
                totalThirdTax,
                numOfBets,
                null,
                totalBetBuilderBonus == 1,
                accaGroupIds,
                hasAcca,
                maxBetReturns
            )
        }
    }


    private fun handleBets(data: BetSlipModel, expandedKeyboardItem: String?, expandSystems: Boolean, freeBetSelected: Int? = null, nonCombined: List<Int>?): (ArrayList<Any>) -> ArrayList<Any> {
        return { list ->
            val betSlipBet = handleBetSlipBet(data, expandedKeyboardItem, freeBetSelected, nonCombined)
            val accumulator = handleAccumulator(data, expandedKeyboardItem, freeBetSelected)
            val multiples = handleMultiples(data, expandedKeyboardItem, expandSystems)
            // Single bets first, then the accumulator, then the multiples
            multiples(accumulator(betSlipBet(list)))
            // Returns the list it received, not the value the chained handlers return.
            list
        }
    }


    /**
     * The order of checks matters. Receipt wins even when a bet builder context exists, and that
     * context wins over Error and Delayed. Error or Delayed without shouldGetRejectionModel falls
     * through to Other.
     */
    private fun handleAction(status: BetSlipMode, shouldGetRejectionModel: Boolean): BetslipLocalConditions =
        when {
            status == BetSlipMode.Receipt -> BetslipLocalConditions.Receipt
            NoviAccountStorage.shared.userSession?.betBuilderBetContextId != null -> BetslipLocalConditions.BetBuilder
            status == BetSlipMode.Error && shouldGetRejectionModel -> BetslipLocalConditions.BetReferral
            status == BetSlipMode.Delayed && shouldGetRejectionModel -> BetslipLocalConditions.DelayedReferral
            else -> BetslipLocalConditions.Other
        }

    /**
     * Collects every value of the object as an Int in entry order and ignores the keys; a value
     * that is not a number makes asInt throw.
     */
    internal fun handleSubscribedIds(idsObject: JsonObject): List<Int> {
        val idsFromQueryCall = mutableListOf<Int>()
        idsObject.entrySet().forEach { id ->
            idsFromQueryCall.add(id.value.asInt)
        }
        return idsFromQueryCall
    }

    fun shouldRaiseBetSlip(list: List<Any>?): Boolean {
        // A null or empty list gives false.
        return (list?.size ?: 0) > 0
    }

    /**
     * Returns the server message only for the two bet builder sysnames; any other sysname gives
     * null.
     */
    fun fetchBetBuilderMessage(localData: BetSlipModel): String? = when (localData.messageSysname) {
        messageSysNameCountExceeded -> localData.message
        messageSysNameNotCombined -> localData.message
        else -> null
    }

    /**
     * Returns a time of day as milliseconds since midnight: "01:02:03" gives (3600 + 120 + 3) *
     * 1000 = 3723000. A null or empty string, or a null parse result, gives 0, while a parse
     * exception gives the current time of day.
     */
    internal fun calculateTimeInMillis(time: String?): Long {
        if (time.isNullOrEmpty()) return 0
        val calendar = Calendar.getInstance()
        try {
            calendar.time = betSlipDateFormat.parse(time) ?: return 0
        } catch (e: Exception) {
            // An unparsable time leaves the calendar at the current time
        }
        return (((calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60) +
                (calendar.get(Calendar.MINUTE) * 60) +
                calendar.get(Calendar.SECOND)) * 1000).toLong()
    }

    /**
     * messageSysNameNotCombinedBets is matched against error types in handleNonCombinedBets; the
     * other two are matched against the slip's messageSysname.
     */
    companion object {
        const val ACCUMULATOR = "ACCUMULATOR"
        const val messageSysNameCountExceeded = "MAXIMUMBETBUILDERBETSLIPITEMSCOUNTEXCEEDED"
        const val messageSysNameNotCombined = "NOTCOMBINEDBETS"
        const val messageSysNameNotCombinedBets = "NotCombinedMarketInstances"
    }

    /**
     * handleAction picks the condition, and convertBetSlip uses it both to fill the list and to
     * choose how totals and messages are built.
     */
    enum class BetslipLocalConditions {
        Receipt,
        Error,
        BetBuilder,
        Other,
        BetReferral,
        DelayedReferral
    }

    enum class BetSlipErrorActions {
        Deposit,
        Limits,
        Other
    }
}
