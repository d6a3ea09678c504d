/*
 * Shows a full-screen dialog whose web view loads the pop-up URL stored in NoviAccountStorage,
 * after copying that URL's cookies from ConnectionStorage into the web view's cookie manager. The
 * dialog runs as a scheduled job: the companion show prepares a shared fragment transaction, and
 * jobStart later shows the dialog through it and stores the scheduler's callback. The page closes
 * the dialog by calling the JavaScript interface, and a finished load clears the stored URL. On
 * dismiss, the instance callback and then the shared companion callback run.
 */
package norbevel.novi.sportsbook.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction

import norbevel.novi.sportsbook.Jobs.JobsSpecs
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseDialogFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.WebViewModel
import norbevel.novi.sportsbook.ui.views.webview.WebViewWithCustomHeader
import norbevel.novi.sportsbook.utils.extensions.popIfExists
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.jobScheduler.JobStateEnum
import norbevel.novi.sportsbook.utils.jobScheduler.VelbetecJob
import norbevel.novi.sportsbook.utils.webclients.NoviChromeWebClient
import norbevel.novi.sportsbook.utils.webclients.NoviWebClient
import norbevel.novi.sportsbook.utils.webclients.WebException
import norbevel.novi.sportsbook.utils.webclients.WebViewJavascriptInterface

import novi.norbevel.library.ConnectionStorage
import novi.norbevel.library.account.NoviAccountStorage

import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 *
 * ----- UserPopUpDialog for displaying all userFragment pop ups ----
 *
 * The pop up page is loaded in a web view; closing is triggered through the javascript interface.
 *
 */

class UserPopUpDialog : BaseDialogFragment<UserViewModel>(), VelbetecJob {
    /**
     * Holds the callback that the scheduler passes to jobStart.
     */
    override var jobStateCallBackInst: ((Pair<JobStateEnum, VelbetecJob>) -> Unit)? = null

    companion object {
        @JvmStatic
        fun show(activity: FragmentActivity): UserPopUpDialog {
            // The transaction is kept in the companion, not in the returned dialog, so each call
            // replaces the one from the previous call; the dialog is not shown here but only when
            // jobStart runs.
            ft = activity.supportFragmentManager.popIfExists("UserPopUpDialog")
            ft?.addToBackStack(null)
            return UserPopUpDialog()
        }

        /**
         * Shared by every instance. When it is null, jobStart shows nothing.
         */
        var ft: FragmentTransaction? = null
            private set
        /**
         * Shared by every instance and invoked on each dismiss after onDismissCallback.
         */
        var onRegisterUserState: (() -> Unit)? = null
    }

    var onDismissCallback: (() -> Unit)? = null
    private lateinit var webview: WebViewWithCustomHeader
    lateinit var prgsWebView: ProgressBar
    private lateinit var webViewInterface: WebViewJavascriptInterface

    override val viewModel: UserViewModel by sharedViewModel()

    private val webViewModel: WebViewModel by viewModel<WebViewModel>()

    override fun render(viewState: ViewState) {
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog
        // Makes the window fill the screen over a transparent background inset by 20 pixels on
        // every side.
        dialog?.let {
            val back = ColorDrawable(Color.TRANSPARENT)
            val inset = InsetDrawable(back, 20)

            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.window?.setBackgroundDrawable(inset)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        // Back press only steps back through the web view's history. With no history, nothing
        // happens and the dialog stays open, because super.onBackPressed is never called.
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                if (webview.canGoBack())
                    webview.goBack()
            }
        }
    }

    /**
     * Priority and pid come from JobsSpecs and identify this job to the scheduler.
     */
    override val priority: Int = JobsSpecs.UserPopUpDialog.priority
    override val pid: Int = JobsSpecs.UserPopUpDialog.pID

    override fun getLayoutRes(): Int = R.layout.dialog_user_popup

    override fun initLayout(view: View) {
        webview = view.findViewById(R.id.webview)
        prgsWebView = view.findViewById(R.id.webview_progress)

        webview.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        // Clearing the stored URL makes onResume read an empty string on later resumes. That fails
        // isValidUrl, so the pop-up is not loaded again.
        val onLoadFinished = {
            view.findViewById<WebView>(R.id.webview)?.apply { visibility = View.VISIBLE }
            prgsWebView.visibility = View.GONE
            //clear the stored pop up url so it is not opened again
            NoviAccountStorage.shared.openUserPopUps = null
        }

        // Only a DNS failure marks the post-registration pop-ups as seen. Any other load error
        // leaves that state unchanged.
        val onLoadFailed = { e:WebException  ->
            if(e.message == "net::ERR_NAME_NOT_RESOLVED")
               viewModel.seenPostRegistrationPopUps()
        }
        webview.webViewClient = NoviWebClient(onLoadFinished, onLoadFailed)

        webview.webChromeClient = NoviChromeWebClient()

        //By creating instance of the interface and set it as in WebView you can have event for on close pop up
        context?.let {
            webViewInterface = WebViewJavascriptInterface(viewModel, webview)
            // Page scripts reach the interface under the name callbackHandler.
            webview.addJavascriptInterface(webViewInterface, "callbackHandler")
        }

        //When close is triggered the dialog should be dismissed
        webViewInterface.closeAction = {
            safeDismiss()
        }

    }

    override fun onResume() {
        super.onResume()
        // Every resume wipes the whole cookie jar before copying in the cookies for the pop-up
        // URL.
        CookieManager.getInstance().setAcceptCookie(true)
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            CookieManager.getInstance().removeAllCookies(null)
        else
            CookieManager.getInstance().removeAllCookie()
        val openUrlPopUps = NoviAccountStorage.shared.openUserPopUps.orEmpty()
        if (URLUtil.isValidUrl(openUrlPopUps)) {
            val manager = CookieManager.getInstance()

            val cookies = ConnectionStorage.getCookiesFor(openUrlPopUps)
            // The stored cookie string is split on semicolons, and each part is set on the URL's
            // host. For example, "a=1;b=2" becomes two setCookie calls, one for "a=1" and one for
            // "b=2".
            cookies?.split(";")?.forEach { manager.setCookie(Uri.parse(openUrlPopUps).host, it) }
            manager.setCookie(Uri.parse(openUrlPopUps).host, "Webview-Channel=AndroidMobile")
            //load page

            // With this check the page will not refresh each time the dialog is opened
            if (openUrlPopUps != webview.url)
                // Skipped when the web view already shows this URL, so resuming does not reload
                // the page.
                webview.loadUrlWithParams(openUrlPopUps)
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopObservation(this)
        prgsWebView.visibility = View.GONE

        // History, form data and cache are cleared on every pause. After a resume, back press
        // therefore has no earlier page to return to.
        webview.clearHistory()
        webview.clearFormData()
        //Clears the resource cache. Pass true to include disk files.
        webview.clearCache(true)

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
        onRegisterUserState?.invoke()
    }

    override val shouldStopUserViewModelObservation: Boolean = false

    override fun compareTo(other: VelbetecJob): Int = super.compareTo(other)

    override fun jobFinished(finished: Boolean) {
        // Delegates to the default VelbetecJob implementation.
        super<VelbetecJob>.jobFinished(finished)
    }

    override fun jobStart(jobStateCallBack: (Pair<JobStateEnum, VelbetecJob>) -> Unit) {
        super<VelbetecJob>.jobStart(jobStateCallBack)
        jobStateCallBackInst = jobStateCallBack
        // Made non-cancelable before being shown, so touches outside the dialog do not dismiss it.
        // Closing is left to the page's close action or to code that dismisses it.
        isCancelable = false
        ft?.also {
            this.show(it, "UserPopUpDialog")
        }
    }

}
