/*
 * Holds a notification's key and type strings, either of which may be null.
 */
package novi.norbevel.library.signalr

data class SignalRResponse(
    val Key:String?,
    val Type:String?
)
