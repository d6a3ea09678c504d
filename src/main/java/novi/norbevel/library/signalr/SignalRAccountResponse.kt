/*
 * Holds an account notification's key, type and KYC validity, all nullable.
 */
package novi.norbevel.library.signalr

data class SignalRAccountResponse(
    val key:String?,
    val Type:String?,
    val IsKycValid: Boolean?
)
