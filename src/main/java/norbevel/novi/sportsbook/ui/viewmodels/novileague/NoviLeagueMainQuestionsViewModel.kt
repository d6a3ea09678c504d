/*
 * Drives a screen of prediction questions. getQuestions loads questions through
 * MultipleQuestionController, has the data factory build localData and each question's button
 * state, and publishes the result as a Loaded view state. Button taps run a chain of button-state
 * steps that can submit a prediction, and the response goes to observers of
 * predictionResponseData. Score selections and bet-slip actions change the shared localData, and
 * postData republishes it. Until the questions response arrives, lookups by id run against the
 * default NovileagueEuroLocal.
 */
package norbevel.novi.sportsbook.ui.viewmodels.novileague

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.NoviLeagueMainQuestionsDataFactory
import norbevel.novi.sportsbook.models.novileague.NovileagueEuroLocal
import norbevel.novi.sportsbook.models.novileague.QuestionModelMultipleLocal
import norbevel.novi.sportsbook.utils.extensions.curriedChain
import java.util.concurrent.atomic.AtomicBoolean
import novi.norbevel.library.managers.BetSlipManager
import novi.norbevel.library.sportsbook.controllers.PreLiveEventController
import novi.norbevel.library.sportsbook.controllers.novileague.MultipleQuestionController
import novi.norbevel.library.sportsbook.controllers.novileague.MultipleSubmitPredictionController
import novi.norbevel.library.sportsbook.internal.models.novileague.PredictionResponseModel

class NoviLeagueMainQuestionsViewModel(
    application: VelbetecApplication,
    private val dataFactory: NoviLeagueMainQuestionsDataFactory
) : BaseViewModel(application) {

    /**
     * Each controller is created lazily on first use and kept for the life of the view model, so
     * response handlers registered on it stay tied to this instance.
     */
    private val multipleQuestionController: MultipleQuestionController by lazy { MultipleQuestionController() }
    private val multipleSubmitPredictionController: MultipleSubmitPredictionController by lazy { MultipleSubmitPredictionController() }
    private val eventController: PreLiveEventController by lazy { PreLiveEventController() }

    /**
     * This is a var so that observeSubmittedPrediction can swap in a fresh instance.
     * placePrediction posts to whichever instance is current when the response arrives.
     */
    private var predictionResponseData = MutableLiveData<PredictionResponseModel>()

    /**
     * This holds the single copy of the questions that every action reads and changes. It is
     * replaced only when a questions response arrives.
     */
    private var localData = NovileagueEuroLocal()

    /**
     * manage local data, set button states
     */
    fun getQuestions() {
        // The handler is registered before fetchData, so the first response is not missed.
        handleRequest(
            multipleQuestionController.response,
            {
                localData = dataFactory.manageActiveQuestions(it)
                // The result of map is discarded. The loop runs only for its effect: each
                // question's current buttonState is passed to the factory's
                // updateQuestionButtonState.
                localData.questionModel.map { question ->
                    (currentState() curriedChain dataFactory.updateQuestionButtonState(question))(question)
                }
                setViewState(ViewState.Loaded(localData))
            }
        )

        multipleQuestionController.fetchData()
    }

    /**
     * perform prediction for the selected score
     */
    fun handleButtonTap(id: Int) {
        // If no question has this id, the tap does nothing.
        val buttonTappedQuestion = localData.questionModel?.find { it.id == id }
        buttonTappedQuestion?.apply {
            (currentState() curriedChain changeLocalIsAnswered(this) curriedChain
                    handleButtonState(placePrediction(id), dataFactory.resetFirstAnsweredTrigger(this)) curriedChain
                    nextButtonState() curriedChain dataFactory.updateQuestionButtonState(this) curriedChain
                    dataFactory.resetQuestionBetSlipButtonState(this)
                    curriedChain postDataUpdate()
                    )(this)
        }
    }

    /**
     * This marks the question as answered whatever its state, which shouldScroll later reads. It
     * passes the state on unchanged.
     */
    private fun changeLocalIsAnswered(questionModelMultipleLocal: QuestionModelMultipleLocal): (NoviLeagueButtonState) -> NoviLeagueButtonState =
        {
            questionModelMultipleLocal.localIsAnswered = true
            it
        }

    /**
     * Only predictions changes, becoming changeSelection. Every other state passes through.
     */
    private fun nextButtonState(): (NoviLeagueButtonState) -> NoviLeagueButtonState = {
        if (it == NoviLeagueButtonState.predictions) NoviLeagueButtonState.changeSelection else it
    }

    /**
     * runs the prediction or the reset trigger depending on the current button state
     */
    private fun handleButtonState(
        predictionTrigger: (NoviLeagueButtonState) -> Unit,
        resetAnsweredTrigger: (NoviLeagueButtonState) -> Unit
    ): (NoviLeagueButtonState) -> NoviLeagueButtonState = {
        when (it) {
            NoviLeagueButtonState.predictions -> {
                predictionTrigger(it)
            }
            NoviLeagueButtonState.changeSelection -> {
                resetAnsweredTrigger(it)
            }
            else -> {
            }
        }
        it
    }

    private fun currentState(): (QuestionModelMultipleLocal) -> NoviLeagueButtonState = {
        it.buttonState
    }

    fun observeSubmittedPrediction(owner: LifecycleOwner, observer: Observer<PredictionResponseModel>) {
        predictionResponseData = MutableLiveData()
        predictionResponseData.observe(owner, observer)
    }

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        predictionResponseData.removeObservers(owner)
    }

    /**
     * The id is looked up again in localData when the chain runs. If the lookup fails, a null
     * model and null id reach the factory and initRequest.
     */
    private fun placePrediction(id: Int): (NoviLeagueButtonState) -> Unit = { _ ->

        val multipleQuestionModel = localData.questionModel.find { it.id == id }
        val predictionIdManagement =
            dataFactory.managePredictionIdFromLocalPredictions(multipleQuestionModel)

        handleRequest(
            multipleSubmitPredictionController.response,
            {
                // This posts from the response callback. Only the instance current at that moment
                // is notified.
                predictionResponseData.postValue(it)
            }
        )

        multipleSubmitPredictionController.initRequest(
            predictionIdManagement,
            multipleQuestionModel?.id
        )
        multipleSubmitPredictionController.fetchData()
    }

    /**
     * This replaces the question at its list position with the factory's updated copy. It returns
     * without change if the id is unknown or the factory returns null. It does not call postData,
     * so nothing is republished here.
     */
    fun selectFirstScore(pair: Pair<Int?, String>) {
        val question =
            localData.questionModel.find { it.id == pair.first }
        val firstQuestionChanged =
            dataFactory.setFirstScoreSelected(pair.second, question)
        localData.questionModel.apply {
            indexOf(question).let {
                if (it == -1) return
                this[it] = firstQuestionChanged ?: return
            }
        }
    }

    /**
     * This does the same as selectFirstScore, but for the second score.
     */
    fun selectSecondScore(pair: Pair<Int?, String>) {
        val question =
            localData.questionModel.find { it.id == pair.first }
        val firstQuestionChanged =
            dataFactory.setSecondScoreSelected(pair.second, question)
        localData.questionModel.apply {
            indexOf(question).let {
                if (it == -1) return
                this[it] = firstQuestionChanged ?: return
            }
        }
    }

    private fun postDataUpdate(): (NoviLeagueButtonState) -> Unit = {
        postData()
    }

    override fun postData() {
        // Copying the list gives each Loaded state a new list instance. The question objects
        // inside it are still shared.
        localData.questionModel = ArrayList(localData.questionModel)
        setViewState(ViewState.Loaded(localData))
    }

    //region SCROLLING
    private val snapPositionFound = AtomicBoolean(false)
    /**
     * This starts at 1 until the view stores a position.
     */
    private var currentPositionCarousel: Int = 1
    fun storeCurrentPosition(positionVisible: Int) {
        currentPositionCarousel = positionVisible
    }

    fun getCurrentPosition(): Int {
        return currentPositionCarousel
    }

    /**
     * This is true when no question is unanswered, which includes an empty list.
     */
    fun shouldScroll(): Boolean {
        return localData.questionModel.find { !it.localIsAnswered } == null
    }
    //endregion


    //region ADD TO BETS SLIP
    /**
     * check if bet exists when trying to place to bets lip
     */
    fun placeToBetsLip(pair: Pair<Int?, Int>) {
        // pair.first is the event id and pair.second is the question id. A null event id returns
        // before any request is set up.
        val eventIDExtracted = pair.first
        val questionId = pair.second
        eventController.initRequestWithRecreate(eventIDExtracted ?: return, "")
        val question = localData.questionModel.find {
            it.id == questionId
        }
            ?: return
        handleRequest(eventController.response, {
            // This posts true for every response that reaches this handler, before the bet item is
            // looked up.
            addToBetSlipLiveData.postValue(true)
            val code = dataFactory.getCodeFromSelectedScore(question)
            val betItem = dataFactory.getBetItem(code, it) ?: return@handleRequest
            // If the bet is already in the bet slip, only the button state is updated. Because of
            // this check, toggleBet below is reached only when checkIfBetExists returned false.
            if (BetSlipManager.checkIfBetExists(betItem.compositeId ?: return@handleRequest)) {
                dataFactory.updateQuestionBetSlipButtonState(question)(
                    NoviLeagueBetsLipButtonState.adedToBetslip
                )
                postData()
                return@handleRequest
            }
            BetSlipManager.toggleBet(betItem.compositeId ?: return@handleRequest, betItem.price)
            dataFactory.updateQuestionBetSlipButtonState(question)(
                NoviLeagueBetsLipButtonState.adedToBetslip
            )
            postData()
        })
        // The handler above is registered before this fetch starts.
        eventController.fetchDataWithoutUpdates()
    }

    /**
     * if adding to betslip was successful or not
     */
    private var addToBetSlipLiveData = MutableLiveData<Boolean>()
    fun observeAddToBetSlip(owner: LifecycleOwner, observer: Observer<Boolean>) {
        addToBetSlipLiveData.observe(owner, observer)
    }

    fun hasFoundASnapPosition(hasFoundSnapPosition: Boolean) {
        snapPositionFound.set(hasFoundSnapPosition)
    }

    fun getSnapPositionFound(): Boolean {
        // This is a one-shot read. It returns the flag and clears it, so a second call gives false
        // until hasFoundASnapPosition(true) is called again.
        return snapPositionFound.getAndSet(false)
    }
    //endregion

    enum class NoviLeagueButtonState {
        /**
         * In this state a tap submits a prediction.
         */
        predictions,
        /**
         * In this state a tap runs the factory's reset trigger.
         */
        changeSelection,
        disabled,
        invisible
    }

    enum class NoviLeagueBetsLipButtonState {
        addToBetslip,
        /**
         * Both branches of placeToBetsLip set this state after a bet item is found.
         */
        adedToBetslip
    }

}
