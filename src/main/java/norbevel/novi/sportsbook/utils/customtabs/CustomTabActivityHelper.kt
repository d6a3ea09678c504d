/*
 * Keeps at most one binding to the default browser's custom tabs service and reports connect and
 * disconnect events through an optional callback. A bound screen calls bindCustomTabsService when
 * it is shown and unbindCustomTabsService when it is hidden; the static openCustomTab works with
 * or without that binding. client is non-null only after the browser has connected and before a
 * disconnect or unbind, and both bind and open look up the same default package.
 */
package norbevel.novi.sportsbook.utils.customtabs

import android.app.Activity
import android.content.ComponentName
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.fragment.app.FragmentActivity

/**
 * Opens links in a custom tab of the installed browser and keeps a connection to its custom tabs
 * service while a screen is shown, so tabs open faster.
 */
class CustomTabActivityHelper {

    /**
     * Set only in onCustomTabsServiceConnected, so a non-null client means the connection is live
     * and further bind calls return early.
     */
    private var client: CustomTabsClient? = null
    private var connection: CustomTabsServiceConnection? = null
    private var connectionCallback: ConnectionCallback? = null

    fun setConnectionCallback(connectionCallback: ConnectionCallback?) {
        this.connectionCallback = connectionCallback
    }

    /**
     * Binds to the browser's custom tabs service; nothing happens when no browser offers one or
     * the helper is already bound.
     */
    fun bindCustomTabsService(activity: Activity) {
        if (client != null) return
        val packageName = CustomTabsClient.getPackageName(activity, null) ?: return
        val serviceConnection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                this@CustomTabActivityHelper.client = client
                // Asks the browser to start up ahead of the first launch; 0 passes no flags.
                client.warmup(0L)
                connectionCallback?.onCustomTabsConnected()
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                // connection is kept, so a later unbindCustomTabsService still unbinds the service
                // connection.
                client = null
                connectionCallback?.onCustomTabsDisconnected()
            }
        }
        connection = serviceConnection
        CustomTabsClient.bindCustomTabsService(activity, packageName, serviceConnection)
    }

    fun unbindCustomTabsService(activity: Activity) {
        // Returns without doing anything when bind never got a package, so unbind is safe to call
        // unconditionally.
        val serviceConnection = connection ?: return
        activity.unbindService(serviceConnection)
        client = null
        connection = null
    }

    interface ConnectionCallback {
        fun onCustomTabsConnected()
        fun onCustomTabsDisconnected()
    }

    /**
     * Opens the link when no browser offers custom tabs.
     */
    interface CustomTabFallback {
        fun openUri(activity: FragmentActivity, uri: Uri)
    }

    companion object {
        /**
         * Opens the link in a custom tab, or through the fallback when no browser offers one.
         */
        fun openCustomTab(activity: FragmentActivity, customTabsIntent: CustomTabsIntent, uri: Uri, fallback: CustomTabFallback?) {
            val packageName = CustomTabsClient.getPackageName(activity, null)
            if (packageName == null) {
                fallback?.openUri(activity, uri)
            } else {
                // Pins the intent to the package found above, so the launch goes to the same
                // browser that reported custom tabs support.
                customTabsIntent.intent.setPackage(packageName)
                customTabsIntent.launchUrl(activity, uri)
            }
        }
    }
}
