package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionConformer

/**
 * Checks whether the web view of the live game is toggled open
 * */
internal object WebViewOpenCheck : (OpenBetsDefinitionConformer) -> Boolean {

    override operator fun invoke(it: OpenBetsDefinitionConformer): Boolean {
        // A null conformer or null toggle counts as closed; only an explicit true returns true.
        return when (it.liveGameConformer?.webViewToggle) {
            true -> {
                true
            }
            else -> {
                false
            }
        }
    }
}
