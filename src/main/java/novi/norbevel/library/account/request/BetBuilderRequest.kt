package novi.norbevel.library.account.request

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class BetBuilderRequest(
    private val betContextId: Int?
) : NoviRequest() {

    override var method: Method
        get() = Method.POST
        set(_) {}

    override var body: String
        get() {
            val jsonObject = JsonObject()
            // A null betContextId is written as JSON null, not omitted, giving
            // {"betBuilderBetContextId":null}.
            jsonObject.addProperty("betBuilderBetContextId", betContextId)
            return jsonObject.toString()
        }
        set(_) {}

    override var path = "useraccount/set-betbuilder-betContextId"
}
