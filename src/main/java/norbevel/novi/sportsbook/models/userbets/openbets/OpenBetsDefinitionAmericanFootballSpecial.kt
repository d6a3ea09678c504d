/*
 * A leg row wrapping a special-market model, which serves as its live game.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

/**
 * An American football special-market leg of an open bet; it is live when its game is.
 */
data class OpenBetsDefinitionAmericanFootballSpecial(
    val specialDefinitionModel: LiveGameConformer,
    override var expandStateIcon: Int? = null
) : OpenBetsDefinitionConformer {
    override val liveGameConformer: LiveGameConformer get() = specialDefinitionModel

    /**
     * Returns a new row whose model copy carries the new toggle; expandStateIcon is kept.
     */
    override fun clone(webViewToggle: Boolean): OpenBetsDefinitionConformer =
        copy(specialDefinitionModel = specialDefinitionModel.copy(webViewToggle = webViewToggle))
}
