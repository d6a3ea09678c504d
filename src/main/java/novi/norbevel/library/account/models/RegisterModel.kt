package novi.norbevel.library.account.models

import com.google.gson.JsonElement

/**
 * The outcome of a registration. On failure fieldErrors maps each field name to an object with
 * its "message"; checkUserStatusUrl is the page of pop-ups to show the new user.
 */
data class RegisterModel(
    val success: Boolean? = false,
    val message: String? = null,
    val fieldErrors: JsonElement? = null,
    val checkUserStatusUrl: String? = null
)
