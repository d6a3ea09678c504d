/*
 * Holds everything the score question card needs in one changeable data class. Its defaults
 * describe an open, enabled question: the submit text on the dark rounded button, the button and
 * scores visible, and the closed, locked, extra title and extra subtitle views hidden. Callers
 * change the button and visibility fields to move the card to another state. Because the fields
 * are var, equals and hashCode follow the current values, so setting a field changes how the model
 * compares.
 */
package norbevel.novi.sportsbook.models.novileague.novileague_champ

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.InitialViewState
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainQuestionsViewModel.NoviLeagueButtonState
import novi.norbevel.library.sportsbook.internal.models.novileague.Question

/**
 * The match score question of the championship: the match, its extra info, the score suggestions,
 * the saved and the locally picked scores, and the look of its submit button. A closed question
 * hides the button; a closed question never answered also hides the scores and shows a lock.
 */
data class NoviLeagueSuperGameModel(
    var question: Question? = null,
    var caption: String? = null,
    var iconFlag: String? = null,
    var extraImage: String? = null,
    var extraTitle: String? = null,
    var extraSubTitle: String? = null,
    var extraTitleVisibility: Int = View.GONE,
    var extraSubTitleVisibility: Int = View.GONE,
    var date: String? = null,
    var position: String? = null,
    var answered: Boolean = false,
    var teamFirst: String? = null,
    var teamSecond: String? = null,
    var id: Int? = null,
    var dataPredictionsSuggestions: List<String>? = null,
    var initialViewState: InitialViewState = InitialViewState.DEFAULT,
    var userPredictionFirst: Int? = null,
    var userPredictionSecond: Int? = null,
    var userLocalPredictionFirstScore: Int? = null,
    var userLocalPredictionSecondScore: Int? = null,
    var btnBackground: Int = R.drawable.shape_blue_deep_dark_rounded,
    var textColor: Int = R.color.novileague_question_option,
    var oddTextColor: Int = R.color.white_light,
    var text: Int = R.string.submit_novileague,
    var questionState: NoviLeagueButtonState? = null,
    var enabled: Boolean = true,
    var btnVisibility: Int = View.VISIBLE,
    var closeQuestionsVisibility: Int = View.GONE,
    var scoresVisibility: Int = View.VISIBLE,
    var lockedQuestionVisibility: Int = View.GONE
) {
    /**
     * imageUrl and isEnabled are read-only names for iconFlag and enabled.
     */
    val imageUrl: String? get() = iconFlag
    val isEnabled: Boolean get() = enabled
}
