/*
 * Holds a login response; the raw session JSON stays private and becomes a GenericUserModel only
 * when session is read.
 */
package novi.norbevel.library.account.models

import com.google.gson.JsonElement

data class UserLoginModel(
    private val userSessionModel: JsonElement? = null,
    val success: Boolean? = false,
    val autoLoginToken: String? = null,
    val checkUserStatusUrl: String? = null,
    val showNoDepositors: Boolean? = false,
    val showLimits: Boolean? = false,
    val userState: String? = null,
    val showTransition: Boolean? = false,
    val message: String? = null,
    val showLastLoginInfo: Boolean? = false,
    val showPasswordReset: Boolean? = false
) {

    val session: GenericUserModel? get() {
        // Deserializes again on every read, so repeated access builds new objects; a missing or
        // non-object element gives null.
        return if(userSessionModel?.isJsonObject == true){
            GenericUserModel.Deserializer().deserialize(userSessionModel, null, null)
        }else{
            null
        }
    }
}
