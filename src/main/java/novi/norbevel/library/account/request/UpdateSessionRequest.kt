/*
 * Builds a POST that sends a serialized UserDataChangedRequest to the update-session-model
 * endpoint.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.UserDataChangedRequest

class UpdateSessionRequest(request: UserDataChangedRequest) : NoviRequest() {

    /**
     * Declared before init, so its empty initializer runs first and init then overwrites it;
     * moving init above this line would reset the body to empty.
     */
    private var jsonString = ""

    override var path: String
        get() = "api/account/update-session-model"
        set(value) {}

    override var method: Method
        get() = Method.POST
        set(value) {}


    override var body: String?
        get() {
            return jsonString
        }
        set(value) {}

    init {
        // Serialized once here, so later changes to the passed request do not reach the body.
        jsonString = request.toJson()
    }
}
