/*
 * Matches conformers whose web view id equals the given id; a missing conformer or web view model
 * yields null, so a null id matches those too.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionConformer

import kotlin.jvm.internal.Lambda

internal class WebViewIdMatcher(private val webViewId: String?) : Lambda<Boolean>(1), (OpenBetsDefinitionConformer) -> Boolean {

    override fun invoke(it: OpenBetsDefinitionConformer): Boolean {
        return it.liveGameConformer?.webViewModel?.webViewId == webViewId
    }
}
