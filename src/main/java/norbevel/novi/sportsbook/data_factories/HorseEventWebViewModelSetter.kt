/*
 * Decides whether an incoming web view model replaces the one stored on the factory. A cookie
 * request replaces it while its cookie is empty, a matching url keeps a stored model, and any
 * other model replaces it.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel

internal class HorseEventWebViewModelSetter(
    private val isForCookie: Boolean,
    private val factory: HorseEventDataFactory
) : (ServerWebViewsModel?) -> Unit {
    override fun invoke(model: ServerWebViewsModel?) {
        when {
            isForCookie && factory.webViewModel?.cookie.isNullOrEmpty() -> factory.webViewModel =
                model
            factory.webViewModel?.url == model?.url -> if (factory.webViewModel == null) {
                factory.webViewModel = model
            }
            else -> factory.webViewModel = model
        }
    }

}
