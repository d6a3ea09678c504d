/*
 * Holds two scorer choices and works out all their view values from each PlayerViewState, through
 * the PlayerScoreStyle extensions, on every read. The states are fixed, so a new state needs a new
 * model.
 */
package norbevel.novi.sportsbook.models.novileague.novileague_champ

import norbevel.novi.sportsbook.data_factories.PlayerViewState

/**
 * A row of two first-scorer choices, the home one and the away one, each drawn by its state.
 */
data class PlayerScoreModel(
    val firstPlayerName: String?,
    val firstPlayerId: Int?,
    val firstPlayerState: PlayerViewState,
    val secondPlayerName: String?,
    val secondPlayerId: Int?,
    val secondPlayerState: PlayerViewState
) {
    val captionHome: String? get() = firstPlayerName
    val captionAway: String? get() = secondPlayerName

    /**
     * Example: a home choice in ANSWERED gives the tick visible, the spinner hidden, a white
     * background and dark text.
     */
    val uiStateHome: Int get() = firstPlayerState.answeredVisibility()
    val uiStateHomeLoading: Int get() = firstPlayerState.loadingVisibility()
    val uiStateHomeImg: Int get() = firstPlayerState.answeredImage()
    val backgroundColorHome: Int get() = firstPlayerState.backgroundColor()
    val textColorHome: Int get() = firstPlayerState.textColor()

    /**
     * The away getters match the home ones but read secondPlayerState.
     */
    val uiStateHomeAway: Int get() = secondPlayerState.answeredVisibility()
    val uiStateHomeLoadingAway: Int get() = secondPlayerState.loadingVisibility()
    val uiStateHomeImgAway: Int get() = secondPlayerState.answeredImage()
    val backgroundColorAway: Int get() = secondPlayerState.backgroundColor()
    val textColorAway: Int get() = secondPlayerState.textColor()
}
