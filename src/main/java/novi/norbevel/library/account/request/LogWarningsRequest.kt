/*
 * Builds a POST whose body is the warnings model serialised by Gson.
 */
package novi.norbevel.library.account.request

import com.google.gson.Gson

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.LogWarningsModel

/**
 * Logs the warnings the user was shown; the body is the model as JSON.
 */
class LogWarningsRequest(private val logWarningsModel: LogWarningsModel) : NoviRequest() {

    override var path: String = "useraccount/log-warnings"

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            // A new Gson is used on each read. Its default settings name keys after the model's
            // fields and leave out fields that are null.
            return Gson().toJson(logWarningsModel)
        }
        set(value) {}
}
