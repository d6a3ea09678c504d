/*
 * Turns a UserChangeModel into a JSON object string with four string properties, so each key is
 * present even when the model's field was null.
 */
package novi.norbevel.library.account.models

import com.google.gson.JsonObject

/**
 * simple class to handle the request for updating the model
 */
open class UserDataChangedRequest(model: UserChangeModel) {
    /**
     * Null becomes an empty string here, so addProperty never writes a JSON null.
     */
    private var virtualRegisteredAt: String = model.virtualRegisteredAt ?: ""
    private var lastLoginAt: String = model.lastLoginAt ?: ""
    private var passwordExpirationAt: String = model.passwordExpirationAt ?: ""
    private var passwordResetType: String = model.passwordResetType ?: ""

    fun toJson(): String {
        val main = JsonObject()

        // These key names match the ones the UserChangeModel map constructor reads.
        main.addProperty("VirtualRegisteredAt", this.virtualRegisteredAt)
        main.addProperty("LastLoginAt", this.lastLoginAt)
        main.addProperty("PasswordExpirationAt", this.passwordExpirationAt)
        main.addProperty("PasswordResetType", this.passwordResetType)

        return main.toString()
    }
}
