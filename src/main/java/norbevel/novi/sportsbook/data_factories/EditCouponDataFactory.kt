/*
 * Turns a coupon menu into the models of the coupon edit list, marking a league as selected when
 * its market view group id is in the given list. convertData returns a mixed list in a fixed
 * order: a popular header and the popular leagues when not searching, one title picked by search
 * state, leagues with a region sorted by region caption, then those without one, and a closing
 * footer. Search narrows leagues by caption and region through filterIf and
 * EditCouponDataFactoryFilterAction.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.EventFooterViewModel
import norbevel.novi.sportsbook.models.coupon.CouponLeagueModel
import norbevel.novi.sportsbook.models.coupon.TitleCouponModel
import norbevel.novi.sportsbook.utils.extensions.filterIf
import norbevel.novi.sportsbook.utils.extensions.mutableListWithCapacity
import novi.norbevel.library.sportsbook.internal.models.events.CouponMenuItemModel
import novi.norbevel.library.sportsbook.internal.models.events.CouponMenuModel

class EditCouponDataFactory {


    private val filterCaption: (CouponLeagueModel) -> String? = { it.caption }

    private val filterRegion: (CouponLeagueModel) -> String? = { it.regionCaption }

    private val filterAction: (Pair<String, String>) -> Boolean = EditCouponDataFactoryFilterAction

    /**
     * A null menu item still yields a model, with every field null and isInSelection true only if
     * the selection list holds null.
     */
    private fun couponLeagueModelTransformation(selectedMarketViewId: List<Int?>): (CouponMenuItemModel?) -> CouponLeagueModel {
        return {
            CouponLeagueModel(
                marketViewGroupId = it?.marketViewGroupId,
                caption = it?.caption,
                regionId = it?.regionId,
                regionCaption = it?.regionCaption,
                regionImageId = it?.imageId,
                isInSelection = it?.marketViewGroupId in selectedMarketViewId,
                isPopular = it?.isPopular,
                marketViewGroupSysName = it?.marketViewGroupSysname
            )
        }
    }

    fun convertData(data: CouponMenuModel, selectedMarketViewId: List<Int?>, filteredText: String?, isInSearchMode: Boolean = false): List<Any?> {
        val newData = mutableListOf<Any?>()
        // convert to UI models
        val leagues = data.items.mapTo(mutableListWithCapacity(data.items.count()), couponLeagueModelTransformation(selectedMarketViewId))
        // split into leagues with and without country
        val leaguesWithoutCountry = mutableListOf<CouponLeagueModel>()
        // filterTo keeps leagues that have a region caption, while the predicate's side effect
        // collects those with a null or empty caption into leaguesWithoutCountry, so one pass
        // fills both lists.
        val leagueWithCountry = leagues.filterTo(mutableListWithCapacity(leagues.count()),{ league: CouponLeagueModel ->
            (league.regionCaption.isNullOrEmpty())
                    .also { nullOrEmpty ->
                        if (nullOrEmpty)
                            leaguesWithoutCountry.add(league)
                    }.not()
        })


        //add popular title if not in search mode
        val popularLeagues = leagues
            .filterTo(mutableListWithCapacity(leagues.count() / 2)) { league ->
                league.isPopular == true
            }
        // Popular leagues get their own header only outside search mode, and they also stay in the
        // main list below.
        if (!isInSearchMode) {
            if (popularLeagues.isNotEmpty()) {
                newData.add(
                    TitleCouponModel(stringRes = R.string.popular_searchs)
                )
                newData.addAll(popularLeagues)
            }
        }

        // Filtering needs search mode and at least three characters, so typing "ab" shows every
        // league under the all-leagues title.
        val applyFilter = isInSearchMode && !filteredText.isNullOrEmpty()
                && filteredText.length >= 3 //buscar apartir de 3 char

        // get all leagues in the country if filter is null else filtered leagues in the country
        val leaguesInCountry = leagueWithCountry
            .asSequence()
            .filterIf(
                shouldFilter = applyFilter,
                filterAction = filterAction,
                filterFirst = { filterCaption(it).orEmpty() },
                filterSecond = { filterRegion(it).orEmpty() },
                filterText = filteredText.takeIf { applyFilter }
            )
            .sortedBy { it.regionCaption }.toMutableList()

        // get all leagues without country if filter is null else filtered leagues without country
        val leaguesWithoutCountryFiltered = leaguesWithoutCountry
            .asSequence()
            .filterIf(
                shouldFilter = applyFilter,
                filterAction = filterAction,
                filterFirst = { filterCaption(it).orEmpty() },
                filterSecond = { filterRegion(it).orEmpty() },
                filterText = filteredText.takeIf { applyFilter }
            )
            .toMutableList()
        // Leagues without a region keep their input order and come after the region-sorted ones.
        leaguesInCountry.addAll(leaguesWithoutCountryFiltered)
        //add the title matching the search state
        if (leaguesInCountry.isNotEmpty() && applyFilter) {
            newData.add(
                TitleCouponModel(stringRes = R.string.results_search_prelive)
            )
        } else if (leaguesInCountry.isEmpty() && applyFilter) {
            // An active filter with no matches still adds its no-results title, followed only by
            // the footer.
            newData.add(
                TitleCouponModel(stringRes = R.string.search_message_no_results)
            )
        } else {
            newData.add(
                TitleCouponModel(stringRes = R.string.coupon_all_leagues)
            )
        }
        newData.addAll(leaguesInCountry)
        // The footer is always the last entry, even when no league is listed.
        newData.add(
            EventFooterViewModel()
        )

        return newData
    }

    /**
     * Maps every menu item, popular or not, in input order; the empty selection leaves
     * isInSelection false for each one.
     */
    fun convertDataForPopular(data: CouponMenuModel): MutableList<CouponLeagueModel> {
       return  data.items.asSequence().map(couponLeagueModelTransformation(emptyList())).toMutableList()
    }
}
