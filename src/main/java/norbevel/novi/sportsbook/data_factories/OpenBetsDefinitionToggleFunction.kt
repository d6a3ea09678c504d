package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionConformer

/**
 * Returns a copy of the conformer with the web view toggle set.
 * */
internal class OpenBetsDefinitionToggleFunction(
    private val toggle: Boolean
) : (OpenBetsDefinitionConformer) -> OpenBetsDefinitionConformer {

    /**
     * The conformer passed in is not modified; the toggle value is applied only to the clone.
     */
    override operator fun invoke(it: OpenBetsDefinitionConformer): OpenBetsDefinitionConformer {
        return it.clone(toggle)
    }
}
