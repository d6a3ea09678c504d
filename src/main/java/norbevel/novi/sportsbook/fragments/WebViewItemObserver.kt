/*
 * Forwards each observed ServerWebViewsModel value to the live event fragment's bindWebViewModel.
 */
package norbevel.novi.sportsbook.fragments

import androidx.lifecycle.Observer
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel

internal class WebViewItemObserver(private val fragment: LiveEventFragment): Observer<ServerWebViewsModel> {
    override fun onChanged(it: ServerWebViewsModel) {
        fragment.bindWebViewModel(it)
    }
}
