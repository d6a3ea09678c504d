/*
 * A changeable holder filled field by field. Its defaults make a new instance an open question
 * with the prediction buttons, the add-to-betslip action and the same light background for both
 * teams. The saved prediction is kept apart from the scores picked on screen.
 */
package norbevel.novi.sportsbook.models.novileague

import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainQuestionsViewModel
import novi.norbevel.library.sportsbook.internal.models.novileague.Question

/**
 * One score question of the league as the question pager shows it: the question, the two teams
 * and their colours, the score suggestions, the saved prediction (as indexes into the
 * suggestions), the scores picked on screen and the state of its buttons.
 */
class QuestionModelMultipleLocal {
    var question: Question? = null
    var pos: Int = 0
    var id: Int? = null
    /**
     * Because it defaults to OPEN_QUESTION, an instance that was never given a state reads as open
     * for answers.
     */
    var state: NovileagueQuestionState = NovileagueQuestionState.OPEN_QUESTION

    var localIsValid: Boolean = false
    var localIsAnswered: Boolean = false
    var localIsOpenNotActive: Boolean = false

    var questionTitle: String? = null
    var questionTopGroupImg: String? = null
    /**
     * Reads questionTopGroupImg on every access, so it follows later changes to that field.
     */
    val imageUrl: String? get() = questionTopGroupImg
    var player: Any? = null

    var teamFirst: String? = null
    var teamSecond: String? = null
    /**
     * Both teams start with the same colour, given as a hex string.
     */
    var teamFirstBgColor: String = "#E2F7E2"
    var teamSecondBgColor: String = "#E2F7E2"

    var dataPredictionSuggestions: List<String>? = null
    /**
     * Both prediction indexes stay null until set.
     */
    var userPredictionFirst: Int? = null
    var userPredictionSecond: Int? = null
    var userLocalPredictionFirstScore: Int? = null
    var userLocalPredictionSecondScore: Int? = null

    var buttonState: NoviLeagueMainQuestionsViewModel.NoviLeagueButtonState =
        NoviLeagueMainQuestionsViewModel.NoviLeagueButtonState.predictions
    var buttonAddToBetslipState: NoviLeagueMainQuestionsViewModel.NoviLeagueBetsLipButtonState =
        NoviLeagueMainQuestionsViewModel.NoviLeagueBetsLipButtonState.addToBetslip
    var imageIndexBackground: Int? = null
}
