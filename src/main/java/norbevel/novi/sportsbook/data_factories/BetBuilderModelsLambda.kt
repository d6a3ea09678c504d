/*
 * Appends bet builder rows to a bet slip list in a fixed order. An init-state placeholder comes
 * first when there are no multiples, then the first ACCUMULATOR multiple, then each selection
 * flagged as a bet builder. The caption and sport icon always come from the first selection. Like
 * the other list builders, invoke adds to the passed list and returns it.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.models.betslip.BetBuilderAccumulatorInitState
import norbevel.novi.sportsbook.models.betslip.BetBuilderAccumulatorModel
import norbevel.novi.sportsbook.models.betslip.BetBuilderBetSlipModel
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipModel

internal class BetBuilderModelsLambda(
    private val betSlipModel: BetSlipModel,
    private val factory: BetSlipDataFactory,
    private val expandedKeyboardItem: String?,
    private val freeBetSelected: Int?
) : (ArrayList<Any>) -> ArrayList<Any> {
    override fun invoke(data: ArrayList<Any>): ArrayList<Any> {
        // This is true only when multiplesItems exists and is empty, so a null selections or null
        // multiples list adds no init state.
        if (betSlipModel.selections?.multiplesItems?.isEmpty() == true) {
            // The caption falls back to an empty title when there is no first item, and the icon
            // lookup gets a null sysname in that case.
            data.add(
                BetBuilderAccumulatorInitState(
                    title = betSlipModel.selections?.items?.firstOrNull()?.betContextCaption				?: "",
                    sport = SharedSportBookRepository.getFilterIcon(
                        betSlipModel.selections?.items?.firstOrNull()?.competitionContextSysname))
            )
        }

        // adding accumulator if the multiples items contain one
        betSlipModel.selections?.multiplesItems?.find { while(it.userBetTypeSysname == "ACCUMULATOR")return@find true
        // The find lambda returns true for the first multiple whose sysname is "ACCUMULATOR", and
        // that item becomes a single BetBuilderAccumulatorModel. Unlike AccumulatorModelsLambda,
        // its isBetBuilder flag is not checked here.
        return@find false }?.let { item ->
            data.add(BetBuilderAccumulatorModel(
                data = item,
                isLocked = factory.isBetSlipLocked(betSlipModel),
                betContextCaption = betSlipModel.selections?.items?.firstOrNull()?.betContextCaption,
                isKeyboardOpen = expandedKeyboardItem == item.userBetTypeSysname,
                betSlipAccumulatorActions = factory.betSlipAccumulatorConformer,
                isFreeBetSelected = freeBetSelected != null,
                betSportIcon = SharedSportBookRepository.getFilterIcon(
                    betSlipModel.selections?.items?.firstOrNull()?.competitionContextSysname),
                selectionSize = betSlipModel.selections?.items?.size
            )
            )
        }

        // adding bet builder selections
        betSlipModel.selections?.items?.also { items ->
            items
                .filter { it.isBetBuilder == true }
                .forEach {
                    // Size and index are taken from the full items list, not the filtered one. For
                    // items [A, B(bet builder), C(bet builder)], B gets index 1 of 3 and C gets
                    // index 2 of 3. indexOf returns the first equal element.
                    data.add(
                        BetBuilderBetSlipModel(
                            betSlipItem = it,
                            itemsSize = betSlipModel.selections?.items?.size,
                            currentItemIndex = betSlipModel.selections?.items?.indexOf(it),
                            betSlipActionsConformer = factory.betSlipActionsConformer
                        )
                    )
                }
        }

        // The same list instance the caller passed in is returned.
        return data
    }
}
