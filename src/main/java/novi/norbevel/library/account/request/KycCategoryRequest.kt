package novi.norbevel.library.account.request

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class KycCategoryRequest(
    private val categoryId: Int,
    private val isValid: Boolean,
    private val status: Int
) : NoviRequest() {

    /**
     * The body is rebuilt on each read, so arguments (3, true, 2) give
     * {"isValid":true,"status":2,"categoryId":3}.
     */
    override var body: String
        get() {
            val json = JsonObject()
            json.addProperty("isValid", isValid)
            json.addProperty("status", status)
            json.addProperty("categoryId", categoryId)
            return json.toString()
        }
        set(_) {}

    override var path = "useraccount/update-kyc-category"

    override var method: Method
        get() = Method.POST
        set(value) {}

}
