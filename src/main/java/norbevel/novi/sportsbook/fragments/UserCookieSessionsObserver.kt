package norbevel.novi.sportsbook.fragments

import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventWebViewHolder
import novi.norbevel.library.models.Response

internal class UserCookieSessionsObserver(private val fragment: LiveEventFragment) :
    Observer<Response<String>> {
    override fun onChanged(response: Response<String>) {
        // Failed responses are ignored, leaving any cookie already set on the holder unchanged.
        if (response.isSuccess == true) {
            val holder: LiveEventWebViewHolder? = fragment.liveEventWebViewHolder
            // Nothing is stored when no web view holder exists yet, so a later holder gets no
            // cookie from this response.
            holder?.setCookie(response.value)
        }
    }
}
