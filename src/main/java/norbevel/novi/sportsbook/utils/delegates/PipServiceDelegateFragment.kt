/*
 * Bridges a fragment and the PiP service in two steps. While the fragment is resumed, a receiver
 * waits for the service's started broadcast and then binds. On connection, startPip moves the
 * conformer's view into the service window and installs a destroy callback, which returns the
 * view, unbinds and drops the service reference. The fragment and conformer are held weakly, so
 * each step quietly stops once either is collected. createWebViewHandler is separate: it stores
 * the web view holder in the injected PipServiceWebViewHandler.
 */
package norbevel.novi.sportsbook.utils.delegates

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.IBinder
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventWebViewHolder
import norbevel.novi.sportsbook.ui.views.InsideScrollWebView
import norbevel.novi.sportsbook.utils.pictureinpictureview.PipService
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.lang.ref.WeakReference

/**
 * Moves a fragment's web view into the PiP service window and back. The fragment starts the
 * service; once the service reports it has started, this binds to it and hands it the view.
 */
class PipServiceDelegateFragment(fragment: Fragment, conformer: PipServiceConformer) : KoinComponent {

    /**
     * Every use of the fragment and conformer references goes through get() and stops on null, so
     * no call needs the screen to still exist.
     */
    private val fragmentWeakRef = WeakReference(fragment)
    private val conformerWeakRef = WeakReference(conformer)
    private val pipServiceWebViewHandler: PipServiceWebViewHandler by inject()
    /**
     * Non-null only from onServiceConnected until a disconnect or the window's destroy callback;
     * isVisible, hidePip and the receiver all branch on it.
     */
    private var pipService: PipService? = null

    /**
     * The intent that starts the PiP service.
     */
    val pipServiceIntent: Intent?
        get() = fragmentWeakRef.get()?.context?.let { Intent(it, PipService::class.java) }

    /**
     * True while the PiP window shows a view.
     */
    val isVisible: Boolean
        get() = pipService?.pipView != null

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // A binder of any other type leaves pipService null, so the startPip that follows
            // returns at once.
            pipService = (binder as? PipService.PipBinder)?.getService()
            startPip()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            pipService = null
        }
    }

    private val startedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The first started broadcast binds; a later one while still bound opens the window
            // directly.
            if (pipService == null) {
                // Flag 0 binds without creating the service, which the broadcast reports is
                // already running; a missing context or intent ends onReceive.
                fragmentWeakRef.get()?.context?.bindService(pipServiceIntent ?: return, serviceConnection, 0)
            } else {
                startPip()
            }
        }
    }

    init {
        // The started signal is heard only while the fragment is resumed.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                fragmentWeakRef.get()?.context?.let {
                    // ContextCompat picks the registration call that suits the platform level, and
                    // RECEIVER_NOT_EXPORTED keeps the receiver closed to other apps' broadcasts.
                    ContextCompat.registerReceiver(
                        it,
                        startedReceiver,
                        IntentFilter(PipService.PIP_SERVICE_STARTED_ACTION),
                        ContextCompat.RECEIVER_NOT_EXPORTED
                    )
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                // Must pair with the registration in onResume; a started broadcast sent while
                // paused is never heard, so the window does not open from it.
                fragmentWeakRef.get()?.context?.unregisterReceiver(startedReceiver)
            }
        })
    }

    /**
     * Keeps a web view holder for the PiP window with the screen's web view model and login state,
     * so the PiP player keeps the same content and cookie.
     */
    fun createWebViewHandler(webViewModel: ServerWebViewsModel?, isPreviousUserLoggedIn: Boolean?, owner: LifecycleOwner) {
        // The new holder replaces any earlier one in the shared handler; a view that is not an
        // InsideScrollWebView gives the holder a null web view.
        val fragment = fragmentWeakRef.get() ?: return
        pipServiceWebViewHandler.liveEventWebViewHolder = LiveEventWebViewHolder(
            null,
            conformerWeakRef.get()?.getPipView() as? InsideScrollWebView,
            owner,
            fragment.activity?.window
        ).apply {
            this.webViewModel = webViewModel
            iframeHandler.isPreviousUserLoggedIn = isPreviousUserLoggedIn
        }
    }

    /**
     * Hands the screen's view to the bound service and opens the PiP window; when the window
     * closes, the view goes back to the screen and the service is unbound.
     */
    fun startPip() {
        // Not being bound yet, or a collected fragment or conformer, ends the call with nothing
        // changed.
        val service = pipService ?: return
        val fragment = fragmentWeakRef.get() ?: return
        val conformer = conformerWeakRef.get() ?: return
        val window = fragment.activity?.window
        // The view, status bar height and double tap are all set on the service before initPip is
        // called.
        service.setView(conformer.getPipView())
        service.setStatusBarHeight(window)
        service.allowDoubleTap = true
        // The callback reads the view back from the service's own weak reference, so the screen
        // gets the view that was actually shown; afterwards pipService is null, and the next
        // started broadcast binds again.
        service.destroyServiceCallback = {
            conformerWeakRef.get()?.onPipDismiss(service.targetViewWeakRef.get())
            fragmentWeakRef.get()?.context?.unbindService(serviceConnection)
            pipService = null
        }
        service.initPip(window)
    }

    /**
     * Closes the PiP window, which gives the view back to the screen.
     */
    fun hidePip() {
        // Does nothing when the delegate is not bound.
        pipService?.dismissPip()
    }
}
