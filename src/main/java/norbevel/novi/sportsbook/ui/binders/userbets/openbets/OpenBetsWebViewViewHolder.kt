/*
 * Shows a server-provided page inside an open-bets row by handing it to the handleIframe logic
 * that the WebViewScaleAnimationConformer interface supplies. Each bind builds a request from the
 * model's URL and the current session cookie. It sets up full-screen video through the window
 * reference and hides the row's loading view once loading finishes.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.Window
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenWebviewBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsWebViewBinderModel
import norbevel.novi.sportsbook.ui.views.webview.WebViewHandler
import norbevel.novi.sportsbook.ui.views.webview.WebViewScaleAnimationConformer
import norbevel.novi.sportsbook.utils.extensions.setWebViewTabActionJavascriptInterfaceForLiveEvent
import norbevel.novi.sportsbook.utils.webclients.FullScreenChrome
import java.lang.ref.WeakReference
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel

class OpenBetsWebViewViewHolder(
        private val binding: HolderUserBetsOpenWebviewBinding,
        private val windowWeakRef: WeakReference<Window?>,
        owner: LifecycleOwner
)
    : BaseItemViewHolder<OpenBetsWebViewBinderModel>(binding.root), WebViewScaleAnimationConformer {
    /**
     * Each holder gets its own handler, tied to the owner passed in.
     */
    override val iframeHandler = WebViewHandler(owner = owner)
    /**
     * Starts false for each new holder; the conformer's loading logic reads and updates it through
     * the interface.
     */
    override var alreadyObservingLoad = false

    override fun bind(data: OpenBetsWebViewBinderModel) {
        bindWebView(data)
    }

    private fun bindWebView(data: OpenBetsWebViewBinderModel) {
        binding.apply {
            // Background comes from the model as a resource id, so different rows can carry
            // different backgrounds.
            root.setBackgroundResource(data.background)
            // The cookie is read from NoviAccountStorage on every bind, so a rebind after login or
            // logout uses the current session. The beforeLoad step attaches the live-event
            // JavaScript interface together with the two-finger scroll overlay.
            handleIframe(
                    ServerWebViewsModel(
                            url = data.iFrameUrl,
                            cookies = NoviAccountStorage.shared.userSessionCookie
                    ),
                    webOpenBetsDef,
                    FullScreenChrome(windowWeakRef),
                    loadedFinishCallBack = { loadingView.isVisible = false },
                    beforeLoad = {
                        webOpenBetsDef.setWebViewTabActionJavascriptInterfaceForLiveEvent(
                                binding.twoFingerScrollOverlay)
                    },
                    beforeLoadHeightDp = context.resources.getDimensionPixelSize(R.dimen.webview_progressbar_height)
            )
        }
    }

}
