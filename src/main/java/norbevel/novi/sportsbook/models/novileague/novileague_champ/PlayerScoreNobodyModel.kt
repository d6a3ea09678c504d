/*
 * Draws the no-scorer choice with the same state extensions as a player choice, so it reacts to
 * each state the same way.
 */
package norbevel.novi.sportsbook.models.novileague.novileague_champ

import norbevel.novi.sportsbook.data_factories.PlayerViewState

/**
 * The "no scorer" choice of the first-scorer question, drawn by its state like a player choice.
 */
data class PlayerScoreNobodyModel(
    val name: String?,
    val id: Int?,
    val state: PlayerViewState
) {
    val caption: String? get() = name
    /**
     * Keeps the home-side getter names of PlayerScoreModel.
     */
    val uiStateHome: Int get() = state.answeredVisibility()
    val uiStateHomeLoading: Int get() = state.loadingVisibility()
    val uiStateHomeImg: Int get() = state.answeredImage()
    val backgroundColorHome: Int get() = state.backgroundColor()
    val textColorHome: Int get() = state.textColor()
}
