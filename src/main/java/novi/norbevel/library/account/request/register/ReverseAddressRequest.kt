/*
 * Builds a POST to the geolocation endpoint whose body is a JSON object supplied by the caller.
 */
package novi.norbevel.library.account.request.register

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class ReverseAddressRequest(private var data: JsonObject) : NoviRequest() {

    override var path: String = "useraccount/geolocation"

    override var method: Method
        get() = Method.POST
        set(value) {}


    override var body: String?
        get() {
            // Serialized on every read from the held reference, so any changes the caller later
            // makes to data are sent as well.
            return data.toString()
        }
        set(value) {}

}
