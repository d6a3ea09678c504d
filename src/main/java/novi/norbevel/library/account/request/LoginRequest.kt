package novi.norbevel.library.account.request

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class LoginRequest(
    private val userName: String,
    private val passWord: String
) : NoviRequest() {

    override var path = "useraccount/login"

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String
        get() {
            val json = JsonObject()
            // The keys are capitalised, giving {"Username":"a","Password":"b"}, and the empty
            // setter ignores assignments to body.
            json.addProperty("Username", userName)
            json.addProperty("Password", passWord)
            return json.toString()
        }
        set(value) {}
}
