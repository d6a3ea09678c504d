/*
 * A data class with var fields, so its equals and hashCode change when a field is set. Each of the
 * three button states holds the look of one answer. imageUrl gives the flag under the name the
 * other question models also use.
 */
package norbevel.novi.sportsbook.models.novileague.novileague_champ

import norbevel.novi.sportsbook.data_factories.InitialViewState
import norbevel.novi.sportsbook.data_factories.PredictionButtonState
import novi.norbevel.library.sportsbook.internal.models.novileague.Question

/**
 * One simple (three-way) question of the championship: its group, date, position, teams and the
 * state of its three answer buttons.
 */
data class NoviLeagueGameModel(
    var question: Question? = null,
    var caption: String? = null,
    var iconFlag: String? = null,
    var date: String? = null,
    var position: String? = null,
    var answered: Boolean = false,
    var teamFirst: String? = null,
    var teamSecond: String? = null,
    var buttonStateFirst: PredictionButtonState? = null,
    var buttonStateSecond: PredictionButtonState? = null,
    var buttonStateThird: PredictionButtonState? = null,
    var id: Int? = null,
    var initialViewState: InitialViewState = InitialViewState.DEFAULT
) {
    /**
     * Reads iconFlag on every access.
     */
    val imageUrl: String? get() = iconFlag
}
