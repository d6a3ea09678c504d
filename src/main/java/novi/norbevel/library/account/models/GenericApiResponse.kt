/*
 * Holds a nullable success flag defaulting to true, a message, and optional raw Gson field errors,
 * each exposed to Java as a field.
 */
package novi.norbevel.library.account.models

import com.google.gson.JsonElement

data class GenericApiResponse(
    @JvmField
    val success: Boolean? = true,
    @JvmField
    val message: String = "",
    @JvmField
    val fieldErrors: JsonElement? = null,
)
