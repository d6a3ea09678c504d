/*
 * Updates the shared factory's stored web view model from an incoming one.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel

private class WebViewModelSetter(
    private val isForCookie: Boolean,
    private val factory: LiveEventDataFactory
) : (ServerWebViewsModel?) -> Unit {
    override fun invoke(model: ServerWebViewsModel?) {
        // In cookie mode, a stored model without a cookie is replaced, even by null.
        if (isForCookie && factory.webViewModel?.cookie.isNullOrEmpty()) {
            factory.webViewModel = model
        } else if (factory.webViewModel?.url == model?.url) {
            if (factory.webViewModel == null) {
                factory.webViewModel = model
            }
        } else {
            factory.webViewModel = model
        }
    }
}
