/*
 * Reports whether the active network uses Wi-Fi or cellular, checking the NetworkInfo type below
 * API 23 and NetworkCapabilities transports from API 23 on; no active network gives false.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

fun Context.hasNetwork(): Boolean {
    val cmg = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        // Any other network type, such as Ethernet, counts as no network here.
        cmg.activeNetworkInfo?.let { return (it.type == ConnectivityManager.TYPE_WIFI || it.type == ConnectivityManager.TYPE_MOBILE) } ?: false
    } else {
        val capabilities = cmg.getNetworkCapabilities(cmg.activeNetwork)
        capabilities?.let { return (it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) } ?: false
    }
}
