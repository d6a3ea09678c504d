/*
 * Builds the screen data for a league round from a MultipleQuestionModel: each primary question
 * becomes a NoviLeagueGameModel, the first MatchScore secondary question becomes a
 * NoviLeagueSuperGameModel, and the predictions of the first FirstScorer secondary question are
 * paired into PlayerScoreModel rows plus a nobody-scores model. After the screen is built, the
 * local-prediction methods record home and away score picks in selectedLocalScores, and
 * managePredictionIdFromLocalPredictions later turns them into a prediction id by matching a
 * "home-away" name. The update methods return copies of models in a submit or loading state and
 * never change the originals. Because selectedLocalScores is instance state, the same factory
 * instance has to receive the score picks and the later id lookup.
 */
package norbevel.novi.sportsbook.data_factories

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.novileague.novileague_champ.HeaderViewTeamNamesModel
import norbevel.novi.sportsbook.models.novileague.novileague_champ.NoviLeagueChampData
import norbevel.novi.sportsbook.models.novileague.novileague_champ.NoviLeagueGameModel
import norbevel.novi.sportsbook.models.novileague.novileague_champ.NoviLeagueSuperGameModel
import norbevel.novi.sportsbook.models.novileague.novileague_champ.PlayerScoreModel
import norbevel.novi.sportsbook.models.novileague.novileague_champ.PlayerScoreNobodyModel
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainQuestionsViewModel.NoviLeagueButtonState
import norbevel.novi.sportsbook.utils.extensions.compactMap
import norbevel.novi.sportsbook.utils.extensions.filterWithAndReturnType
import norbevel.novi.sportsbook.utils.extensions.firstOrNullAndTransform
import norbevel.novi.sportsbook.utils.extensions.getMonthShortName

import novi.norbevel.library.sportsbook.internal.models.novileague.ExtraMatchInfo
import novi.norbevel.library.sportsbook.internal.models.novileague.MultipleQuestionModel
import novi.norbevel.library.sportsbook.internal.models.novileague.Predictions
import novi.norbevel.library.sportsbook.internal.models.novileague.Question
import novi.norbevel.library.sportsbook.internal.models.novileague.QuestionType

class NoviLeagueChampDataFactory {

    /**
     * Score labels for each side of the match-score question. A pick is stored as its index in
     * this list, so "10+" is index 10, and any text not in the list maps to -1 through indexOf.
     */
    private val firstQuestionDefaultAnswers = listOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10+")

    /**
     * Hash map will store only, local questions and its entire events that player intend to do it.
     * For the game user prediction, player will get the latest event.
     */
    private val selectedLocalScores = hashMapOf<Int?, Pair<String, String>>()

    /**
     * idLocked is the challenge id of the question whose submission is in progress; getState shows
     * that question as LOADING. The method returns early with only the primary list when there are
     * no secondary questions, and without scorer data when the scorer question yields no rows.
     */
    fun manageActiveQuestions(
        data: MultipleQuestionModel?,
        idLocked: Int?,
        extraMatch: ExtraMatchInfo? = null,
        extraScorer: ExtraMatchInfo? = null
    ): NoviLeagueChampData {
        val dataMatches = mutableListOf<NoviLeagueGameModel>()
        // Incremented before it is used, so positions are 1-based: the first question gets "1".
        var position = 0

        data?.questions?.forEach { question ->
            position++

            val questionModel = NoviLeagueGameModel()

            questionModel.question = question.question
            questionModel.caption = question.group.caption
            questionModel.iconFlag = question.group.icon
            // When date is null, the missing day and year are formatted as the text "null" instead
            // of failing, and the default locale is used.
            questionModel.date = String.format(
                "%d %s %d",
                question.question.date?.day,
                question.question.date?.month.getMonthShortName(),
                question.question.date?.year
            )
            questionModel.position = position.toString()
            // A question counts as answered exactly when the server returned a player prediction
            // id.
            questionModel.answered = question.question.playerPredictionId != null
            // With a single opponent, firstOrNull and lastOrNull return the same entry, so both
            // team names are equal.
            questionModel.teamFirst = question.question.opponents?.firstOrNull()?.caption
            questionModel.teamSecond = question.question.opponents?.lastOrNull()?.caption

            // Only the first three predictions get buttons. Extra predictions are dropped, and
            // missing ones leave the matching button state null.
            val buttonStates = question.question.fetchButtonState(question.question.isValid)
            questionModel.buttonStateFirst = buttonStates?.getOrNull(0)
            questionModel.buttonStateSecond = buttonStates?.getOrNull(1)
            questionModel.buttonStateThird = buttonStates?.getOrNull(2)
            questionModel.id = question.question.challengeId
            // The locked check comes first in getState, so a question being submitted shows
            // LOADING even if it is already answered.
            questionModel.initialViewState = getState(question.question, idLocked)

            dataMatches.add(questionModel)
        }

        // isNullOrEmpty is also true when data itself is null, so a null input gives an empty list
        // and no super game.
        if (data?.secondaryQuestions.isNullOrEmpty()) {
            return NoviLeagueChampData(
                dataMatches, null
            )
        }

        val superGameModel = NoviLeagueSuperGameModel()
        // Only the first MatchScore question is used. If there is none, firstQuestion is null and
        // the super model is still returned, with only the fields that do not depend on the
        // question filled in.
        val firstQuestion = data?.secondaryQuestions
            ?.firstOrNull {
                it.questionType == QuestionType.MatchScore.value
            }

        superGameModel.question = firstQuestion?.question
        superGameModel.caption = firstQuestion?.group?.caption
        superGameModel.iconFlag = firstQuestion?.group?.icon

        superGameModel.extraImage = extraMatch?.imageUrl
        superGameModel.extraTitle = extraMatch?.extraTitle
        superGameModel.extraSubTitle = extraMatch?.extraSubTitle

        // The extra title and subtitle rows are hidden when their text is null or empty.
        superGameModel.extraTitleVisibility = if (extraMatch?.extraTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        superGameModel.extraSubTitleVisibility = if (extraMatch?.extraSubTitle.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Unlike the primary questions, the date is left unset when it is missing, so no "null"
        // text appears.
        firstQuestion?.question?.date?.let {
            superGameModel.date = String.format(
                "%d %s %d",
                it.day,
                it.month?.getMonthShortName(),
                it.year
            )
        }

        // Numbering continues after the primary list: with three primary questions, the super game
        // shows "4".
        superGameModel.position = (dataMatches.size + 1).toString()
        superGameModel.answered = firstQuestion?.question?.playerPredictionId != null
        superGameModel.teamFirst = firstQuestion?.question?.opponents?.firstOrNull()?.caption
        superGameModel.teamSecond = firstQuestion?.question?.opponents?.lastOrNull()?.caption
        superGameModel.id = firstQuestion?.question?.challengeId
        superGameModel.dataPredictionsSuggestions = this.firstQuestionDefaultAnswers
        // Uses the same locked-or-answered rule as the primary questions.
        superGameModel.initialViewState = getState(firstQuestion?.question, idLocked)

        /**
         * Predefined User's prediction,
         * if the entire match already answered, the selection should get it in its last state.
         */
        if (firstQuestion?.question?.playerPredictionId != null) {
            // The smart cast from the null check above lets question be used directly. Both
            // indices are -1 when the stored score cannot be matched to
            // firstQuestionDefaultAnswers.
            firstQuestion.question.let { question ->
                val (homeIndex, visitorIndex) = fetchUsersPredefinedPredictions(
                    activeQuestion = question, this.firstQuestionDefaultAnswers
                )
                superGameModel.userPredictionFirst = homeIndex
                superGameModel.userPredictionSecond = visitorIndex
            }
            /**
             * Already - Answered state
             */
            superGameModel.btnBackground = R.drawable.shape_button_carousel
            superGameModel.textColor = R.color.colorWhite
            superGameModel.oddTextColor = R.color.novileague_question_option
            superGameModel.text = R.string.change_prediction_text_full
            // The answered state disables the button and sets questionState to changeSelection.
            // The not-yet-answered branch below leaves questionState at its default.
            superGameModel.questionState = NoviLeagueButtonState.changeSelection
            superGameModel.enabled = false

        } else {
            /**
             * Not yet answered state
             */
            superGameModel.btnBackground = R.drawable.shape_blue_deep_dark_rounded
            superGameModel.textColor = R.color.novileague_question_option
            superGameModel.oddTextColor = R.color.white_light
            superGameModel.text = R.string.submit_novileague
            superGameModel.enabled = true
        }

        /** If question already closed */
        if (firstQuestion?.question?.isValid == false) {
            // A closed question hides the submit button and shows the closed label, whether or not
            // it was answered.
            superGameModel.btnVisibility = View.GONE
            superGameModel.closeQuestionsVisibility = View.VISIBLE
            // Last Closed state.
            if (firstQuestion.question.playerPredictionId == null) {
                // INVISIBLE keeps the score pickers' space in the layout. Only a closed question
                // without a prediction shows the locked label.
                superGameModel.scoresVisibility = View.INVISIBLE
                superGameModel.lockedQuestionVisibility = View.VISIBLE
            }
        }

        // Only the first FirstScorer question is used for the scorer rows and the header.
        val scoreQuestion = data?.secondaryQuestions
            ?.firstOrNull {
                it.questionType == QuestionType.FirstScorer.value
            }

        // Team names come from the scorer question, while the image and titles come from
        // extraScorer.
        val headerModel = HeaderViewTeamNamesModel(
            homeTeamName = scoreQuestion?.question?.opponents?.firstOrNull()?.caption,
            awayTeamName = scoreQuestion?.question?.opponents?.lastOrNull()?.caption,
            homeTeamImage = extraScorer?.imageUrl,
            homeTitle = extraScorer?.extraTitle,
            homeSubTitle = extraScorer?.extraSubTitle,
            headerTitleVisible = if (extraScorer?.extraTitle.isNullOrEmpty()) View.GONE else View.VISIBLE,
            headerSubTitleVisible = if (extraScorer?.extraSubTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        )

        val predictions = scoreQuestion?.question?.predictions
        // A null list gives -1, and Kotlin integer division truncates toward zero, so -1 / 2 is 0
        // and no rows are built.
        val predictionListSize = predictions?.size ?: -1
        val secondsPartitionedPredictions = buildList(predictionListSize / 2) {
            // Pairs index i with i plus half the list size, giving two columns. With 7 predictions
            // the half is 3, the pairs are (0,3), (1,4) and (2,5), and index 6 is left for the
            // nobody model. With 6 predictions, index 5 appears both in a row and in the nobody
            // model.
            val fistRangeArray = (0 until (predictionListSize / 2))
            fistRangeArray.forEach {
                val indexPairs = Pair(it, it + (predictionListSize / 2))
                // getOrNull keeps an index outside the list from throwing; the row then gets null
                // name and id.
                val firstModel = predictions?.getOrNull(indexPairs.first)
                val secondModel = predictions?.getOrNull(indexPairs.second)
                add(
                    PlayerScoreModel(
                        firstPlayerName = firstModel?.caption ?: firstModel?.name,
                        firstPlayerId = firstModel?.id,
                        firstPlayerState = getStateScorer(
                            scorerPredictionId = scoreQuestion?.question?.playerPredictionId,
                            questionId = firstModel?.id,
                            isValid = scoreQuestion?.question?.isValid ?: false
                        ),
                        secondPlayerName = secondModel?.caption ?: secondModel?.name,
                        secondPlayerId = secondModel?.id,
                        secondPlayerState = getStateScorer(
                            scorerPredictionId = scoreQuestion?.question?.playerPredictionId,
                            questionId = secondModel?.id,
                            isValid = scoreQuestion?.question?.isValid ?: false
                        ),
                    )
                )
            }
        }

        // lastOrNull() gives null fields on an empty predictions list, and the early return below
        // then leaves this model out. The last prediction is always treated as the
        // nobody-scores choice.
        val nobodyScorerModel =
            PlayerScoreNobodyModel(
                name = predictions?.lastOrNull()?.caption,
                id = predictions?.lastOrNull()?.id,
                state = getStateScorer(
                    scorerPredictionId = scoreQuestion?.question?.playerPredictionId,
                    questionId = predictions?.lastOrNull()?.id,
                    isValid = scoreQuestion?.question?.isValid ?: false
                )
            )

        // With fewer than two predictions there are no rows, and the header, nobody model and
        // scorerQuestionId are all left out.
        if (secondsPartitionedPredictions.isEmpty()) {
            return NoviLeagueChampData(
                dataMatches, superGameModel
            )
        }

        return NoviLeagueChampData(
            dataGameModel = dataMatches,
            dataSuperGameModel = superGameModel,
            dataHeaderScorers = headerModel,
            dataSecondaryGameModels = secondsPartitionedPredictions,
            dataNobodyPlayerScore = nobodyScorerModel,
            scorerQuestionId = scoreQuestion?.question?.challengeId
        )
    }

    /**
     * Ids are compared with ==, so two null ids count as a match. Validity then chooses between
     * the answered and closed variants. For example, with a prediction id of 12 on a closed
     * question, player 12 is ANSWERED_CLOSED and every other player is CLOSED.
     */
    private fun getStateScorer(scorerPredictionId: Int?, questionId: Int?, isValid: Boolean): PlayerViewState =
        when {
            scorerPredictionId == questionId && isValid -> PlayerViewState.ANSWERED
            scorerPredictionId == questionId && !isValid -> PlayerViewState.ANSWERED_CLOSED
            scorerPredictionId != questionId && !isValid -> PlayerViewState.CLOSED
            scorerPredictionId != questionId -> PlayerViewState.DEFAULT
            else -> PlayerViewState.DEFAULT
        }

    /**
     * Checking state to properly configure component.
     *
     */
    private fun getState(activeQuestion: Question?, idLocked: Int?): InitialViewState =
        when {
            // Compared with ==, so a null challenge id also matches a null idLocked and yields
            // LOADING.
            activeQuestion?.challengeId == idLocked -> InitialViewState.LOADING
            activeQuestion?.playerPredictionId != null -> InitialViewState.ANSWERED
            else -> InitialViewState.DEFAULT
        }

    /*********** <PREDEFINED USER PREDICTIONS> start private Ext.****************/
    private fun Question.fetchButtonState(valid: Boolean?): List<PredictionButtonState>? {

        // Returns null when the question has no predictions. The player's chosen prediction is
        // always highlighted and marked valid. The others take the question's validity, which is
        // false when unknown.
        val questionPredictionUserId = this.playerPredictionId

        return this.predictions?.map {
            val predict = it.id == questionPredictionUserId
            if (predict)
                PredictionButtonState(
                    resultName = it.name ?: "",
                    background = R.drawable.novileague_odd_enabled,
                    textColor = R.color.colorBlueDeepDark,
                    isValid = true
                )
            else
                PredictionButtonState(
                    resultName = it.name ?: "",
                    background = R.drawable.shape_blue_deep_dark_rounded,
                    textColor = R.color.novileague_question_option,
                    isValid = valid ?: false
                )
        }
    }

    /**
     * Highlights by prediction name instead of by stored id and marks every button valid.
     * updateStateSimpleQuestion uses it to show a pick before the server confirms it.
     */
    private fun Question?.fetchButtonStateBasedOnName(name: String): List<PredictionButtonState>? {

        return this?.predictions?.map {
            val predict = it.name == name
            if (predict)
                PredictionButtonState(
                    resultName = it.name ?: "",
                    background = R.drawable.novileague_odd_enabled,
                    textColor = R.color.colorBlueDeepDark,
                    isValid = true
                )
            else
                PredictionButtonState(
                    resultName = it.name ?: "",
                    background = R.drawable.shape_blue_deep_dark_rounded,
                    textColor = R.color.novileague_question_option,
                    isValid = true
                )
        }
    }

    /**
     * Returns the indices of both sides of the player's saved "home-away" score in defaultScores.
     * For example, "2-1" gives (2, 1). A name without "-" uses the same text for both sides, so
     * "3" gives (3, 3). A missing prediction, or a side such as "11" that is not in the list,
     * gives -1.
     */
    private fun fetchUsersPredefinedPredictions(
        activeQuestion: Question?,
        defaultScores: List<String>
    ): Pair<Int, Int> {
        /**
         * Fetching Player prediction from activeQuestion object
         * and mapping each side of the "home-away" score to its index in defaultScores.
         */
        val playerPredictionId = activeQuestion?.playerPredictionId
        // These are the filter and transform passed to firstOrNullAndTransform: match the player's
        // prediction id and take its name.
        val filterCondition: (Predictions) -> Boolean = { it.id == playerPredictionId }
        val returnType: (Predictions) -> String? = { it.name }
        val realScore =
            activeQuestion?.predictions?.firstOrNullAndTransform(
                filterCondition,
                returnType
            )

        val scores = realScore?.split("-")
        val home = defaultScores.firstOrNull { it == scores?.firstOrNull() }
        val visitor = defaultScores.firstOrNull { it == scores?.lastOrNull() }
        // home and visitor are null when nothing matched, and indexOf(null) returns -1 because the
        // list holds no null.
        val indexHome = defaultScores.indexOf(home)
        val indexVisitor = defaultScores.indexOf(visitor)
        return indexHome to indexVisitor
    }

    /*********** <PREDEFINED USER PREDICTIONS> end private Ext.****************/

    /*********** <LOCAL PREDICTIONS> start ***************/
    fun setFirstScoreSelected(score: String?, question: NoviLeagueSuperGameModel?): NoviLeagueSuperGameModel? {
        // Keeps the previously picked away score and defaults it to "0". This way, picking home
        // then away, in either order, leaves both sides in the map.
        val lastScores = selectedLocalScores[question?.id]
        selectedLocalScores[question?.id ?: 0] =
            (score ?: "0") to (lastScores?.second ?: "0")
        // Stores -1 when score is null or not one of the default answers.
        question?.userLocalPredictionFirstScore = firstQuestionDefaultAnswers.indexOf(score)

        return question
    }

    /**
     * Mirrors setFirstScoreSelected: the previous home score is kept and only the away side is
     * replaced.
     */
    fun setSecondScoreSelected(score: String?, question: NoviLeagueSuperGameModel?): NoviLeagueSuperGameModel? {
        val lastScores = selectedLocalScores[question?.id]
        selectedLocalScores[question?.id ?: 0] =
            (lastScores?.first ?: "0") to (score ?: "0")
        question?.userLocalPredictionSecondScore = firstQuestionDefaultAnswers.indexOf(score)
        return question
    }

    fun managePredictionIdFromLocalPredictions(localQuestion: NoviLeagueSuperGameModel?): Int? {
        val lastScores = selectedLocalScores[localQuestion?.id]
        // A side never picked counts as "0": picking only home 2 builds "2-0".
        val localScoreHome = lastScores?.first ?: "0"
        val localScoreAway = lastScores?.second ?: "0"
        val localPrediction = "$localScoreHome-$localScoreAway"
        // Together these select predictions whose name equals localPrediction exactly and take
        // their id. The first such id is returned, or null when no prediction has that name.
        val filterCondition: (Predictions) -> Boolean = { it.name == localPrediction }
        val returnType: (Predictions) -> Int? = { it.id }

        return localQuestion?.question?.predictions.let {
            it?.compactMap(
                filterWithAndReturnType(
                    filterCondition, returnType
                )
            )?.firstOrNull()
        }
    }

    /**
     * Returns a copy reset to the enabled submit state with questionState predictions. Other
     * fields, including userPredictionFirst and userPredictionSecond, carry over unchanged.
     */
    fun updateGameSuperModelToPredict(model: NoviLeagueSuperGameModel?): NoviLeagueSuperGameModel? =
        model?.copy(
            /******** Submit User Prediction Button ********/
            btnBackground = R.drawable.shape_blue_deep_dark_rounded,
            text = R.string.submit_novileague,
            textColor = R.color.novileague_question_option,
            oddTextColor = R.color.colorWhite,
            enabled = true,
            questionState = NoviLeagueButtonState.predictions
        )

    /**
     * Only the button text and view state change; the copy keeps every other field.
     */
    fun updateGameSuperModelLoading(model: NoviLeagueSuperGameModel?): NoviLeagueSuperGameModel? =
        model?.copy(
            /***** Loading state ******/
            text = R.string.submit_novileague_loading,
            initialViewState = InitialViewState.LOADING
        )

    fun updateNobodyScorerModelLoading(model: PlayerScoreNobodyModel?): PlayerScoreNobodyModel? =
        model?.copy(state = PlayerViewState.LOADING)

    /**
     * Returns a mapper so the caller can apply it to a scorer row. isHome selects the first
     * column's player state, otherwise the second column's.
     */
    fun updateHomeScorerPlayerStateModelLoading(isHome: Boolean): (PlayerScoreModel) -> PlayerScoreModel {
        return { model ->
            if (isHome) model.copy(firstPlayerState = PlayerViewState.LOADING)
            else model.copy(secondPlayerState = PlayerViewState.LOADING)
        }
    }

    /**
     * Looks up the prediction by its exact name and returns null when none matches.
     */
    fun managePredictionIdFromLocalPredictionsSimple(question: NoviLeagueGameModel?, name: String): Int? {
        return question?.question?.predictions.let { it?.find { it.name == name }?.id }
    }

    /**
     * The buttons are rebuilt from the tapped name and the question is set to LOADING. The copy
     * shows the pick right away while the submission is pending.
     */
    fun updateStateSimpleQuestion(question: NoviLeagueGameModel?, name: String): NoviLeagueGameModel? {
        val updatedState = question?.question.fetchButtonStateBasedOnName(name)
        return question?.copy(
            /***** Loading state ******/
            buttonStateFirst = updatedState?.getOrNull(0),
            buttonStateSecond = updatedState?.getOrNull(1),
            buttonStateThird = updatedState?.getOrNull(2),
            initialViewState = InitialViewState.LOADING
        )
    }
    /*********** <LOCAL PREDICTIONS> end ****************/
}
