/*
 * Builds one BetSlipBetModel per selection and appends it to the data list it was given at
 * construction. The factory supplies the lock state, action handler and swipe state. The keyboard,
 * free bet, size and non-combined flags come from the construction values, so an instance serves a
 * single build.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.betslip.BetSlipBetModel
import norbevel.novi.sportsbook.utils.SwipeState
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipItem
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipModel

internal class BetSlipDataFactoryHandleBetSlipBetItem(
    private val data: ArrayList<Any>,
    private val factory: BetSlipDataFactory,
    private val betSlipModel: BetSlipModel,
    private val expandedKeyboardItem: String?,
    private val sizeOfSelections: Int,
    private val freeBetSelected: Int?,
    private val nonCombined: List<Int>?
) : (Int, BetSlipItem) -> Unit {


    override fun invoke(index: Int, betSlipItem: BetSlipItem) {
        // isFirst holds only at index 0 when the slip has no free bet. The banker is hidden for
        // two selections (2 <= 2) and shown for three. isNonCombined stays null when no list was
        // given, and a selection with no swipe entry gets SwipeState.initial.
        data.add(
            BetSlipBetModel(
                betSlipItem = betSlipItem,
                isLocked = factory.isBetSlipLocked(betSlipModel),
                isKeyboardOpen = expandedKeyboardItem == betSlipItem.compositeId,
                betSlipActionsConformer = factory.betSlipActionsConformer,
                isFirst = index == 0 && betSlipModel.freeBet == null,
                isSingleBet = sizeOfSelections == 1,
                isFreeBetSelected = freeBetSelected != null,
                shouldNotShowBanker = sizeOfSelections <= 2,
                isNonCombined = nonCombined?.contains(betSlipItem.marketInstanceId),
                swipeState = factory.swipedStateMap[betSlipItem.compositeId] ?: SwipeState.initial
            )
        )
    }
}
