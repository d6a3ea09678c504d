package novi.norbevel.library.account.request

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class GeolocRequest(
    private val userLatitude: Double,
    private val userLongitude: Double
) : NoviRequest() {

    override var body: String
        get() {
            val jsonObject = JsonObject()
            // Gson keeps insertion order, so longitude comes first, e.g.
            // {"userLongitude":23.7,"userLatitude":37.9}.
            jsonObject.addProperty("userLongitude", userLongitude)
            jsonObject.addProperty("userLatitude", userLatitude)
            return jsonObject.toString()
        }
        set(_) {}
    override var method: Method
        get() = Method.POST
        set(_) {}

    override var path = "useraccount/geoloc"
}
