package novi.norbevel.library.account.request

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class RegisterRequest(
        private var data: Map<String, Any?>
) : NoviRequest() {

    override var method: Method
        get() = Method.POST
        set(_) {}

    override var body: String
        get() {
            val json = JsonObject()
            data?.forEach {
                // Only Boolean, String, Int and Double values keep their value. A null or any
                // other type, such as Long or a nested map, is written as JSON null under its key.
                when (it.value) {
                    is Boolean -> json.addProperty(it.key, it.value as Boolean)
                    is String -> json.addProperty(it.key, it.value as String)
                    is Int -> json.addProperty(it.key, it.value as Int)
                    is Double -> json.addProperty(it.key, it.value as Double)
                    else -> json.add(it.key, null)
                }
            }
            return json.toString()
        }
    set(_) {}

    /**
     * The path is fixed by its getter, and the empty setter discards any assignment.
     */
    override var path: String
        get() = "useraccount/register"
        set(_) {}
}
