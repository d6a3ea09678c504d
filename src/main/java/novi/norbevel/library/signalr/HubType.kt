/*
 * Lists hub kinds, each pairing a URL with a notification name.
 */
package novi.norbevel.library.signalr

import novi.norbevel.library.ConnectionManagerStorage

/**
 * URLs are read from ConnectionManagerStorage once, when the enum first initializes, so later
 * storage changes are not seen.
 */
enum class HubType(val url:String, val nameType:String){
    cacheSB(ConnectionManagerStorage.shared.baseSBUrl, "cacheNotifications"),
    cache(ConnectionManagerStorage.shared.signalRendPoint, "cacheNotifications"),
    account(ConnectionManagerStorage.shared.signalRendPoint, "accountNotifications")
}
