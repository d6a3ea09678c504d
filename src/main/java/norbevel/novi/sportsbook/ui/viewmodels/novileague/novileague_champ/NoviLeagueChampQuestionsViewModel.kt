/*
 * Keeps the last converted questions in data and rebuilds the whole row list from it after every
 * change. getQuestions maps each response through the data factory, passing idLocked so that the
 * question being sent stays in loading. Each user action copies data with one part replaced, posts
 * the result, and may submit a prediction. A submission sets idLocked; its answer clears the lock
 * and fetches the questions again, so the server's state replaces the local one. setExtraInfo must
 * run before getQuestions for the extra match and scorer info to reach the factory.
 */
package norbevel.novi.sportsbook.ui.viewmodels.novileague.novileague_champ

import androidx.lifecycle.LifecycleOwner
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.NoviLeagueChampDataFactory
import norbevel.novi.sportsbook.models.novileague.novileague_champ.NoviLeagueChampData
import norbevel.novi.sportsbook.models.novileague.novileague_champ.PlayerScoreModel
import norbevel.novi.sportsbook.models.novileague.novileague_champ.PlayerScoreNobodyModel
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainQuestionsViewModel.NoviLeagueButtonState
import novi.norbevel.library.sportsbook.controllers.novileague.ActiveQuestionsChampController
import novi.norbevel.library.sportsbook.controllers.novileague.MultipleSubmitPredictionController
import novi.norbevel.library.sportsbook.internal.models.novileague.ExtraMatchInfo

/**
 * The questions of the league championship: the games, the super game (a score) and the first
 * scorer. A prediction is sent at once; the question shows loading until the questions, asked for
 * again after the answer, come back with it.
 */
class NoviLeagueChampQuestionsViewModel(
    application: VelbetecApplication,
    private val dataFactory: NoviLeagueChampDataFactory
) : BaseViewModel(application) {

    private val questionsController by lazy { ActiveQuestionsChampController() }
    private val submitPredictionController by lazy { MultipleSubmitPredictionController() }

    /**
     * Stored here and passed to the factory on every questions conversion.
     */
    private var extraMatchInfo: ExtraMatchInfo? = null
    private var extraScorerInfo: ExtraMatchInfo? = null
    /**
     * Null until the first questions response; every action returns early while it is null.
     */
    private var data: NoviLeagueChampData? = null

    /** The question whose prediction is being sent, shown as loading. */
    private var idLocked: Int? = null

    fun setExtraInfo(extraMatch: ExtraMatchInfo?, extraScorer: ExtraMatchInfo?) {
        extraMatchInfo = extraMatch
        extraScorerInfo = extraScorer
    }

    fun getQuestions() {
        disposable(questionsController.response) {
            // Because idLocked goes into each conversion, a refetch that arrives while a
            // prediction is being sent keeps that question in loading.
            data = dataFactory.manageActiveQuestions(it, idLocked, extraMatchInfo, extraScorerInfo)
            postData()
        }
        questionsController.fetchData()
    }

    /** Rows in screen order: the games, the super game, then the scorer header, pairs and nobody. */
    override fun postData() {
        val current = data ?: return
        val rows = mutableListOf<Any>()
        rows.addAll(current.dataGameModel)
        current.dataSuperGameModel?.let { rows.add(it) }
        current.dataHeaderScorers?.let { rows.add(it) }
        current.dataSecondaryGameModels?.let { rows.addAll(it) }
        current.dataNobodyPlayerScore?.let { rows.add(it) }
        // Optional parts are skipped when null, so a round without a super game or scorer question
        // shows only its games.
        viewState = ViewState.Loaded(rows)
    }

    /** A game's option (question id, option name) was tapped: its prediction is sent. */
    fun placePredictionSimpleGame(selection: Pair<Int, String>) {
        val current = data ?: return
        // A tap on a question id that is not among the current games is ignored, and so is one the
        // factory cannot update.
        val question = current.dataGameModel.find { it.id == selection.first } ?: return
        // The prediction id is looked up on the question as it was before the tap changed its
        // state.
        val predictionId = dataFactory.managePredictionIdFromLocalPredictionsSimple(question, selection.second)
        val updated = dataFactory.updateStateSimpleQuestion(question, selection.second) ?: return
        // The question is replaced by identity, so only that exact object changes even if another
        // one equals it.
        data = current.copy(dataGameModel = current.dataGameModel.map { if (it === question) updated else it })
        postData()
        // Sent after the local change is posted, so the tapped option shows at once.
        submitPrediction(predictionId, question.id)
    }

    /**
     * Only the option name is used; the first element of the pair is ignored. The super game
     * returns to its to-predict state with the new first score.
     */
    fun selectFirstScore(selection: Pair<Int?, String>) {
        val current = data ?: return
        data = current.copy(
            dataSuperGameModel = dataFactory.updateGameSuperModelToPredict(
                dataFactory.setFirstScoreSelected(selection.second, current.dataSuperGameModel)
            )
        )
        postData()
    }

    fun selectSecondScore(selection: Pair<Int?, String>) {
        val current = data ?: return
        data = current.copy(
            dataSuperGameModel = dataFactory.updateGameSuperModelToPredict(
                dataFactory.setSecondScoreSelected(selection.second, current.dataSuperGameModel)
            )
        )
        postData()
    }

    /**
     * The super game's button: in the answered state it opens the scores for a new prediction,
     * otherwise it sends the chosen score.
     */
    fun handleButtonTap() {
        val current = data ?: return
        val superGame = current.dataSuperGameModel ?: return
        if (superGame.questionState == NoviLeagueButtonState.changeSelection) {
            data = current.copy(dataSuperGameModel = dataFactory.updateGameSuperModelToPredict(superGame))
            postData()
            return
        }
        val predictionId = dataFactory.managePredictionIdFromLocalPredictions(superGame)
        // The id is read from the chosen scores before the model switches to loading.
        data = current.copy(dataSuperGameModel = dataFactory.updateGameSuperModelLoading(superGame))
        postData()
        submitPrediction(predictionId, superGame.id)
    }

    /** A scorer was tapped: the pair and whether it is the home (first) player. */
    fun selectScorer(): (Pair<PlayerScoreModel, Boolean>) -> Unit = { (model, isHome) ->
        data?.let { current ->
            val predictionId = if (isHome) model.firstPlayerId else model.secondPlayerId
            // The factory returns a function, which is applied to the tapped pair.
            val loading = dataFactory.updateHomeScorerPlayerStateModelLoading(isHome)
            // Pairs are matched with ==, so every pair equal to the tapped one turns to loading.
            data = current.copy(
                dataSecondaryGameModels = current.dataSecondaryGameModels?.map { if (it == model) loading(it) else it }
            )
            postData()
            // The challenge is the scorer question's id; the home flag decides which player's id
            // is sent as the prediction.
            submitPrediction(predictionId, current.scorerQuestionId)
        }
    }

    fun selectNobodyScorer(): (PlayerScoreNobodyModel) -> Unit = { model ->
        data?.let { current ->
            data = current.copy(dataNobodyPlayerScore = dataFactory.updateNobodyScorerModelLoading(model))
            postData()
            // The nobody option's own id is sent as the prediction.
            submitPrediction(model.id, current.scorerQuestionId)
        }
    }

    private fun submitPrediction(predictionId: Int?, challengeId: Int?) {
        // Only one question is locked at a time: a second submission before the first answer moves
        // the lock to the new question.
        idLocked = challengeId
        disposable(submitPredictionController.response) {
            // Any response unlocks and refetches; the response content is not read.
            idLocked = null
            getQuestions()
        }
        // initRequest sets the ids before fetchData sends them.
        submitPredictionController.initRequest(predictionId, challengeId)
        submitPredictionController.fetchData()
    }

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        questionsController.destroy()
        submitPredictionController.destroy()
    }
}
