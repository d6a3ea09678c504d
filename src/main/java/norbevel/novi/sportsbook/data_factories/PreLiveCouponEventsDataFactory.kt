package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.EventFooterViewModel
import norbevel.novi.sportsbook.models.TooltipModel
import norbevel.novi.sportsbook.models.coupon.CouponExtraInfoBetView
import norbevel.novi.sportsbook.models.coupon.CouponExtraViewModel
import norbevel.novi.sportsbook.models.coupon.CouponLeagueModel
import norbevel.novi.sportsbook.models.coupon.CouponMarketViews
import norbevel.novi.sportsbook.models.local.prelive.CouponEventDateItem
import norbevel.novi.sportsbook.models.local.prelive.CouponTitleModelItem
import norbevel.novi.sportsbook.models.local.prelive.CouponTitleModelItemView
import norbevel.novi.sportsbook.models.local.prelive.CouponTitleModelSpecial
import norbevel.novi.sportsbook.models.local.prelive.PreLiveBetModel
import norbevel.novi.sportsbook.models.local.prelive.PreLiveEventModelItem
import norbevel.novi.sportsbook.models.local.prelive.PreLiveMatchModelItem
import norbevel.novi.sportsbook.models.local.prelive.SpecialMatchModelItem
import norbevel.novi.sportsbook.ui.views.LiveOddViewModel
import norbevel.novi.sportsbook.ui.views.PreliveOddViewModel
import norbevel.novi.sportsbook.ui.views.PreliveOddViewModelExtra
import norbevel.novi.sportsbook.utils.delegates.CompetitionsConformerImpl
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.addOrRemove
import norbevel.novi.sportsbook.utils.extensions.smartCastTime
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionEventsBetViewItemModel
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.CouponMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.CouponMenuItemModel

/**
 * These keys are private to this file.
 */
private const val EVENT = "EVENT"

private const val COMPETITION_EVENTS = "COMPETITION_EVENTS"

private const val COMPETITION = "COMPETITION"

private const val MARKETVIEWTYPE = "marketViewType"

/**
 * Converts coupon responses into the items shown by the coupon adapters
 * and keeps the collapsed state of the competitions.
 */

class PreLiveCouponEventsDataFactory {
    /**
     * Competition ids that are currently collapsed; the set is shared by all tabs and swapped when
     * a tab is restored.
     */
    private var collapsedItems = mutableSetOf<Int?>()
    /**
     * selectedMarketId is the market view group id of the tab that should be
     * marked as selected when the title list is rebuilt.
     */
    private var selectedMarketId: Int? = 0
    /**
     * oddRepresentationFactory is passed to the competitions conformer to
     * represent the odds of the competitions.
     */
    private val oddRepresentationFactory = OddRepresentationFactory()
    /**
     * transformations of bet items into the odd view models used by the rows
     */
    private val betItemToOddsExtraInfoTransformation:
        (Pair<BetItem?, CouponExtraInfoBetView?>?) -> PreliveOddViewModelExtra = {
        PreliveOddViewModelExtra( it?.first, it?.second )
    }
    private val betItemToOddsTransformation = { it: BetItem ->
        PreliveOddViewModel(it)
    }
    private val betItemLiveToOddsTransformation = { it: BetItem ->
        LiveOddViewModel(it)
    }
    // competitionEventBetViewModelToPreLiveGame is to return items which are modelled
    // for prelive Main Adapter
    private val competitionEventBetViewModelToPreLiveGame:
        (Triple<CompetitionEventsBetViewItemModel, String, TooltipModel?>) -> PreLiveMatchModelItem = {
            val mapInfo = PreLiveMatchModelItem(it.first, betItemToOddsTransformation)
            if (it.third?.id == mapInfo.eventBetContextId) mapInfo.tooltipText = it.third?.infos?.toList()
            mapInfo
    }
    // map for transforming CompetitionEventsBetViewModel to SpecialMatchModelItem
    // using the live odds
    private val competitionEventBetViewModelToSpecialLeague:
            (Triple<CompetitionEventsBetViewItemModel, String, TooltipModel?>) -> SpecialMatchModelItem = {
            val mapInfo= SpecialMatchModelItem( it.first, betItemLiveToOddsTransformation)
            if( it.third?.id== mapInfo.eventBetContextId) mapInfo.tooltipText= it.third?.infos?.toList()
            mapInfo
        }

    // map for transforming CouponMarketViewModel to PreLiveEventModelItem
    private fun couponMarketViewModelToPreLiveGame( isSpecialLeague: Boolean): (CouponMarketViewModel?) -> PreLiveEventModelItem {
        return {
            // A null model still yields an item, with all of its fields null.
            PreLiveEventModelItem(it?.betContextId, it?.caption, it?.startTime, isSpecialLeague)
        }
    }

    // setting the tabs, the tab matching the selected one takes the given state
    fun createTitleListDeleted(selectedItems: Set<CouponLeagueModel>, selected: CouponTitleModelItem?,
                               state: StateLeague? = null, isMultipleView: Boolean = false): List<CouponTitleModelItem> =
        selectedItems.map {
            // Only the tab matching the selected item takes the given state; every other tab stays
            // NORMAL and so is never marked deleted. If state is null for the matching tab, it is
            // not NORMAL, so that tab is marked deleted.
            var league: StateLeague? = StateLeague.NORMAL
            val isSelected = if (it.marketViewGroupId == selected?.marketViewGroupId) {
                league = state
                selected?.isStateSelected == true
            } else it.marketViewGroupId == selectedMarketId
            CouponTitleModelItem(it, marketViewGroupId= isSelected,
                isStateDleted= league != StateLeague.NORMAL,
                isMultipleLeague = isMultipleView, isRelatedHandled = handleRelated(isMultipleView, it.relatedLeagues))
        }

    // setting the tabs
    fun createTitleList(selectedItems: Set<CouponLeagueModel>, itemClicked: CouponLeagueModel?, isStateDeleted: Boolean=false,
                        isMultipleView: Boolean= false, isSpecialLeague: Boolean=false): List<CouponTitleModelItemView> {
        // Kept so that createTitleListDeleted can still mark the last clicked tab as selected when
        // it is not the one passed in.
        this.selectedMarketId = itemClicked?.marketViewGroupId
        // Every rebuild of the title list drops the collapse state memorised for all tabs.
        // Afterwards serializeTabWithCollapseItems finds nothing and restores an empty set.
        memoryCollapseTabs.clear()
        val isHandleRelated= handleRelated(isMultipleView, itemClicked?.relatedLeagues)

        return if( isSpecialLeague)
            selectedItems.map {
                CouponTitleModelSpecial(it, marketViewGroupId= itemClicked?.marketViewGroupId== it.marketViewGroupId,
                    isStateDleted= if( itemClicked?.marketViewGroupId== it.marketViewGroupId) isStateDeleted else false,
                    isMultipleLeague = isMultipleView, isRelatedHandled = isHandleRelated)
            }
        else selectedItems.map {
            CouponTitleModelItem(it, marketViewGroupId= itemClicked?.marketViewGroupId== it.marketViewGroupId,
                isStateDleted= if( itemClicked?.marketViewGroupId== it.marketViewGroupId) isStateDeleted else false,
                isMultipleLeague = isMultipleView, isRelatedHandled = isHandleRelated)
        }
    }

    // helper deciding whether the related leagues of a title item are handled:
    // only outside the multiple view and when the related leagues are not an empty list
    private fun handleRelated(isMultiple: Boolean, relatedLeagues: List<CouponMenuItemModel>?): Boolean {
        return if( isMultiple) {
            false
        } else
            !( if( relatedLeagues != null) relatedLeagues.isEmpty() else false)
    }



    // returning the item whose marketViewGroupId matches marketViewId
    fun returnTheMatchingItem(marketViewId: Int?, dataToBeUsed: Set<CouponLeagueModel>):CouponLeagueModel? =
        dataToBeUsed.find {
            // find returns the first match in the set's iteration order, or null.
            it.marketViewGroupId == marketViewId
        }

    /**
     * finds the league with the selectedMarketViewLeagueId and returns the marketViewGroupId
     * of its sub item matching marketViewGroupId, or null if there is none
     * @ marketViewGroupId for marketViewGroupId of the sub item
     * @ dataToBeUsed is the set of leagues to search in
     */
    fun returnTheMatchingItemMarketViewIdBasedOnSubItem(marketViewGroupId: Int?, dataToBeUsed: Set<CouponLeagueModel>?,
                                                        selectedMarketViewLeagueId: Int?=null): Int?=
        dataToBeUsed?.find {
            // Both lookups must match: first the league by selectedMarketViewLeagueId, then its
            // sub item. A null set or no match at either step gives null.
            it.marketViewGroupId == selectedMarketViewLeagueId
        }?.subItems?.find {
            it.marketViewGroupId== marketViewGroupId
        }?.marketViewGroupId


    // finding the location of tab layout position in adapter using the marketViewGroupId,
    // -1 if not found and null without sub items
    fun findLocationOfTabLayout(id: Int?, subItemId: List<CouponMarketViews>?): Int? {
        // indexOfFirst gives -1 when no sub item matches; a null list gives null instead.
        return subItemId?.indexOfFirst { it.marketViewGroupId == id }
    }

    /**
     * converts the coupon and competition models into the list of items, closed by a footer,
     * and returns it together with the number of competition bet views
     */
    fun convertEditCoupon(localModels: Pair<List<CouponMarketViewModel>, List<CompetitionMarketViewModel>>,
                          tooltip: TooltipModel?, isSpecialLeague: Boolean,
                          competitionsConformer: CompetitionsConformerImpl): Pair<List<Any>, Int> {
        val games = mutableListOf<Any>()

        val marketViewCouponModels = localModels.first
        val competitionMarketModels = localModels.second
        marketViewCouponModels.forEach {
            games.addAll(convertCoupon(it, tooltip, isSpecialLeague))
        }
        // Only the bet views of the competition models are counted; a null betViews list adds 0.
        // For example, two competitions with 3 and 4 bet views give 7, and the coupon models add
        // nothing.
        var sumCount= 0
        competitionMarketModels.forEach {
            sumCount+= it.betViews?.size ?: 0
            games.addAll(competitionsConformer.competitionsConvert(it, collapsedItems, isSpecialLeague, oddRepresentationFactory))
        }
        // The footer is always the last item, even when both model lists are empty.
        games.add(EventFooterViewModel())
        return Pair(games, sumCount)
    }
    /**
     * returns a callback toggling the collapsed state of a competition and memorising it for the tab
     */
    fun expandCollapseLeague( item: Int?): (Int?) -> Unit {
        // A null competition id does nothing: the set is not toggled and nothing is memorised.
        return { competitionId->
            competitionId?.let {
                collapsedItems.addOrRemove( it)
                // A copy is stored, so later toggles on collapsedItems do not change the memorised
                // set of this tab.
                memoryCollapseTabs[item]= collapsedItems.toMutableSet()
            }
        }
    }
    /**
     * An empty set is reported as EXPANDED_ALL before sizes are compared, even when there are no
     * competitions. A null size never equals the set size, so a non-empty set then gives MIDDLE.
     */
    fun checkSizeOfCollapsedItems( sizeOfCurrentCompetitions: Int?): StatesOfExpandCollapse =
        when {
            collapsedItems.isEmpty()-> StatesOfExpandCollapse.EXPANDED_ALL
            collapsedItems.size ==  sizeOfCurrentCompetitions -> StatesOfExpandCollapse.COLLAPSED_ALL
            else -> StatesOfExpandCollapse.MIDDLE
        }

    /**
     * restores the collapsed competitions memorised for the given tab
     * @param item the id of the selected sub market tab, collapsedItems is set to a copy of its
     * memorised set, or to an empty set if there is none
     */
    fun serializeTabWithCollapseItems( item: Int?) {
        // The set is replaced by a copy of the memorised one, so toggling afterwards does not
        // write through to the memory until it is stored again.
        collapsedItems= memoryCollapseTabs.filter {
            it.key== item
        }.map {
            it.value
        }.firstOrNull()?.toMutableSet() ?: mutableSetOf()
    }

    /*
     * collapsed competitions memorised per sub market tab, cleared when the title list is created
     */
     private var memoryCollapseTabs= mutableMapOf<Int?, MutableSet<Int?>>()

    // transforms the extra bet view models into a PreLiveBetModel
    private fun preLiveBetItemTransformation(): (Pair<ArrayList<CouponExtraViewModel>?, Boolean>) -> PreLiveBetModel = {
        PreLiveBetModel(it.first?.map {
            betItemToOddsExtraInfoTransformation( Pair( it?.betItem, it?.extraInfo))
        }, it.second)
    }

    /**
     * convertCoupon converts a CouponMarketViewModel into the items used by the adapter.
     * For market views other than "EVENT" the events are grouped by their start date and
     * each group is preceded by a date header; an "EVENT" market view becomes a single
     * PreLiveEventModelItem.
     * @param data: the CouponMarketViewModel to be converted
     * @param isSpecialLeague- selects the special league items instead of the prelive ones
     */
    private fun convertCoupon(data: CouponMarketViewModel, tooltip: TooltipModel?, isSpecialLeague: Boolean): MutableList<Any> {
        val games = mutableListOf<Any>()
        // if isSpecialLeague is true the special league items are used
        val competitionEventBetViewModelToGame= if( !isSpecialLeague)
            competitionEventBetViewModelToPreLiveGame else competitionEventBetViewModelToSpecialLeague
        // Every marketViewType other than "EVENT", including COMPETITION_EVENTS, goes through the
        // date grouping.
        if (data.marketViewType != "EVENT") {
            data.betViews?.asSequence()?.forEach {
                // groupBy keeps the order in which each date first appears, so events with the
                // same date end up under one header even when they are not adjacent. Grouping runs
                // per bet view, so the same date can get a header again in the next bet view.
                it?.items?.groupBy {
                    // the events are grouped by their formatted start date
                    return@groupBy it.startDate.orEmpty().smartCastTime(arrayOf(DateFormatType.responseLongWithoutMs,
                        DateFormatType.responseLongWithoutMsFallback), DateFormatType.preLiveCouponEventDateTime,
                        NoviAccountStorage.shared.currentLocale, true)
                }?.forEach { (calDay, metadata) ->
                    // adds date headers
                    games.add(CouponEventDateItem(calDay.orEmpty(), isSpecialLeague))
                    // Each date header is followed by all the events of that date, in their
                    // original order.
                    metadata.forEach {
                        games.add(competitionEventBetViewModelToGame.invoke(Triple(it, data.caption.orEmpty(), tooltip)))
                    }
                }
            }
        }
        // if the marketViewType is of "EVENT" :
        else {
            val description = data.pathLocations?.firstOrNull()?.caption.let {
                var description = it ?: ""
                data.pathLocations?.drop(1)?.forEach {
                    description += "-${it?.caption}"
                }
                description
            }
            // An "EVENT" market view always adds exactly one item.
            games.add(couponMarketViewModelToPreLiveGame(isSpecialLeague).invoke(data))
        }
        return games
    }
    /**
     * splits the response into the event models and the competition models
     * based on their marketViewType
     */
    fun convertCouponLocal(response: JsonElement): Pair<MutableList<CouponMarketViewModel>, MutableList<CompetitionMarketViewModel>> {
        val eventList = mutableListOf<CouponMarketViewModel>()
        val raceList= mutableListOf<CompetitionMarketViewModel>()

        ((response as? JsonArray)?.forEach {
            when (it?.asJsonObject?.get("marketViewType")?.asString) {
                "COMPETITION_EVENTS" -> {
                    // calcCompositeId runs on each parsed model before it is added, so every model
                    // in the lists has been through it.
                    Gson().fromJson( it, CouponMarketViewModel::class.java)
                        .also {
                            it.calcCompositeId()
                            eventList.add(it)
                        }
                }
                "EVENT" -> {
                    Gson().fromJson( it, CouponMarketViewModel::class.java)
                        .also {
                        it.calcCompositeId()
                        eventList.add(it)
                    }
                }
                "COMPETITION" -> {
                    Gson().fromJson( it, CompetitionMarketViewModel::class.java).also {
                        it.calcCompositeId()
                        raceList.add(it)
                    }
                }
            }
        })
        return Pair( eventList, raceList)
    }

    /**
     * Collapses all of the competitions present in the coupon view by adding the
     * marketId of every bet view to the collapsedItems set, and memorises them for the sub item
     */

    fun collapseAllCompetitions(localModels: Pair<List<CouponMarketViewModel>, List<CompetitionMarketViewModel>>,
                                 subItemId: Int?) {
        localModels.second.forEach { marketViewModel ->
            marketViewModel.betViews?.let {
                it.forEach {
                    // Bet view marketIds are added as they are, so a null marketId also goes into
                    // the set. The set holds each id once.
                    collapsedItems.add( it?.marketId)
                }
            }
        }
        // A copy is memorised for the sub item, so it is not affected when collapsedItems changes
        // later.
        memoryCollapseTabs[subItemId]= collapsedItems.toMutableSet()
    }
    fun expandCompetitions(itemId: Int?) {
        // The memorised set is emptied in place; if the tab has no entry, only collapsedItems is
        // cleared.
        collapsedItems.clear()
        memoryCollapseTabs[itemId]?.clear()
    }
}
