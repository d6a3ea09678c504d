/*
 * Turns the server's league questions and the user's score picks into view-ready question objects,
 * and finds the matching prediction id, score code and correct-score bet item.
 * manageActiveQuestions builds the list for display. setFirstScoreSelected and
 * setSecondScoreSelected record the user's two scores in selectedLocalScores, keyed by question
 * id. managePredictionIdFromLocalPredictions and getCodeFromSelectedScore later read those scores
 * back, so the two setters must run first for a question to get a real code. Bet-slip button
 * states are kept in addedToBetSlipMap, so they survive each rebuild by manageActiveQuestions.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.novileague.NovileagueEuroLocal
import norbevel.novi.sportsbook.models.novileague.QuestionModelMultipleLocal
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainQuestionsViewModel
import norbevel.novi.sportsbook.utils.extensions.compactMap
import norbevel.novi.sportsbook.utils.extensions.filterWithAndReturnType
import norbevel.novi.sportsbook.utils.extensions.firstOrNullAndTransform

import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.events.EventBetViewModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketCategoryItemModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketCategoryModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.novileague.MultipleQuestionModel
import novi.norbevel.library.sportsbook.internal.models.novileague.Predictions
import novi.norbevel.library.sportsbook.internal.models.novileague.Question
import novi.norbevel.library.sportsbook.internal.models.novileague.QuestionNovileague

/**
 *  Manages turning the data into a form
 *  consumable by the view.
 */

class NoviLeagueMainQuestionsDataFactory {

    /**
     * Selectable scores for each team; a score's position in this list is the index stored on the
     * question, so "3" maps to 3 and "10+" to 10, while any value not listed gives -1 from
     * indexOf.
     */
    private val firstQuestionDefaultAnswers =
        listOf(
            "0",
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "7",
            "8",
            "9",
            "10+"
        )


    /**
     * Question id to (first team score, second team score) as picked by the user; either half
     * defaults to "0" when the other half is set first.
     */
    private var selectedLocalScores = HashMap<Int, Pair<String?, String?>>()
    /**
     * Challenge id to the last bet-slip button state reported for that question; read when
     * questions are rebuilt.
     */
    private var addedToBetSlipMap =
        HashMap<Int, NoviLeagueMainQuestionsViewModel.NoviLeagueBetsLipButtonState>()
    /**
     * Builds one local question per server question, with pos set to its index in the server list;
     * a null model or null question list yields an empty result.
     */
    fun manageActiveQuestions(data: MultipleQuestionModel?): NovileagueEuroLocal{
        val localObject = NovileagueEuroLocal()

        data?.questions?.forEachIndexed { index, element ->

            val newLocalObject = QuestionModelMultipleLocal()

            newLocalObject.question = element.question
            newLocalObject.pos = index
            //set the current question is active
            newLocalObject.localIsValid = element.question?.isValid ?: false

            // set the current question is answered
            // in order to block choosing again score
            newLocalObject.localIsAnswered = element.question?.playerPredictionId != null

            newLocalObject.dataPredictionSuggestions = firstQuestionDefaultAnswers
            newLocalObject.id = element.question.challengeId
            // With a single opponent, firstOrNull and lastOrNull give the same entry, so both team
            // fields show that one caption.
            newLocalObject.teamFirst = element.question.opponents?.firstOrNull()?.caption
            newLocalObject.teamSecond = element.question.opponents?.lastOrNull()?.caption
            newLocalObject.questionTitle = element.group.caption
            newLocalObject.questionTopGroupImg = element.group.icon
            // background colors for teams
            newLocalObject.teamFirstBgColor = element.question.opponents?.firstOrNull()?.color ?: "#E2F7E2"
            newLocalObject.teamSecondBgColor = element.question.opponents?.lastOrNull()?.color ?: "#E2F7E2"

            newLocalObject.player = element.group.player

            // fetch members prediction in default array
            if (element.question.playerPredictionId != null) {
                // Only already-answered questions get the stored prediction turned back into list
                // indexes; unanswered ones keep their defaults.
                val result = fetchUsersPredefinedPredictions(
                    element.question, firstQuestionDefaultAnswers)
                newLocalObject.userPredictionFirst = result.first
                newLocalObject.userPredictionSecond = result.second

            }

            // set add to bet slip button state
            val betslipState = addedToBetSlipMap.get(element.question.challengeId)
                ?: NoviLeagueMainQuestionsViewModel.NoviLeagueBetsLipButtonState.addToBetslip

            // Questions with no recorded state show addToBetslip, so a reset state disappears on
            // the next rebuild.
            newLocalObject.buttonAddToBetslipState = betslipState


            // imageIndexBackground
            newLocalObject.imageIndexBackground = if (newLocalObject.localIsAnswered) {
                R.drawable.ic_bonus_selection_tick
            } else {
                R.drawable.ic_not_available
            }

            localObject.questionModel.add(newLocalObject)
        }

        // Finds any question still lacking a server prediction; with none, including an empty
        // list, allQuestionsAnswered becomes true.
        val isNull = localObject.questionModel.firstOrNull{ it.question?.playerPredictionId == null}

        localObject.allQuestionsAnswered = (isNull == null)

        return localObject
    }

    // takes the score from the score listener and sets the user local prediction
    fun setFirstScoreSelected(
        score: String?,
        question: QuestionModelMultipleLocal?
    ): QuestionModelMultipleLocal? {
        // Keeps the stored second score and replaces the first: with ("2","3") stored for id 7,
        // picking "5" stores ("5","3") and sets the first index to 5. A null score is stored as
        // "0" but indexes to -1.
        val secondScore = selectedLocalScores[question?.id]?.second ?: "0"
        selectedLocalScores[question?.id ?: 0] = Pair(score ?: "0", secondScore)
        question?.userLocalPredictionFirstScore = firstQuestionDefaultAnswers.indexOf(score)
        return question
    }

    fun setSecondScoreSelected(
        score: String?,
        question: QuestionModelMultipleLocal?
    ): QuestionModelMultipleLocal? {
        // Mirror of the first-score setter: the stored first score is kept, or "0" if none is
        // stored yet.
        val firstScore = selectedLocalScores[question?.id]?.first ?: "0"
        selectedLocalScores[question?.id ?: 0] = Pair(firstScore, (score ?: "0"))
        question?.userLocalPredictionSecondScore = firstQuestionDefaultAnswers.indexOf(score)
        return question
    }

    fun updateQuestionButtonState(
        question: QuestionModelMultipleLocal?
    ): (NoviLeagueMainQuestionsViewModel.NoviLeagueButtonState) -> NoviLeagueMainQuestionsViewModel.NoviLeagueButtonState {
        return { state -> if (question == null) state else state }
    }

    fun updateQuestionBetSlipButtonState(
        question: QuestionModelMultipleLocal?
    ): (NoviLeagueMainQuestionsViewModel.NoviLeagueBetsLipButtonState) -> NoviLeagueMainQuestionsViewModel.NoviLeagueBetsLipButtonState {
        // The returned function records each state it receives under the question id, using 0 when
        // the question is null, and passes the state through unchanged.
        return { state ->
            addedToBetSlipMap[question?.id ?: 0] = state
            state
        }
    }

    fun resetFirstAnsweredTrigger(
        question: QuestionModelMultipleLocal?
    ): (NoviLeagueMainQuestionsViewModel.NoviLeagueButtonState) -> Unit {
        return { }
    }

    fun resetQuestionBetSlipButtonState(
        question: QuestionModelMultipleLocal?
    ): (NoviLeagueMainQuestionsViewModel.NoviLeagueButtonState) -> NoviLeagueMainQuestionsViewModel.NoviLeagueButtonState {
        // Dropping the entry makes manageActiveQuestions fall back to addToBetslip for this
        // question.
        return { state ->
            addedToBetSlipMap.remove(question?.id)
            state
        }
    }

    // when local predictions set then manage the
    // prediction id for api
    fun managePredictionIdFromLocalPredictions(activeQuestionLocal: QuestionModelMultipleLocal?): Int? {
        // Joins the stored scores as "first-second", so ("2","1") becomes "2-1" and a missing pair
        // becomes "0-0". It then compares that code with each prediction's code and returns the
        // first result from compactMap over the id mapping, or null if nothing matches.
        val firstScore = selectedLocalScores[activeQuestionLocal?.id]?.first ?: "0"
        val secondScore = selectedLocalScores[activeQuestionLocal?.id]?.second ?: "0"
        val indexPrediction = String.format("%s-%s", firstScore, secondScore)
        val filterCondition: (Predictions) -> Boolean = { it.code == indexPrediction }
        val returnType: (Predictions) -> Int? = { it.id }
        val result = activeQuestionLocal?.question?.predictions?.compactMap(
            filterWithAndReturnType(filterCondition, returnType)
        )
        return result?.firstOrNull()
    }

    // builds the two-digit score code of the selected scores
    fun getCodeFromSelectedScore(activeQuestionLocal: QuestionModelMultipleLocal?): String {
        // Pads one-character scores with a leading zero: ("3","1") gives "0301", and ("2","10+")
        // gives "0210+". If no pair is stored or a half is null, "0" is returned.
        val firstScore = selectedLocalScores[activeQuestionLocal?.id]?.let { pair ->
            if (pair.first?.length == 1) "0" + pair.first else pair.first
        } ?: return "0"

        val secondScore = selectedLocalScores[activeQuestionLocal?.id]?.let { pair ->
            if (pair.second?.length == 1) "0" + pair.second else pair.second
        } ?: return "0"

        return "$firstScore$secondScore"
    }


    /**
     * Flattens a category into its non-null items; the next selector flattens an item into its bet
     * views, so both chain in getBetItem.
     */
    private val marketCategoryBetsSelector: (EventMarketCategoryModel) -> Sequence<EventMarketCategoryItemModel> =
        { category -> category.items.orEmpty().filterNotNull().asSequence() }

    private val betItemsSelector: (EventMarketCategoryItemModel) -> Sequence<EventBetViewModel> =
        { item -> item.betViews.asSequence() }

    /**
     * Searches every category for the first bet view whose market is SOCCER_CORRECT_SCORE, and
     * keeps only its bet items coded with the local score code or "ANY". Returns null when that
     * market is absent or nothing matches.
     */
    fun getBetItem(localScoreCode: String?, data: EventMarketViewModel): BetItem? {
        val predicates = listOf<(String) -> Boolean>(
            { code -> code == localScoreCode },
            { code -> code == "ANY" }
        )

        val x = data.marketCategories.asSequence()
            .flatMap(marketCategoryBetsSelector)
            .flatMap(betItemsSelector)
            .firstOrNull { it.marketSysname == "SOCCER_CORRECT_SCORE" }
            ?.getBetItems()
            ?.filter{itemCode -> predicates.any { it(itemCode?.code?: "") } }
            ?.toMutableList()

        if (x.isNullOrEmpty()) {
            return null
        }

        // An exact score match wins over the "ANY" item, whatever their order in the list.
        return x.firstOrNull {  it?.code == localScoreCode } ?: x.firstOrNull { it?.code == "ANY" }
    }

    // if user has predicted in server these matches
    // get these predictions to display as user predictions in ui
    private fun fetchUsersPredefinedPredictions(
        activeQuestion: Question,
        defaultScores: List<String>
    ): Pair<Int, Int> {

        // Takes the code of the prediction whose id equals the player's prediction id and splits
        // it on "-". For example, "2-1" gives the indexes (2,1). A missing or unlisted value gives
        // -1 for that side.
        val playerPredictionId = activeQuestion.playerPredictionId
        val filterCondition: (Predictions) -> Boolean = { it.id == playerPredictionId }
        val returnType: (Predictions) -> String? = { it.code }

        val userPredictionScores = activeQuestion.predictions?.firstOrNullAndTransform(
            filterCondition,
            returnType
        )?.split("-")

        //get the first score as element from server defaults
        val firstPrediction =
            defaultScores.firstOrNull { item -> item == userPredictionScores?.firstOrNull() }
        //get the second score as second element from server defaults
        val secondPrediction =
            defaultScores.firstOrNull { item2 -> item2 == userPredictionScores?.lastOrNull() }

        return Pair(defaultScores.indexOf(firstPrediction), defaultScores.indexOf(secondPrediction))
    }
}
