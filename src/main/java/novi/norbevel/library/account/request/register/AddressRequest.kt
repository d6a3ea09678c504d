/*
 * Builds a POST to the reverse-geolocation endpoint that carries one address string as JSON.
 */
package novi.norbevel.library.account.request.register

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class AddressRequest(private var address: String?) : NoviRequest() {

    override var path: String = "useraccount/reversegeolocation"

    override var method: Method
        get() = Method.POST
        set(value) {}


    /**
     * A null address is added as JSON null rather than left out.
     */
    override var body: String?
        get() {
            val body = JsonObject()
            body.addProperty("address", address)
            return body.toString()
        }
        set(value) {}

}
