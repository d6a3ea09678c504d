/*
 * Builds a POST that closes the account. Its JSON body is rebuilt on each read of body from the
 * duration and reason sysnames, the password and an optional end date. Only the date needs any
 * conversion before it is sent.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import novi.norbevel.library.NoviRequest

/**
 * Closes the account for the chosen duration and reason; the password confirms it. The end date,
 * when given, is sent as yyyy-MM-dd.
 */
class CloseAccountRequest(
    private val selectedDurationSysname: String,
    private val selectedReasonSysname: String,
    private val password: String,
    private val dateRange: Date?
) : NoviRequest() {

    override var path: String = "useraccount/close-account"

    /**
     * The setter discards assignments, keeping the method POST.
     */
    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            val body = JsonObject()
            body.addProperty("selectedDurationSysname", selectedDurationSysname)
            body.addProperty("selectedReasonSysname", selectedReasonSysname)
            body.addProperty("password", password)
            // Locale.US keeps the digits Latin whatever the device locale, and the default time
            // zone decides the day. A null date is still sent, as "dateRange":null, because
            // addProperty stores JsonNull.
            body.addProperty("dateRange", dateRange?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) })
            return body.toString()
        }
        set(value) {}
}
