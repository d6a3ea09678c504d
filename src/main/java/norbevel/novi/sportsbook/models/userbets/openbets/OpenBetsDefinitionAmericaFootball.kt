/*
 * Two American football leg rows, each wrapping a LiveGameConformer that serves as its live game.
 * Cloning swaps only the wrapped model's webViewToggle and keeps expandStateIcon.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

/**
 * American football legs of an open bet: a plain market leg or a player market leg. Each is live
 * when its game is.
 */
sealed class OpenBetsDefinitionAmericaFootball : OpenBetsDefinitionConformer {

    data class Normal(
        val betDefinitionBinderModel: LiveGameConformer,
        override var expandStateIcon: Int? = null
    ) : OpenBetsDefinitionAmericaFootball() {
        override val liveGameConformer: LiveGameConformer get() = betDefinitionBinderModel

        /**
         * Builds a new row around a copy of the model with webViewToggle replaced; this row and
         * its model stay as they were.
         */
        override fun clone(webViewToggle: Boolean): OpenBetsDefinitionConformer =
            copy(betDefinitionBinderModel = betDefinitionBinderModel.copy(webViewToggle = webViewToggle))
    }

    data class Player(
        val playerDefBinderModel: LiveGameConformer,
        override var expandStateIcon: Int? = null
    ) : OpenBetsDefinitionAmericaFootball() {
        override val liveGameConformer: LiveGameConformer get() = playerDefBinderModel

        /**
         * Works the same as Normal, on the player model.
         */
        override fun clone(webViewToggle: Boolean): OpenBetsDefinitionConformer =
            copy(playerDefBinderModel = playerDefBinderModel.copy(webViewToggle = webViewToggle))
    }
}
