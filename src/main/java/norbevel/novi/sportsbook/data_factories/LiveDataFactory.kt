/*
 * Turns the live in-play page data into a flat list of row view models for one screen, and keeps
 * the favourite, expanded-favourite and soccer-score state that must survive between builds.
 * getLiveDataModel chains step functions in a fixed order: headlines, favourite settings, sport,
 * league and game rows, the hot-right-now strip, favourite reconciliation and a footer. Each step
 * takes the list built so far and returns the list the next step receives. While games are built,
 * each favourite that is found is recorded in favouriteGamesFiltered, and the reconciliation step
 * folds those records back into favouriteGames. Soccer rows compare their score with the one held
 * in soccerScores to mark the side that has just scored.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.Filter
import norbevel.novi.sportsbook.models.ScoreTeam
import norbevel.novi.sportsbook.models.TooltipModel
import norbevel.novi.sportsbook.models.enums.FavouriteGamesState
import norbevel.novi.sportsbook.models.live_page.CurrentScore
import norbevel.novi.sportsbook.models.live_page.LiveGameDefaultConformer
import norbevel.novi.sportsbook.models.live_page.LiveGameExtraFavViewModel
import norbevel.novi.sportsbook.models.live_page.LiveGameExtraScoreConformer
import norbevel.novi.sportsbook.models.live_page.LiveGameExtraScoreViewModel
import norbevel.novi.sportsbook.models.live_page.LiveGameFavTennisViewModel
import norbevel.novi.sportsbook.models.live_page.LiveGameFavViewModel
import norbevel.novi.sportsbook.models.live_page.LiveGameTennisConformer
import norbevel.novi.sportsbook.models.live_page.LiveGameTennisViewModel
import norbevel.novi.sportsbook.models.live_page.LiveGameViewModel
import norbevel.novi.sportsbook.models.live_page.LiveHotRightNowWrapper
import norbevel.novi.sportsbook.models.live_page.LiveHeadLineWrapper
import norbevel.novi.sportsbook.models.live_page.LiveLeagueHeaderViewModel
import norbevel.novi.sportsbook.models.live_page.LiveSportHeaderViewModel
import norbevel.novi.sportsbook.models.local.LocalSoccerScores
import norbevel.novi.sportsbook.models.local.prelive.FilterModel
import norbevel.novi.sportsbook.models.EventFooterViewModel
import norbevel.novi.sportsbook.models.live_page.ExtraScoreHeadLineViewModel
import norbevel.novi.sportsbook.models.live_page.LiveDefaultHeadLineViewModel
import norbevel.novi.sportsbook.models.live_page.LiveHeadLineTennisViewModel
import norbevel.novi.sportsbook.models.live_page.PreLiveHeadLineViewModel
import norbevel.novi.sportsbook.ui.pages.LiveInPlayPage
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import norbevel.novi.sportsbook.ui.views.LiveInHeadLinesOddViewModel
import norbevel.novi.sportsbook.ui.views.LiveInPlayOddViewModel
import norbevel.novi.sportsbook.ui.views.PreliveOddViewModel

import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.LiveDataTypes
import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesBetViewModel
import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayBetViewModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayCompetitionModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayMarketViewModel

/**
 * Holds mutable state across calls: favourites, expanded favourites, stored soccer scores and the
 * last league rows per sport. The same instance has to be reused for every rebuild of the page,
 * because a new instance starts with no favourites and no score history.
 */
class LiveDataFactory {

    /**
     * These three lambdas wrap each BetItem in the odds view model used by in-play game rows,
     * headline cards and pre-live headline cards respectively. They are handed to the view models
     * rather than applied here.
     */
    private val betItemToOddsTransformation: (BetItem) -> LiveInPlayOddViewModel =
        { LiveInPlayOddViewModel(it) }
    private val liveHeadlinesBetItemOddsTransformation: (BetItem) -> LiveInHeadLinesOddViewModel =
        { LiveInHeadLinesOddViewModel(it) }
    private val betItemToOddsTransformationPreLiveUi: (BetItem) -> PreliveOddViewModel =
        { PreliveOddViewModel(it) }

    /**
     * Built on first use and then shared by every tennis row and headline card this instance
     * creates; the two conformers below follow the same rule for the default and extra-score
     * sports.
     */
    private val liveGameTennisConformer: LiveGameTennisConformer by lazy { LiveGameTennisConformer() }

    private val liveGameDefaultBallConformer: LiveGameDefaultConformer by lazy { LiveGameDefaultConformer() }

    private val liveExtraScoreConformer: LiveGameExtraScoreConformer by lazy { LiveGameExtraScoreConformer() }

    /**
     * Holds the last league rows built for each sport tag, meaning league headers plus the games
     * of expanded leagues. They are kept even while the sport header is collapsed, so
     * extractLeaguesFromSportModel can read them back. Entries are overwritten on each build of
     * that sport but never removed.
     */
    private val sportLeaguesModel: MutableMap<String, List<Any>> = mutableMapOf()

    //HashMap to handle favourites, with betcontextId as KEY and sportTag as VALUE
    private var favouriteGames: HashMap<Int?, String?> = hashMapOf()
    /**
     * Holds the favourites met during the current build, as betContextId to sport tag. It is
     * filled by extractGamesModel and extractFavouriteGamesModel and emptied by replaceFavourites,
     * which must run after them in the same chain.
     */
    private var favouriteGamesFiltered: HashMap<Int?, String> = hashMapOf()

    /**
     * Per-favourite collapse tag, set by updateFavouriteCollapseStateSingleGameModel and handed to
     * favourite rows as isCollapsedTag; an id with no entry yields null.
     */
    private var expandedFavouriteItems: HashMap<Int?, String?> = hashMapOf()

    /**
     * Last stored home and away score per soccer betContextId, with a timestamp, used to detect
     * which side has scored between two builds.
     */
    private var soccerScores: HashMap<Int?, LocalSoccerScores> = hashMapOf()


    //full get method for taking the current state of the array
    fun getLiveDataModel(
        page: LiveInPlayPage,
        selectedFilter: FilterModel,
        headlineSelectedPosition: Int,
        collapsedItems: Set<Int>,
        tooltipModel: TooltipModel? = null,
        shouldUpdateCookie: Boolean = false,
    ): List<Any> {

        // The chain starts from this empty list. The headline step either appends its wrapper to
        // it or returns a new list.
        val inputArray: MutableList<Any> = mutableListOf()

        val liveHeadlinesModel =
            getLiveHeadlinesModel(selectedFilter, page.headLines, headlineSelectedPosition)

        // Built by FavouriteSettingsModel, which receives this factory itself along with the
        // filter, and runs second in the chain.
        val favouriteSettingsModel = getFavouriteSettingsModel(selectedFilter)

        val headlinesModelChained = liveHeadlinesModel.curriedChain(favouriteSettingsModel)


        // The games step changes the type: it returns the highlighted games beside the row list,
        // and only getHighlightedGamesModel, chained next, accepts that pair.
        val gameModelChained = headlinesModelChained.curriedChain(
            getLiveGamesModel(
                page.liveEvents,
                selectedFilter,
                collapsedItems,
                tooltipModel,
                shouldUpdateCookie
            )
        )


        val highlightedGamesModel =
            gameModelChained.curriedChain(getHighlightedGamesModel(selectedFilter))


        // Must come after the games step, which fills favouriteGamesFiltered. With an empty
        // live-event list no favourite is found, so under the All filter or Filter.LIVE_FAVOURITES
        // every stored favourite is dropped here.
        val filterFavouritesModel =
            highlightedGamesModel
                .curriedChain(replaceFavourites(selectedFilter))

        // The footer is appended last, so it is always the final row of the result.
        val footerModel = filterFavouritesModel.curriedChain(getFooterModel())

        return footerModel.invoke(inputArray)
    }

    /**
     * Returns the league rows stored under this sport's tag by the last build, or null if that tag
     * was never built. The stored list holds games only for leagues that were not collapsed at
     * build time.
     */
    fun extractLeaguesFromSportModel(sport: LiveSportHeaderViewModel): List<Any>? {
        return sportLeaguesModel[sport.tag]
    }

    fun getAllFilters(
        array: List<LiveEventsInPlayMarketViewModel>,
        selectedFilter: FilterModel,
    ): List<FilterModel> {

        val filtersArray = arrayListOf<FilterModel>()

        // An empty market list returns before the favourites check below, so a favourites
        // selection is left as it is in that case.
        if (array.isEmpty()) {
            return emptyList()
        }

        //validate favourite selection
        if (selectedFilter.tag == FilterModel.FilterEnum.LIVE_FAVOURITES.tag) {
            // selectedFilter is changed in place, so the caller's object, and any later
            // getLiveDataModel call that uses it, run with the All filter from then on.
            if (favouriteGames.isEmpty()) {
                //no favourites available, set selection to All event
                selectedFilter.tag = Filter.allFilterTag
            }
        }

        //add allFilter
        filtersArray.add(
            FilterModel(
                Filter.allFilterTag,
                null,
                R.string.filter_all,
                icon = SharedSportBookRepository.getFilterIcon(Filter.allFilterTag),
                isSelected = Filter.allFilterTag == selectedFilter.tag
            )
        )

        //if game has favourite game add favourite filter
        if (favouriteGames.size > 0) {

            // The favourites filter sits second, right after All, and is present only while at
            // least one favourite is stored.
            filtersArray.add(
                FilterModel(
                    FilterModel.FilterEnum.LIVE_FAVOURITES.tag,
                    null,
                    R.string.favourites,
                    icon = SharedSportBookRepository.getFilterIcon(FilterModel.FilterEnum.LIVE_FAVOURITES.tag),
                    isSelected = FilterModel.FilterEnum.LIVE_FAVOURITES.tag == selectedFilter.tag
                )
            )

        }

        // Adds one filter per non-null sport betView across all markets, keyed by betViewKey, or
        // by an empty string when that is null. The same key in two markets gives two filters, and
        // selection is by tag equality, so both would show as selected.
        array.forEach { headerBetView ->

            //filter is available when model has BetViews
            headerBetView.betViews.forEach { sportModel ->
                if (sportModel != null) {
                    filtersArray.add(
                        FilterModel(
                            sportModel.betViewKey ?: "",
                            sportModel.competitionContextCaption,
                            null,
                            icon = SharedSportBookRepository.getFilterIcon(sportModel.betViewKey)
                        ).apply {
                            isSelected = (this.tag == selectedFilter.tag)
                        }
                    )
                }
            }

        }

        // Example: with one favourite stored, selected tag T and sport keys T and U, the result is
        // All, favourites, T (selected), U.
        return filtersArray
    }

    fun updateFavouriteCollapseStateSingleGameModel(betContextId: Int?, tag: String?) {
        // A null id is ignored. A null tag is stored as a value and reads back the same as no
        // entry when favourite rows are built.
        if (betContextId == null) {
            return
        } else {
            expandedFavouriteItems[betContextId] = tag
        }
    }

    /**
     * Forgets every favourite's collapse tag, so all favourite rows get a null isCollapsedTag on
     * the next build.
     */
    fun resetExpanded() {
        expandedFavouriteItems.clear()
    }

    /**
     * Toggles a game in favourites and reports the result. Removing a game also drops its collapse
     * tag and returns FAVOURITE_GAME_CLEAR when none remain, FAVOURITE_GAME_UPDATE otherwise. A
     * null id changes nothing and returns null.
     */
    fun updateFavourite(betContextId: Int?, tag: String?): FavouriteGamesState? {
        if (betContextId == null) {
            return null
        }
        return if (favouriteGames.containsKey(betContextId)) {
            favouriteGames.remove(betContextId)
            expandedFavouriteItems.remove(betContextId)
            if (favouriteGames.size > 0) FavouriteGamesState.FAVOURITE_GAME_UPDATE else FavouriteGamesState.FAVOURITE_GAME_CLEAR
        } else {
            // The limit is checked before adding, so the tenth favourite is accepted and the
            // eleventh is refused with FAVOURITE_GAME_MAX_REACHED; this method never grows the map
            // past ten.
            if (favouriteGames.size >= 10) {
                FavouriteGamesState.FAVOURITE_GAME_MAX_REACHED
            } else {
                favouriteGames.put(betContextId, tag)
                // After put the map has at least one entry, so this branch returns
                // FAVOURITE_GAME_UPDATE.
                if (favouriteGames.size > 0) FavouriteGamesState.FAVOURITE_GAME_UPDATE else FavouriteGamesState.FAVOURITE_GAME_CLEAR
            }
        }
    }

    /**
     * Returns the map itself rather than a copy, so edits by the caller change this factory's
     * favourites and the filters and rows built from them.
     */
    fun getFavouriteGames(): HashMap<Int?, String?> {
        return favouriteGames
    }

    //Private functions

    private fun getFavouriteSettingsModel(
        selectedFilter: FilterModel
    ): (MutableList<Any>) -> MutableList<Any> {

        // The object is used directly as a list-to-list step in the chain.
        return FavouriteSettingsModel(selectedFilter, this)

    }


    //this model adds the footer in live-in-play view
    private fun getFooterModel(): (MutableList<Any>) -> MutableList<Any> {
        return { viewArray ->
            viewArray.add(EventFooterViewModel())
            viewArray
        }
    }

    //this model adds the filtered favourites array to the common favourites array
    private fun replaceFavourites(selectedFilter: FilterModel): (MutableList<Any>) -> MutableList<Any> {
        // Rebuilds favouriteGames from what the games step found. Under a single sport filter only
        // that sport was scanned, so only that sport's favourites lose their tag before the found
        // ones are written back. Under All or favourites everything was scanned, so the map is
        // emptied and only found favourites return. Example: from {1:s, 2:t, 3:s}, filter s with
        // game 1 found gives {1:s, 2:t, 3:null}; filter All with only game 2 found gives {2:t}.
        return { viewArray ->

            //clear the sport tag of favourites belonging to the selected filter
            if (selectedFilter.tag != Filter.allFilterTag && selectedFilter.tag != Filter.LIVE_FAVOURITES.tag) {
                favouriteGames.replaceAll { _, v ->
                    if (v == selectedFilter.tag) null else v
                }
            } else { //if filter is Favourites OR All, clear the array
                favouriteGames.clear()
            }

            //load all filtered games
            for ((k, v) in favouriteGamesFiltered) {
                favouriteGames[k] = v
            }
            // Emptied so the next build starts collecting from nothing.
            favouriteGamesFiltered.clear()

            viewArray
        }
    }

    //this model extracts the headlines viewmodel from the main betview array
    private fun getLiveHeadlinesModel(
        selectedFilter: FilterModel, headLines: List<HeadlinesMarketViewModel>?,
        headlineSelectedPosition: Int
    ): (MutableList<Any>) -> MutableList<Any> {
        // Under the All filter, each headline market contributes up to its first four betViews
        // whose modelType is Competitors.HEADLINES.value, each turned into a card by
        // handleHeadlines. All cards go into one LiveHeadLineWrapper appended to the list, and the
        // wrapper is added even when no betView matched. With no headline markets a new empty list
        // is returned, so the rows given to this step are dropped.
        return inputModel@{ viewArray ->

            val headlineItems: MutableList<Any> = mutableListOf()

            if (headLines != null && headLines.isNotEmpty()) {
                //in case the main betViews yields more than 1 headlines betView, iterate them all
                //but only when allFilter is selected (no other filter selected)
                if (selectedFilter.tag == Filter.allFilterTag) {
                    for (headline in headLines) {
                        //add only headlines with betmodel of specified type
                        val headlinesArray = headline.betViews.asSequence()
                            .filter { it.modelType == Competitors.HEADLINES.value }

                        // The range 0..3 is inclusive, so at most four cards per market. break
                        // stops at the first missing index; for example, three matching betViews
                        // give indices 0 to 2.
                        for (i in 0..3) {
                            val headlineModel = headlinesArray.elementAtOrNull(i) ?: break
                            handleHeadlines(
                                headlineModel,
                                liveHeadlinesBetItemOddsTransformation,
                                betItemToOddsTransformationPreLiveUi
                            )
                                .invoke(headlineItems)
                        }
                    }
                    // The list entering this step is empty in getLiveDataModel, so the wrapper
                    // becomes the first row, and under this same filter the hot-right-now strip is
                    // later inserted right after it at index 1.
                    viewArray.add(
                        LiveHeadLineWrapper(
                            headlines = headlineItems,
                            selectedPosition = headlineSelectedPosition
                        )
                    )
                } else {
                    // Under any filter other than All no headline wrapper is built. A new list
                    // holding at most the first four entries already present is returned instead.
                    return@inputModel viewArray.take(4).toMutableList()
                }
            } else {
                return@inputModel ArrayList()
            }

            viewArray
        }
    }

    //This function handles the headline type of game
    private fun handleHeadlines(
        headlinesBetViewModel: HeadlinesBetViewModel,
        function: (BetItem) -> LiveInHeadLinesOddViewModel,
        function1: (BetItem) -> PreliveOddViewModel
    ): (MutableList<Any>) -> MutableList<Any> {
        // The format is lowercased and matched against the LiveDataTypes type strings. Every
        // branch returns a step that appends exactly one card and returns the same list. Pre-live
        // cards use the pre-live transformation passed in, while all other cards use the
        // liveHeadlinesBetItemOddsTransformation field with the conformer for their group.
        return when (headlinesBetViewModel.displayFormat?.lowercase()) {
            LiveDataTypes.PRELIVE_GAME.type -> {
                { list ->
                    list.add(
                        PreLiveHeadLineViewModel(
                            headlinesBetViewModel,
                            function1
                        )
                    )
                    list
                }
            }
            // These eight formats build the same card, with the same conformer, as the else branch
            // below.
            LiveDataTypes.LIVE_SOCCER_MATCH.type,
            LiveDataTypes.LIVE_BASKETBALL_GAME.type,
            LiveDataTypes.LIVE_HANDBALL_GAME.type,
            LiveDataTypes.LIVE_DOTA_GAME.type,
            LiveDataTypes.LIVE_CS_GAME.type,
            LiveDataTypes.LIVE_LOL_GAME.type,
            LiveDataTypes.LIVE_DARTS_GAME.type,
            LiveDataTypes.LIVE_RUGBY_GAME.type -> {
                { list ->
                    list.add(LiveDefaultHeadLineViewModel(
                        headlinesBetViewModel,
                        liveHeadlinesBetItemOddsTransformation,
                        liveGameDefaultBallConformer
                    ))
                    list
                }
            }
            // These four formats are the only headline path that uses the extra-score conformer.
            LiveDataTypes.LIVE_VOLLEYBALL_GAME.type,
            LiveDataTypes.LIVE_TABLE_TENNIS_GAME.type,
            LiveDataTypes.LIVE_ICE_HOCKEY_GAME.type,
            LiveDataTypes.LIVE_BASEBALL_GAME.type -> {
                { list ->
                    list.add(ExtraScoreHeadLineViewModel(
                        headlinesBetViewModel,
                        liveHeadlinesBetItemOddsTransformation,
                        liveExtraScoreConformer
                    ))
                    list
                }
            }
            // Only the tennis singles format gets the tennis card and the tennis conformer.
            LiveDataTypes.LIVE_TENNIS_SINGLES_MATCH.type -> {
                { list ->
                    list.add(LiveHeadLineTennisViewModel(
                        headlinesBetViewModel,
                        liveHeadlinesBetItemOddsTransformation,
                        liveGameTennisConformer
                    ))
                    list
                }
            }
            else -> {
                // unsupported formats fall back to the default headline
                { list ->
                    list.add(LiveDefaultHeadLineViewModel(
                        headlinesBetViewModel,
                        liveHeadlinesBetItemOddsTransformation,
                        liveGameDefaultBallConformer
                    ))
                    list
                }
            }
        }
    }

    //This method will handle all hotRightNow games set
    private fun getHighlightedGamesModel(
        filter: FilterModel
    ): ((Pair<List<IGameTimeTextViewModel>, MutableList<Any>>) -> MutableList<Any>) {

        // Wraps the highlighted games from the games step in one LiveHotRightNowWrapper and
        // inserts it: at index 1 under the All filter, after the first row, otherwise at index 0.
        // No highlights means no wrapper, and the list passes on unchanged. Under All, any
        // highlighted game comes with its sport header already in the list, so index 1 is never
        // past the end.
        return { inputPairOfViewModels ->

            val highlightedGamesViewModel = inputPairOfViewModels.first
            val highlightedGamesListModel: MutableList<Any> = inputPairOfViewModels.second

            convertLiveHighlightModel(highlightedGamesViewModel)?.let { liveModel ->

                highlightedGamesListModel.add(
                    if (filter.tag == Filter.allFilterTag) 1 else 0,
                    liveModel
                )

            }

            highlightedGamesListModel
        }
    }

    //This method  extract all games inside leagues
    private fun getLiveGamesModel(
        array: List<LiveEventsInPlayMarketViewModel>?,
        filter: FilterModel,
        collapsedItems: Set<Int>,
        tooltipModel: TooltipModel? = null,
        shouldUpdateCookie: Boolean = false,
    ): ((MutableList<Any>) -> Pair<List<IGameTimeTextViewModel>, MutableList<Any>>) {

        // Walks every non-null sport betView across all markets. Under All, or under that sport's
        // own key, it appends the sport header, builds and stores its leagues, and collects
        // highlighted games. Under the favourites filter it appends, per league, only the
        // favourite game rows, with no sport or league header. Highlights come only from the first
        // case, so the favourites view never gets a hot-right-now strip.
        return { viewArray ->

            if (array.isNullOrEmpty()) {

                // A null or empty market list returns fresh empty lists, discarding the rows
                // passed in, such as the headline wrapper. Only the footer then reaches the
                // result.
                Pair(
                    ArrayList(),
                    ArrayList(),
                )

            } else {

                val hotRightNowGames = mutableListOf<IGameTimeTextViewModel>()
                val hotRightNowGamesModel = mutableListOf<Any>()

                array.forEach { headerBetView ->

                    //Run through All or Specific
                    headerBetView.betViews.forEach { sportModel ->
                        if (sportModel != null) {

                            if (filter.tag == Filter.allFilterTag || filter.tag == sportModel.betViewKey) {

                                val sportModelRef = extractSportsModel(sportModel, collapsedItems)

                                viewArray.add(sportModelRef)

                                val (leagueModels, highlightGames) = extractLeaguesModel(
                                    sportModel,
                                    collapsedItems
                                )

                                // League rows are built and stored even for a collapsed sport, so
                                // its highlighted games still reach the strip and the rows are
                                // ready for extractLeaguesFromSportModel.
                                sportLeaguesModel[sportModelRef.tag] = leagueModels

                                //collect highlighted games
                                hotRightNowGames.addAll(highlightGames)

                                // count is the betView's totalCount, so a header reporting zero
                                // shows no league rows even when it is expanded.
                                if (sportModelRef.isExpanded && sportModelRef.count > 0) {
                                    viewArray.addAll(leagueModels)
                                }

                            } else if (filter.tag == FilterModel.FilterEnum.LIVE_FAVOURITES.tag) {

                                sportModel.competitions.forEach { leagueModel ->
                                    if (leagueModel != null) {
                                        // Each call also records the favourites it finds in
                                        // favouriteGamesFiltered under this sport's key, which
                                        // replaceFavourites later uses to keep them.
                                        val (tempLeagueView, tempFavouritedCount) = extractFavouriteGamesModel(
                                            sportModel.betViewKey,
                                            leagueModel,
                                            tooltipModel,
                                            shouldUpdateCookie
                                        )

                                        //Update favouritesCount
                                        tempFavouritedCount.forEach { betContextId ->
                                            hotRightNowGamesModel.add(betContextId)
                                        }

                                        //Update output array with league/game models
                                        viewArray.addAll(tempLeagueView)
                                    }
                                }

                            }
                        }
                    }

                }

                // The list that came in is returned, now extended, next to the collected
                // highlights.
                Pair(
                    hotRightNowGames,
                    viewArray,
                )
            }

        }
    }

    //create gameViewModel from common Array
    private fun extractFavouriteGamesModel(
        sportTag: String?,
        league: LiveEventsInPlayCompetitionModel,
        tooltipModel: TooltipModel? = null,
        shouldUpdateCookie: Boolean = false,
    ): Pair<MutableList<Any>, ArrayList<Int>> {

        // Builds a favourite row for each non-null event of the league that is in favouriteGames,
        // and returns the rows together with their betContextIds. An event is skipped when its
        // betContextId or the sport tag is null, because the return@forEach guards leave the
        // iteration before a row is made. Rows are flagged isInFavourite and carry the stored
        // collapse tag and the shouldUpdateCookie flag. Unlike extractGamesModel, they get no
        // last-row or highlight flags.
        val gameItems: MutableList<Any> = ArrayList()
        val gameBetContextIds: ArrayList<Int> = ArrayList()

        league.events.forEach { event ->

            if (event != null && favouriteGames.containsKey(event.betContextId)) {

                val leagueModelRef = league

                favouriteGamesFiltered[event.betContextId ?: return@forEach] = sportTag ?: return@forEach

                val expandedCollapseState = expandedFavouriteItems[event.betContextId]

                gameBetContextIds.add(event.betContextId ?: return@forEach)

                // The row type follows the sport tag. Badminton takes the same extra-score
                // favourite row as the five sports listed above it, through its own branch, and
                // soccer is handled inside the else branch.
                when (sportTag) {
                    LiveDataTypes.TENNIS_SINGLES_MATCH.toString() -> {

                        LiveGameFavTennisViewModel(
                            liveInPlay = event,
                            currentLeague = "${leagueModelRef.regionCaption} - ${leagueModelRef.caption}",
                            sportId = sportTag,
                            isInFavourite = true,
                            betItemToOddsTransformation = betItemToOddsTransformation,
                            isCollapsedTag = expandedCollapseState,
                            scoreConformer = liveGameTennisConformer
                        ).apply {
                            this.shouldUpdateCookie = shouldUpdateCookie
                            gameItems.add(this)
                        }
                    }

                    LiveDataTypes.SNOOKER_GAME.toString(),
                    LiveDataTypes.BASEBALL_GAME.toString(),
                    LiveDataTypes.ICE_HOCKEY_GAME.toString(),
                    LiveDataTypes.TABLE_TENNIS_SINGLES_MATCH.toString(),
                    LiveDataTypes.VOLLEYBALL_GAME.toString() -> {

                        LiveGameExtraFavViewModel(
                            liveInPlay = event,
                            currentLeague = "${league.regionCaption} - ${league.caption}",
                            sportId = sportTag,
                            isInFavourite = true,
                            betItemToOddsTransformation = betItemToOddsTransformation,
                            isCollapsedTag = expandedCollapseState,
                            scoreConformer = liveExtraScoreConformer
                        ).apply {
                            this.shouldUpdateCookie = shouldUpdateCookie
                            gameItems.add(this)
                        }

                    }
                    LiveDataTypes.BADMINTON_MATCH.toString() -> {

                        LiveGameExtraFavViewModel(
                            liveInPlay = event,
                            currentLeague = "${league.regionCaption} - ${league.caption}",
                            sportId = sportTag,
                            isInFavourite = true,
                            betItemToOddsTransformation = betItemToOddsTransformation,
                            isCollapsedTag = expandedCollapseState,
                            scoreConformer = liveExtraScoreConformer
                        ).apply {
                            this.shouldUpdateCookie = shouldUpdateCookie
                            gameItems.add(this)
                        }

                    }
                    else -> {
                        LiveGameFavViewModel(
                            liveInPlay = event,
                            currentLeague = "${leagueModelRef.regionCaption} - ${leagueModelRef.caption}",
                            sportId = sportTag,
                            betItemToOddsTransformation = betItemToOddsTransformation,
                            isInFavourite = true,
                            isCollapsedTag = expandedCollapseState,
                            scoreConformer = liveGameDefaultBallConformer,
                        ).apply {
                            this.shouldUpdateCookie = shouldUpdateCookie
                            if (sportTag == LiveDataTypes.SOCCER_MATCH.toString()) {

                                // The check is applied first and the update second, so the new
                                // score is compared with the stored one before it can overwrite
                                // it.
                                val checkMatchesForScoredGoalsModel: (CurrentScore) -> Pair<Int?, CurrentScore>? =
                                    checkMatchesForScoredGoalsModel(event.betContextId)

                                val updateMatchesGoalsModel =
                                    checkMatchesForScoredGoalsModel.curriedChain(
                                        updateMatchesGoalsModel()
                                    )

                                // Both score strings are parsed with toIntOrNull. A non-numeric
                                // side becomes null, and scored then stays null once a score is
                                // stored for the game. Example: stored 1-0 and now 2-0 gives HOME.
                                this.scored =
                                    updateMatchesGoalsModel(
                                        CurrentScore(
                                            this.scoreHomeAway.first.toIntOrNull(),
                                            this.scoreHomeAway.second.toIntOrNull()
                                        )
                                    )?.scoreTeam
                            }

                            gameItems.add(this)
                        }

                    }
                }

            }

        }

        return Pair(gameItems, gameBetContextIds)
    }

    //This method builds the sport header model from the betView
    private fun extractSportsModel(
        betView: LiveEventsInPlayBetViewModel,
        collapsedItems: Set<Int>,
    ): LiveSportHeaderViewModel {
        // Both tag and label fall back to an empty string. A sport stays collapsed only while
        // collapsedItems holds a value equal to this header's hashCode.
        return LiveSportHeaderViewModel(
            tag = betView.betViewKey ?: "",
            label = betView.competitionContextCaption ?: "",
            count = betView.totalCount
        ).apply {
            isExpanded = !collapsedItems.contains(this.hashCode())
        }
    }

    //this method extract the hotRightNow games model
    private fun convertLiveHighlightModel(
        array: List<IGameTimeTextViewModel>?
    ): LiveHotRightNowWrapper? {

        // Null or empty gives no wrapper, which getHighlightedGamesModel treats as nothing to
        // insert.
        if (array == null || array.isEmpty()) {
            return null
        }

        return LiveHotRightNowWrapper(
            array,
            0,
            true
        )

    }

    //this method converts leagues model from common Array
    private fun extractLeaguesModel(
        sport: LiveEventsInPlayBetViewModel,
        collapsedItems: Set<Int>,
    ): Pair<MutableList<Any>, MutableList<IGameTimeTextViewModel>> {

        // For each non-null league, appends its header and, unless that header's hashCode is in
        // collapsedItems, its game rows right after it. Highlighted games are collected from every
        // league, collapsed or not. isFirst and the last-league flag use positions in the raw
        // competitions list, null entries included, so a null first entry leaves no header marked
        // first.
        val leagues: MutableList<Any> = mutableListOf()
        val hotRightNowGames: MutableList<IGameTimeTextViewModel> = mutableListOf()

        sport.competitions.forEachIndexed { index, it ->

            it?.let { league ->

                val isLastLeagueInSports = index == sport.competitions.lastIndex

                val leagueModel = LiveLeagueHeaderViewModel(
                    id = league.betContextId,
                    text = "${league.regionCaption} - ${league.caption}",
                    tag = sport.betViewKey,
                    isFirst = (index == 0),
                    isExpanded = false,
                    imageUrl = SportsUtils.getImageUrl(league.regionImageId)
                ).apply {
                    isExpanded = !collapsedItems.contains(this.hashCode())
                }
                leagues.add(leagueModel)

                //Get games from leagues event
                val (games, highlightGames) = extractGamesModel(
                    sport.betViewKey,
                    league,
                    isLastLeagueInSports
                )

                //Determine where to update leagues
                if (!collapsedItems.contains(leagueModel.hashCode())) {
                    leagues.addAll(games)
                }

                //collect highlighted games
                hotRightNowGames.addAll(highlightGames)

            }

        }

        return Pair(leagues, hotRightNowGames)
    }

    /**
     * Builds one row per non-null event of a league, choosing the view model by sport tag. It
     * returns the rows together with those whose event has isHighlighted true; null counts as
     * false. Each row learns whether it is the last game of its league and whether its league is
     * the last of its sport.
     */
    private fun extractGamesModel(
        sportTag: String?,
        league: LiveEventsInPlayCompetitionModel,
        isLastLeagueInSports: Boolean,
    ): Pair<MutableList<Any>, MutableList<IGameTimeTextViewModel>> {

        val gameItems: MutableList<Any> = mutableListOf()
        val hotRightNowGames: MutableList<IGameTimeTextViewModel> = mutableListOf()

        league.events.forEachIndexed { index, it ->

            it?.let { event ->

                //check if current game belong to favourites
                val isFavourite =
                    (favouriteGames.containsKey(event.betContextId)).apply {
                        if (this) {
                            // A favourite with a null betContextId or sport tag leaves this
                            // event's iteration here, so no row is built for it at all.
                            favouriteGamesFiltered[event.betContextId ?: return@forEachIndexed] =
                                sportTag ?: return@forEachIndexed
                        }
                    }

                // Positions count null events too, so if the last entry is null no row is marked
                // last.
                val isLastGameInLeague = index == league.events.lastIndex
                when (sportTag) {
                    LiveDataTypes.TENNIS_SINGLES_MATCH.toString() -> {

                        LiveGameTennisViewModel(
                            liveInPlay = event,
                            currentLeague = "${league.regionCaption} - ${league.caption}",
                            sportId = sportTag,
                            isLastGameOfLeague = isLastGameInLeague,
                            betItemToOddsTransformation = betItemToOddsTransformation,
                            isInFavourite = isFavourite,
                            isLastLeague = isLastLeagueInSports,
                            scoreConformer = liveGameTennisConformer,
                        ).apply {
                            gameItems.add(this)
                            if (event.isHighlighted == true) {
                                hotRightNowGames.add(this)
                            }
                        }

                    }

                    // These six sports share the extra-score row and conformer. Every other tag,
                    // soccer included, takes the default row.
                    LiveDataTypes.SNOOKER_GAME.toString(),
                    LiveDataTypes.BASEBALL_GAME.toString(),
                    LiveDataTypes.ICE_HOCKEY_GAME.toString(),
                    LiveDataTypes.TABLE_TENNIS_SINGLES_MATCH.toString(),
                    LiveDataTypes.BADMINTON_MATCH.toString(),
                    LiveDataTypes.VOLLEYBALL_GAME.toString() -> {

                        LiveGameExtraScoreViewModel(
                            liveInPlay = event,
                            currentLeague = "${league.regionCaption} - ${league.caption}",
                            sportId = sportTag,
                            isLastGameOfLeague = isLastGameInLeague,
                            betItemToOddsTransformation = betItemToOddsTransformation,
                            isInFavourite = isFavourite,
                            isLastLeague = isLastLeagueInSports,
                            scoreConformer = liveExtraScoreConformer
                        ).apply {
                            gameItems.add(this)
                            if (event.isHighlighted == true) {
                                hotRightNowGames.add(this)
                            }
                        }

                    }

                    else -> {
                        LiveGameViewModel(
                            liveInPlay = event,
                            currentLeague = "${league.regionCaption} - ${league.caption}",
                            sportId = sportTag,
                            isLastGameOfLeague = isLastGameInLeague,
                            betItemToOddsTransformation = betItemToOddsTransformation,
                            isInFavourite = isFavourite,
                            isLastGameInSports = isLastLeagueInSports,
                            scoreConformer = liveGameDefaultBallConformer,
                            isInLivePageFragment = true
                        ).apply {

                            // This is the same goal check as for favourite soccer rows. It runs on
                            // every build, and a side stays marked only while the stored score
                            // remains behind the current one.
                            if (sportTag == LiveDataTypes.SOCCER_MATCH.toString()) {

                                val checkMatchesForScoredGoalsModel: (CurrentScore) -> Pair<Int?, CurrentScore>? =
                                    checkMatchesForScoredGoalsModel(event.betContextId)

                                val updateMatchesGoalsModel =
                                    checkMatchesForScoredGoalsModel.curriedChain(
                                        updateMatchesGoalsModel()
                                    )

                                this.scored =
                                    updateMatchesGoalsModel(
                                        CurrentScore(
                                            this.scoreHomeAway.first.toIntOrNull(),
                                            this.scoreHomeAway.second.toIntOrNull()
                                        )
                                    )?.scoreTeam
                            }

                            gameItems.add(this)
                            if (event.isHighlighted == true) {
                                hotRightNowGames.add(this)
                            }
                        }

                    }
                }

            }
        }

        return Pair(gameItems, hotRightNowGames)
    }

    //compares the current score with the stored one and marks the team that scored
    private fun checkMatchesForScoredGoalsModel(betContextId: Int?): (CurrentScore) -> Pair<Int?, CurrentScore>? {
        // Marks HOME when the home count rose over the stored one and AWAY when the away count
        // rose. When both rose, AWAY wins because it is set last. Example: from a stored 1-1, now
        // 2-1 gives HOME, 2-2 gives AWAY and 1-1 marks nothing. A stored or current side that is
        // null yields null, so nothing is stored and the row gets no mark.
        return { currentScore ->
            val localSoccerScores = soccerScores[betContextId]
            // A game with no stored score is passed on untouched, with no team marked;
            // updateMatchesGoalsModel then stores its score, once both sides are known, as the
            // first entry for that game.
            if (localSoccerScores == null) {
                Pair(betContextId, currentScore)
            } else if (localSoccerScores.scoreHome != null && localSoccerScores.scoreAway != null && currentScore.home != null && currentScore.away != null) {
                if (localSoccerScores.scoreHome!! < currentScore.home!!) {
                    // The CurrentScore passed in is changed in place, so the caller's object
                    // carries the mark too.
                    currentScore.apply {
                        this.scoreTeam = ScoreTeam.HOME
                    }
                }
                if (localSoccerScores.scoreAway!! < currentScore.away!!) {
                    currentScore.apply {
                        this.scoreTeam = ScoreTeam.AWAY
                    }
                }
                Pair(betContextId, currentScore)
            } else {
                null
            }
        }
    }

    /**
     * Second step of the soccer chain. It stores the score passed on by the check step and returns
     * that same CurrentScore, so its scoreTeam reaches the row. A null input means the check could
     * not compare; it returns null and stores nothing. A null betContextId is never stored, so
     * such a game is never compared.
     */
    private fun updateMatchesGoalsModel(): (Pair<Int?, CurrentScore>?) -> CurrentScore? {
        return {
            if (it == null) {
                null
            } else {
                val (betContextId, currentScore) = it
                // The stored score is written when no entry exists yet and both sides are known,
                // or the existing one has isValid true, stamped with the current time in
                // milliseconds; otherwise the old score stays and the next comparison is made
                // against it again.
                soccerScores[betContextId].let { localSoccerScores ->
                    if (localSoccerScores?.isValid ?: (currentScore.home != null && currentScore.away != null)) {
                        //update Local Scores Map
                        betContextId?.let { contextId ->
                            soccerScores[contextId] = LocalSoccerScores(
                                currentScore.home,
                                currentScore.away,
                                System.currentTimeMillis()
                            )
                        }
                    }
                }
                currentScore
            }
        }
    }

    /**
     * HEADLINES.value is the modelType a betView must carry to become a headline card in
     * getLiveHeadlinesModel.
     */
    enum class Competitors(val value: String) {
        HEADLINES("TwoCompetitors")
    }
}
