/*
 * Called with true after the ticket message is sent, otherwise false.
 */
package norbevel.novi.betrequestmodule.ui.models

/**
 * Told whether a support ticket was created.
 */
interface SuccessCallback {
    fun successRequest(isSuccess: Boolean)
}
