/*
 * Flattens one competition's markets into a single mixed list of header items and odds rows.
 * convertCompetition first picks styling resources and an odds-transformation lambda based on
 * whether the league is special. For each market it then adds a LeagueModelItem header and, unless
 * that market's id is in collapsedItems, the rows returned by getDisplayFormattedBetItems. That
 * extension receives lambdas built here: one pairs each BetItem with its counter and team info,
 * one unpacks grouped factory data, one wraps a group into a row model, and one flags conformers.
 */
package norbevel.novi.sportsbook.utils.delegates

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.OddRepresentationData
import norbevel.novi.sportsbook.data_factories.OddRepresentationFactory
import norbevel.novi.sportsbook.data_factories.getDisplayFormattedBetItems
import norbevel.novi.sportsbook.models.coupon.CouponExtraInfoBetView
import norbevel.novi.sportsbook.models.coupon.CouponExtraViewModel
import norbevel.novi.sportsbook.models.local.prelive.LeagueModelItem
import norbevel.novi.sportsbook.models.local.prelive.OddRepresentationConformer
import norbevel.novi.sportsbook.models.local.prelive.PreLiveBetModel
import norbevel.novi.sportsbook.models.local.prelive.SpecialBetModel
import norbevel.novi.sportsbook.ui.views.PreliveOddViewModelExtra
import norbevel.novi.sportsbook.ui.views.SpecialLiveOddViewModelExtra
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.events.BetInfoItemType
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionMarketViewModel

class CompetitionsConformerImpl : CompetitionsConformer {

    /**
     * Wraps a bet and its extra info into a prelive odd view model; a null pair gives a model
     * whose bet and extra info are both null.
     */
    private val betItemToOddsExtraInfoTransformation = { betItem: Pair<BetItem?, CouponExtraInfoBetView?>? ->
        PreliveOddViewModelExtra(betItem?.first, betItemExtraInfo = betItem?.second)
    }

    private val betItemLiveToOddsSpecial = { betItem: Pair<BetItem?, CouponExtraInfoBetView?>? ->
        SpecialLiveOddViewModelExtra(betItem?.first, betItem?.second)
    }

    /**
     * Returns a new lambda that turns one group of coupon view models into a PreLiveBetModel row.
     * Each entry is mapped through betItemToOddsExtraInfoTransformation, and the group's isLast
     * flag is carried over unchanged.
     */
    private fun preLiveBetItemTransformation(): (Pair<ArrayList<CouponExtraViewModel>, Boolean>) -> PreLiveBetModel = {
        data: Pair<ArrayList<CouponExtraViewModel>, Boolean> ->
        PreLiveBetModel(
            data.first?.map { viewModel ->
                val betViewPair = Pair(
                    first = viewModel?.betItem,
                    second = viewModel?.extraInfo
                )
                betItemToOddsExtraInfoTransformation(betViewPair)
            },
            isLast = data.second
        )
    }

    /**
     * Same shape as preLiveBetItemTransformation, but yields a SpecialBetModel whose entries are
     * SpecialLiveOddViewModelExtra; it is chosen when the league is special.
     */
    private fun specialBetItemTransformation(): (Pair<ArrayList<CouponExtraViewModel>, Boolean>) -> SpecialBetModel = {
        data: Pair<ArrayList<CouponExtraViewModel>, Boolean> ->
        SpecialBetModel(
            data.first?.map { viewModel ->
                val betViewPair = Pair(
                    first = viewModel?.betItem,
                    second = viewModel?.extraInfo
                )
                betItemLiveToOddsSpecial(betViewPair)
            },
            isLast = data.second
        )
    }

    override fun competitionsConvert(
        data: CompetitionMarketViewModel,
        collapsedItems: Set<Int?>,
        isSpecialLeague: Boolean,
        oddsFactory: OddRepresentationFactory
    ): List<Any> {
        // Public entry point; it passes all arguments straight to convertCompetition.
        return convertCompetition(data, collapsedItems, isSpecialLeague, oddsFactory)
    }

    private fun convertCompetition(
        viewModelData: CompetitionMarketViewModel,
        collapsedItems: Set<Int?>,
        isSpecialLeague: Boolean,
        oddsFactory: OddRepresentationFactory
    ): List<Any> {
        // Headers and odds rows are appended in order, so each market's rows directly follow its
        // own header.
        val boxedArray = mutableListOf<Any>()

        // All three styling choices and the odds transformation depend only on isSpecialLeague, so
        // every header in one result looks the same.
        val drawableRes = if (isSpecialLeague) {
            R.drawable.prelive_league_rounded_top_trans
        } else {
            R.drawable.prelive_league_rounded_top
        }
        val colorLeague = if (isSpecialLeague) {
            R.color.transparentWith8Alpha
        } else {
            R.color.grey_prelive
        }
        val colorLastOdd = if (isSpecialLeague) {
            R.color.colorWhite
        } else {
            R.color.colorPrimaryGreyDark
        }

        val oddTransformation = if (!isSpecialLeague) {
            preLiveBetItemTransformation()
        } else {
            specialBetItemTransformation()
        }

        // Marks a conformer as last when its position is the final index, e.g. position 2 of count
        // 3 is last; with a count of 0, no position is last.
        val transformLastCompute: (Int, Int, OddRepresentationConformer) -> Unit = { position, count, conformer ->
            conformer.isLast = position == count - 1
            conformer.isSpecial = isSpecialLeague
        }

        viewModelData.betViews?.asSequence()?.forEach { market ->
            val isCollapsed = collapsedItems.contains(market?.marketId)
            val dateTimeLeague = market?.caption
            val marketId = market?.marketId
            // The end date comes from the competition rather than the market, so every header in
            // this list carries the same timeSpan.
            val marketEndDate = viewModelData.endDate

            val marketModelItem = LeagueModelItem(
                label = dateTimeLeague,
                backgroundColor = colorLeague,
                background = drawableRes,
                timeSpan = marketEndDate,
                textColor = colorLastOdd,
                isCollapsed = isCollapsed,
                marketId = marketId,
                isSpecialLeague = isSpecialLeague
            )

            boxedArray += marketModelItem
            if (!isCollapsed) {
                // Collects the market's info items whose betInstanceId string equals the bet's id,
                // then takes the first counter-type and first team-type item. If either is
                // missing, the matching CouponExtraInfoBetView fields stay null.
                val betItemTransformation = { betItem: BetItem? ->
                    val infoItemsList = market?.betInfoItems?.filter {
                        it.betInstanceId.toString() == betItem?.id
                    }
                    val counter = infoItemsList?.firstOrNull() {
                        it.type == BetInfoItemType.CounterDisplay.type
                    }
                    val location = infoItemsList?.firstOrNull {
                        it.type == BetInfoItemType.TeamDisplay.type
                    }
                    val betInfoView = CouponExtraInfoBetView(
                        counter?.caption,
                        counter?.value,
                        location?.caption
                    )
                    CouponExtraViewModel(betItem, betInfoView)
                }

                // Keeps only the grouped instances and the last-index flag from the factory data,
                // which is the pair oddTransformation expects.
                val oddReprModelTransform = { oddRePr: OddRepresentationData<CouponExtraViewModel> ->
                    Pair(oddRePr.instanceArray, oddRePr.isIndexLast)
                }

                // A null market, or a null result, gives an empty list, so only the header is
                // added.
                val betViews = market?.getDisplayFormattedBetItems(
                    betItemTransformation,
                    oddReprModelTransform,
                    oddTransformation,
                    oddsFactory,
                    transformLastCompute
                ) ?: emptyList()

                boxedArray.addAll(betViews)
            }
        }

        return boxedArray
    }
}
