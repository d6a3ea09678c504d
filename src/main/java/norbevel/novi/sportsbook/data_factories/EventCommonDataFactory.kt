/*
 * Builds the flat list of items that a sportsbook event screen renders, plus the grouped bet items
 * for each market. Curried helpers each take the shared MutableList<Any> first and return a lambda
 * that appends to that same list and hands it back, so the steps can be chained; items appear in
 * the order the lambdas run. The two getDisplayFormattedBetItems extensions turn a market's
 * display format into a count and flags, then pass the grouping to
 * OddRepresentationFactory.modelBetItems along with the caller's transformation lambdas. The first
 * argument of modelBetItems is the value the table format takes from numColumns.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.BetItemUIModel
import norbevel.novi.sportsbook.models.BetItemsModel
import norbevel.novi.sportsbook.models.EventBetRequestViewModel
import norbevel.novi.sportsbook.models.EventFiltersTabViewModel
import norbevel.novi.sportsbook.models.EventFooterViewModel
import norbevel.novi.sportsbook.models.coupon.CouponExtraViewModel
import norbevel.novi.sportsbook.models.local.prelive.OddRepresentationConformer
import norbevel.novi.sportsbook.ui.viewmodels.LiveMarketViewModel
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel
import norbevel.novi.sportsbook.ui.viewmodels.MarketViewModel
import norbevel.novi.sportsbook.ui.views.OddViewModel
import norbevel.novi.sportsbook.utils.extensions.isExpanded

import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionBetViewModel
import novi.norbevel.library.sportsbook.internal.models.events.EventBetViewModel
import novi.norbevel.library.sportsbook.internal.models.events.MarketDisplayFormat

/**
 * MARKETS and BET REQUEST :
 */
fun Pair<List<LiveMarketViewModel>, EventFiltersTabViewModel>.getMarkets() = this.first

/**
 * The pair is positional, so first holds the live markets and second holds the filter tab model.
 */
fun Pair<List<LiveMarketViewModel>, EventFiltersTabViewModel>.getMarketFilters() = this.second

/**
 * A null market list leaves viewItems untouched and still returns it. Each market goes through
 * addOddsToViewItems, so markets keep their order and each is followed directly by its odds. For
 * example, market A expanded with 3 odds and market B collapsed add 5 items: A, a1, a2, a3, B.
 */
fun addMarketsAndOddsToViewItems(viewItems: MutableList<Any>): (List<MarketViewModel>?) -> MutableList<Any> = {
    viewItems.apply {
        // add the market and any associated odds to the view items
        it?.forEach { model ->
            addOddsToViewItems(viewItems)(model)
        }
    }
}

/**
 * The market row is always added before its odds, so the odds sit directly under it. Odds are
 * added only while the market is expanded.
 */
fun addOddsToViewItems(viewItems: MutableList<Any>): (MarketViewModel) -> MutableList<Any> = { market ->
    viewItems.apply {
        // add a market to the view items list
        this.add(market)

        //If market is expanded add its odds
        if (market.expandedCollapsedState.isExpanded()) {
            // A null betItemsModelList adds nothing, which leaves an expanded market with no odds
            // rows.
            market.betItemsModelList?.let { odds -> addAll(odds) }
        }
    }
}

/**
 * Returns the grouped items for one event market. isLastItem is forwarded unchanged to the
 * factory. isSingle only changes the final item, and a null value counts as false.
 */
fun EventBetViewModel.getDisplayFormattedBetItems(
    oddsTransformation: (BetItem) -> OddViewModel,
    betItemTransformation: (BetItemsModel) -> OddRepresentationConformer,
    betItemModelTransformation: (OddRepresentationData<OddViewModel>) -> BetItemsModel,
    isLastItem: Boolean? = false,
    isSingle: Boolean? = false,
    oddsFactory : OddRepresentationFactory
): List<OddRepresentationConformer> {

    // versus is the only format that passes true together with the market caption. tableFooter is
    // the only one that passes true as the second argument.
    val listOfBetItems = when (displayFormatType) {
        MarketDisplayFormat.vertical1X2 -> oddsFactory.modelBetItems(3, false, this.getBetItems(), false, null, oddsTransformation, betItemModelTransformation, betItemTransformation, isLastItem = isLastItem)
        MarketDisplayFormat.verticalTwo -> oddsFactory.modelBetItems(2, false, this.getBetItems(), false, null, oddsTransformation, betItemModelTransformation, betItemTransformation, isLastItem = isLastItem)
        MarketDisplayFormat.verticalThree -> oddsFactory.modelBetItems(3, false, this.getBetItems(), false, null, oddsTransformation, betItemModelTransformation, betItemTransformation, isLastItem = isLastItem)
        MarketDisplayFormat.verticalOne -> oddsFactory.modelBetItems(1, false, this.getBetItems(), false, null, oddsTransformation, betItemModelTransformation, betItemTransformation, isLastItem = isLastItem)
        MarketDisplayFormat.multiInstanceTwo -> oddsFactory.modelBetItems(2, false, this.getBetItems(), false, null, oddsTransformation, betItemModelTransformation, betItemTransformation, isLastItem = isLastItem)
        MarketDisplayFormat.versus -> oddsFactory.modelBetItems(2, false, this.getBetItems(), true, this.caption, oddsTransformation, betItemModelTransformation, betItemTransformation, isLastItem = isLastItem)
        // When numColumns is null, this falls back to 3, the same value used for the 1X2 and
        // three-way formats.
        MarketDisplayFormat.table -> oddsFactory.modelBetItems(
            this.numColumns ?: 3, false,
            this.getBetItems(),
            false,
            null,
            oddsTransformation, betItemModelTransformation, betItemTransformation, isLastItem = isLastItem
        )
        MarketDisplayFormat.tableFooter -> oddsFactory.modelBetItems(3, true, this.getBetItems(), false, null, oddsTransformation, betItemModelTransformation, betItemTransformation, isLastItem = isLastItem)

        else -> {
            // Any format not listed above, including default, picks its value from the item count.
            // Exactly 2 bet items gives 2, while 0, 1, 3 or 5 items all give 3.
            if (this.getBetItems().size == 2) {
                oddsFactory.modelBetItems(2, false, this.getBetItems(), false, null, oddsTransformation, betItemModelTransformation, betItemTransformation, isLastItem = isLastItem)
            } else {
                oddsFactory.modelBetItems(3, false, this.getBetItems(), false, null, oddsTransformation, betItemModelTransformation, betItemTransformation, isLastItem = isLastItem)
            }
        }
    }

    // When the market is shown on its own, the last grouped item is flagged as last and gets the
    // padding from provideBetItemPadding(true). An empty list has no last item, so nothing
    // changes.
    if (isSingle == true) {
        (listOfBetItems as? List<BetItemUIModel>)?.lastOrNull()?.betItem?.apply {
            this.isLastItem = true
        }

        (listOfBetItems as? List<BetItemUIModel>)?.lastOrNull()?.betItem?.let {
            //Set paddings
            it.betItemPadding = provideBetItemPadding(true)
        }
    }

    return listOfBetItems
}

/**
 * Same mapping for competition markets, with these differences: there are no versus or table
 * cases, a lastCheck callback is forwarded instead of isLastItem, and the result is typed
 * List<Any>.
 */
fun CompetitionBetViewModel.getDisplayFormattedBetItems(
    oddsTransformation: (BetItem) -> CouponExtraViewModel,
    betItemModelTransformation: (OddRepresentationData<CouponExtraViewModel>) -> Pair<ArrayList<CouponExtraViewModel>, Boolean>,
    transformation: (Pair<ArrayList<CouponExtraViewModel>, Boolean>) -> OddRepresentationConformer,
    oddsFactory : OddRepresentationFactory,
    lastCheck: (Int, Int, OddRepresentationConformer) -> Unit
): List<Any> = when (displayFormatType) {
    MarketDisplayFormat.vertical1X2 -> oddsFactory.modelBetItems(
        3,
        false, this.betItems,
        false,
        null,
        oddsTransformation,
        betItemModelTransformation,
        transformation, lastCheck = lastCheck
    )

    MarketDisplayFormat.verticalTwo -> oddsFactory.modelBetItems(
        2,
        false, this.betItems,
        false,
        null,
        oddsTransformation,
        betItemModelTransformation,
        transformation, lastCheck = lastCheck
    )

    MarketDisplayFormat.verticalThree -> oddsFactory.modelBetItems(
        3,
        false, this.betItems,
        false,
        null,
        oddsTransformation,
        betItemModelTransformation,
        transformation, lastCheck = lastCheck
    )

    MarketDisplayFormat.verticalOne -> oddsFactory.modelBetItems(
        1,
        false, this.betItems,
        false,
        null,
        oddsTransformation,
        betItemModelTransformation,
        transformation, lastCheck = lastCheck
    )

    // Unlike the event version, where default falls through to the item-count rule, default here
    // always uses 1.
    MarketDisplayFormat.default -> oddsFactory.modelBetItems(
        1,
        false, this.betItems,
        false,
        null,
        oddsTransformation,
        betItemModelTransformation,
        transformation, lastCheck = lastCheck
    )

    MarketDisplayFormat.multiInstanceTwo -> oddsFactory.modelBetItems(
        2,
        false, this.betItems,
        false,
        null,
        oddsTransformation,
        betItemModelTransformation,
        transformation, lastCheck = lastCheck
    )

    // tableFooter is the only competition format that passes true as the second argument.
    MarketDisplayFormat.tableFooter -> oddsFactory.modelBetItems(
        3,
        true, this.betItems,
        false,
        null,
        oddsTransformation, betItemModelTransformation, transformation, lastCheck = lastCheck
    )

    else -> {
        // Unlisted formats follow the same rule as events: exactly 2 bet items gives 2, and any
        // other count gives 3.
        if (this.betItems.size == 2) {
            oddsFactory.modelBetItems(
                2,
                false, this.betItems,
                false,
                null,
                oddsTransformation, betItemModelTransformation, transformation, lastCheck = lastCheck
            )
        } else {
            oddsFactory.modelBetItems(
                3,
                false, this.betItems,
                false,
                null,
                oddsTransformation,
                betItemModelTransformation,
                transformation, lastCheck = lastCheck
            )
        }
    }
}

/**
 * CONTENT footer card
 */
fun addFooterToViewItems(footerModel: EventFooterViewModel): (MutableList<Any>) -> MutableList<Any> = {
    it.apply {
        //Add footer
        this.add(footerModel)
    }
}

/**
 * CONTENT bet request card
 */
fun addBetRequestToViewItems(betRequestModel: EventBetRequestViewModel): (Pair<MutableList<Any>, MarketFilterViewModel?>) -> MutableList<Any> = {
    val (viewItems, marketFilter) = it
    viewItems.apply {
        /**
         * Add Bet Request item as the last item in the list
         */
        if (marketFilter?.marketCategorySysName == "BET_REQUEST") {
            // The card is appended only when the selected filter's category is "BET_REQUEST". A
            // null filter adds nothing, and the list is returned unchanged. The card lands last
            // only if this lambda runs after the market and footer steps.
            add(betRequestModel)
        }
    }
}
