/*
 * Backs the whole league screen with one set of LiveData streams that its activity, fragments and
 * sheet all observe. Most getX calls post a loading row, attach a handler to a library
 * controller's response, then fetch; the handlers map each response into row models and post them.
 * One secondary-info request feeds four streams. The rank page caches the leader board, so
 * switching tabs needs no new request. The history page caches the periods and a set of expanded
 * rounds, so a header tap rebuilds the rows locally. stopObservation detaches the given owner from
 * every stream.
 */
package norbevel.novi.sportsbook.ui.viewmodels.novileague

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.data_factories.NoviLeagueMainDataFactory
import norbevel.novi.sportsbook.models.local.HowItWorksTextData
import norbevel.novi.sportsbook.models.local.RankPlayersNovileague
import norbevel.novi.sportsbook.models.novileague.EmptyHistoryRank
import norbevel.novi.sportsbook.models.novileague.NovileagueLoading
import norbevel.novi.sportsbook.models.novileague.NovileagueUserRanking
import norbevel.novi.sportsbook.models.novileague.novileague_champ.NoviLeagueSimpleAwardsModel
import norbevel.novi.sportsbook.models.novileague.novileague_champ.PrimaryInfoModel
import norbevel.novi.sportsbook.models.novileague.novileague_x.HistoryGameOddViewState
import norbevel.novi.sportsbook.models.novileague.novileague_x.HistoryNovileagueXGameUIModel
import norbevel.novi.sportsbook.models.novileague.novileague_x.HistoryNovileagueXHeaderModel
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.managers.BetSlipManager
import novi.norbevel.library.sportsbook.controllers.novileague.MultiplePlayerHistoryController
import novi.norbevel.library.sportsbook.controllers.novileague.MultipleTotalTopPlayersController
import novi.norbevel.library.sportsbook.controllers.novileague.PredictionChallengeController
import novi.norbevel.library.sportsbook.controllers.novileague.SecondaryInfoController
import novi.norbevel.library.sportsbook.internal.models.novileague.SecondaryInfo
import novi.norbevel.library.sportsbook.internal.models.novileague.TnCs
import novi.norbevel.library.sportsbook.internal.models.novileague.TotalLeaderBoard
import novi.norbevel.library.sportsbook.internal.models.novileague.TotalPlayer
import novi.norbevel.library.sportsbook.internal.models.novileagueX.history.Date
import novi.norbevel.library.sportsbook.internal.models.novileagueX.history.NovileagueHistory

/**
 * The novileague screen, shared by its activity, fragments and bottom sheet: whether the
 * challenge is open, the signed-in state, the championship's info, and the sheet's pages
 * (history, rank, how it works, terms). Each page posts a loading row first, then its rows.
 */
class NoviLeagueMainViewModel(
    application: VelbetecApplication,
    private val dataFactory: NoviLeagueMainDataFactory
) : BaseViewModel(application) {

    /**
     * Tags passed to loadProperData by the rank tabs; only bigPrizeTag selects the overall board,
     * and any other string falls back to the weekly one.
     */
    val weeklyPrizeTag = "WEEKLY"
    val bigPrizeTag = "TOTAL"

    /**
     * The controllers are built lazily on first use, so a page that is never opened never creates
     * its controller.
     */
    private val predictionChallengeController by lazy { PredictionChallengeController() }
    private val secondaryInfoController by lazy { SecondaryInfoController() }
    private val topPlayersController by lazy { MultipleTotalTopPlayersController() }
    private val playerHistoryController by lazy { MultiplePlayerHistoryController() }

    private val predictionChallenge = MutableLiveData<Boolean>()
    private val userStatus = MutableLiveData<Boolean>()
    private val viewChange = MutableLiveData<NoviLeagueViewEnum>()
    private val primaryInfo = MutableLiveData<PrimaryInfoModel>()
    private val logoutSlogan = MutableLiveData<String>()
    /**
     * A single loading stream shared by every page: each getX posts one NovileagueLoading row here
     * before its request, and the page's own stream later carries the result.
     */
    private val loading = MutableLiveData<List<Any>>()
    private val termsAndConditions = MutableLiveData<List<Any>>()
    private val howItWorks = MutableLiveData<List<Any>>()
    private val rankPlayers = MutableLiveData<List<Any>>()
    private val userRanking = MutableLiveData<NovileagueUserRanking?>()
    private val history = MutableLiveData<List<Any>>()

    /** The player's totals, as the totals page last received them. */
    var playerInfo: TotalPlayer? = null
        private set

    /**
     * Cached by getRank so that loadProperData can switch tabs without another request; while it
     * is null, the empty row is shown.
     */
    private var leaderBoard: TotalLeaderBoard? = null
    private var historyData: NovileagueHistory? = null
    /**
     * Dates of the rounds the user has expanded; the set is kept across history responses and read
     * on every rebuild.
     */
    private val expandedPeriods = mutableSetOf<Date?>()

    //region CHALLENGE
    fun observePredictionChallenge(owner: LifecycleOwner, observer: Observer<Boolean>) =
        predictionChallenge.observe(owner, observer)

    fun getPredictionChallenge() {
        disposable(predictionChallengeController.response) { predictionChallenge.postValue(it.isOpen) }
        predictionChallengeController.fetchData()
    }

    /** The round has no questions to show: the screen falls back to its not-yet-open state. */
    fun initStateNotOpened() {
        predictionChallenge.postValue(false)
    }

    fun startObservingBetslipManager() {
        BetSlipManager.observe()
    }
    //endregion

    //region USER
    fun observeUserStatus(owner: LifecycleOwner, observer: Observer<Boolean>) =
        userStatus.observe(owner, observer)

    fun postUserLoggedIn() {
        userStatus.postValue(true)
    }

    fun postViewChange(view: NoviLeagueViewEnum) {
        viewChange.postValue(view)
    }

    fun updatePlayersInfo(player: TotalPlayer?) {
        playerInfo = player
    }
    //endregion

    //region SECONDARY INFO
    fun observePrimaryInfo(owner: LifecycleOwner, observer: Observer<PrimaryInfoModel>) =
        primaryInfo.observe(owner, observer)

    fun observeLogoutSlogan(owner: LifecycleOwner, observer: Observer<String>) =
        logoutSlogan.observe(owner, observer)

    /** Asks for the championship's info; it comes to observePrimaryInfo as a PrimaryInfoModel. */
    fun getSecondaryInfo() = fetchSecondaryInfo()

    /**
     * Issues the same request as getSecondaryInfo; the slogan reaches observeLogoutSlogan only
     * when the response contains one.
     */
    fun getLogoutSlogan() = fetchSecondaryInfo()

    fun observeTermsAndConditions(owner: LifecycleOwner, observer: Observer<List<Any>>) =
        termsAndConditions.observe(owner, observer)

    fun getTermsAndConditions() {
        // The loading row goes to the shared loading stream, while the result arrives on
        // termsAndConditions.
        loading.postValue(listOf(NovileagueLoading()))
        fetchSecondaryInfo()
    }

    fun observeHowItWorks(owner: LifecycleOwner, observer: Observer<List<Any>>) =
        howItWorks.observe(owner, observer)

    fun getHowItWorks() {
        loading.postValue(listOf(NovileagueLoading()))
        fetchSecondaryInfo()
    }

    /**
     * One request serves every part of the secondary info, so each answer is posted to all of
     * them: the championship's info, the slogan, the terms and the how-it-works rows.
     */
    private fun fetchSecondaryInfo() {
        disposable(secondaryInfoController.response) { info ->
            info ?: return@disposable
            primaryInfo.postValue(toPrimaryInfo(info))
            info.logoutSlogan?.let { logoutSlogan.postValue(it) }
            // Wrapped in one-item lists because these streams carry List<Any> rows, like the other
            // pages.
            termsAndConditions.postValue(listOf(TnCs(info.termsAndConditions)))
            howItWorks.postValue(listOf(HowItWorksTextData(info.howItWorks)))
        }
        secondaryInfoController.fetchData()
    }

    private fun toPrimaryInfo(info: SecondaryInfo) = PrimaryInfoModel(
        title = info.title.orEmpty(),
        description = info.description.orEmpty(),
        awards = info.awards.map {
            // Every award gets the same white colour, read from resources through the application.
            NoviLeagueSimpleAwardsModel(it.position, it.prize, ContextCompat.getColor(app, R.color.colorWhite))
        },
        extraMatchInfo = info.extraMatchInfo,
        extraScorerInfo = info.extraScorerInfo
    )
    //endregion

    //region LOADING
    fun observeLoading(owner: LifecycleOwner, observer: Observer<List<Any>>) =
        loading.observe(owner, observer)
    //endregion

    //region RANK
    fun observeRankPlayers(owner: LifecycleOwner, observer: Observer<List<Any>>) =
        rankPlayers.observe(owner, observer)

    fun observeUserRanking(owner: LifecycleOwner, observer: Observer<NovileagueUserRanking?>) =
        userRanking.observe(owner, observer)

    /** Asks for the leader boards and shows the weekly one first. */
    fun getRank() {
        loading.postValue(listOf(NovileagueLoading()))
        disposable(topPlayersController.response) { board ->
            leaderBoard = board
            // The weekly board is posted after every response, whatever tab was selected before.
            loadProperData()(weeklyPrizeTag)
        }
        topPlayersController.fetchData()
    }

    /** Shows the leader board of the tab whose tag is given: the weekly one or the overall one. */
    fun loadProperData(): (String) -> Unit = { tag ->
        val board = leaderBoard
        val players = if (tag == bigPrizeTag) board?.total else board?.weekly
        rankPlayers.postValue(
            players?.takeIf { it.isNotEmpty() }?.map {
                // A missing position or score becomes 0; an empty or missing list posts a single
                // EmptyHistoryRank row instead. For example, a weekly list with one player at
                // position 1 with 5 correct predictions gives one row: 1, that name, 5.
                RankPlayersNovileague(
                    scoreBoardNumber = it.position ?: 0,
                    username = it.username,
                    score = it.correctPredictions ?: 0
                )
            } ?: listOf(EmptyHistoryRank())
        )
        userRanking.postValue(board?.userPosition?.let {
            // Posted as null when the board has no user position; missing numbers become empty
            // strings, and a missing username falls back to the signed-in session's name.
            NovileagueUserRanking(
                ranking = it.position?.toString().orEmpty(),
                predictions = it.correctPredictions?.toString().orEmpty(),
                userName = it.username ?: NoviAccountStorage.shared.userSession?.userName.orEmpty()
            )
        })
    }
    //endregion

    //region HISTORY
    fun observeHistory(owner: LifecycleOwner, observer: Observer<List<Any>>) =
        history.observe(owner, observer)

    fun getPlayerHistory() {
        loading.postValue(listOf(NovileagueLoading()))
        disposable(playerHistoryController.response) { data ->
            historyData = data
            postHistory()
        }
        playerHistoryController.fetchData()
    }

    /** Expands a collapsed round (showing its games) or collapses an expanded one. */
    val novileagueHeaderAction: (HistoryNovileagueXHeaderModel) -> Unit = { header ->
        if (!expandedPeriods.remove(header.date)) expandedPeriods.add(header.date)
        postHistory()
    }

    private fun postHistory() {
        val periods = historyData?.periods.orEmpty()
        // No periods, including when no data has arrived yet, posts a single EmptyHistoryRank row
        // rather than an empty list.
        if (periods.isEmpty()) {
            history.postValue(listOf(EmptyHistoryRank()))
            return
        }
        val rows = mutableListOf<Any>()
        periods.forEach { period ->
            val date = period.date ?: Date()
            // The expanded state comes from expandedPeriods rather than the response, so a header
            // tap followed by postHistory flips just that round.
            val expanded = expandedPeriods.contains(date)
            // The header shows the correct count, 0 when missing, and the total question count,
            // which falls back to the number of games; e.g. 3 correct, a null total and 5 games
            // gives "3" and "5".
            rows.add(
                HistoryNovileagueXHeaderModel(
                    date = date,
                    correctPredictions = (period.correctPredictions ?: 0).toString(),
                    totalQuestions = (period.totalQuestions ?: period.games.size).toString(),
                    shouldDisplaySuperMatch = false,
                    betContextId = period.betContextId,
                    isExpanded = expanded,
                    shouldDisplayFirstScore = false
                )
            )
            // Games are added only under an expanded header, and their numbering restarts at 1 in
            // each round.
            if (expanded) {
                period.games.forEachIndexed { index, game -> rows.add(toGameModel(index, game)) }
            }
        }
        history.postValue(rows)
    }

    private fun toGameModel(index: Int, game: NovileagueHistory.Game): HistoryNovileagueXGameUIModel {
        // A game counts as won only when a prediction was made and it equals the correct outcome;
        // a null prediction is never won, even when the correct outcome is null too.
        val won = game.predictionName != null && game.predictionName == game.correctPredictionName
        val state: (String) -> HistoryGameOddViewState = { outcome ->
            when {
                // Example: with "1" predicted and "X" correct, "1" is PREDICTION_LOST, "X" is
                // CORRECT and "2" is NOT_PREDICTED; with "X" both predicted and correct, "X" is
                // PREDICTION_WON.
                outcome == game.predictionName && won -> HistoryGameOddViewState.PREDICTION_WON
                outcome == game.predictionName -> HistoryGameOddViewState.PREDICTION_LOST
                outcome == game.correctPredictionName -> HistoryGameOddViewState.CORRECT
                else -> HistoryGameOddViewState.NOT_PREDICTED
            }
        }
        // Both background colours follow won, and oddsState is ordered 1, X, 2.
        return HistoryNovileagueXGameUIModel(
            boardNumber = (index + 1).toString(),
            isFirst = index == 0,
            teamHome = game.home.orEmpty(),
            teamAway = game.away.orEmpty(),
            predictionName = game.predictionName.orEmpty(),
            gameNumberBg = if (won) R.color.color_game_number_view_won_state else R.color.color_game_number_view_lost_state,
            mainGameBg = if (won) R.color.color_game_main_view_won_state else R.color.color_game_main_view_lost_state,
            oddsState = Triple(state("1"), state("X"), state("2"))
        )
    }
    //endregion

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        // Every stream must appear in this list, or this owner's observers on it are not removed
        // here.
        listOf(
            predictionChallenge, userStatus, viewChange, primaryInfo, logoutSlogan, loading,
            termsAndConditions, howItWorks, rankPlayers, userRanking, history
        ).forEach { it.removeObservers(owner) }
    }
}
