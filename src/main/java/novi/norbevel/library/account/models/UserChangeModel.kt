/*
 * Carries four nullable strings describing account changes, filled either directly or from a map.
 */
package novi.norbevel.library.account.models

import com.google.gson.internal.LinkedTreeMap

/**
 * The map constructor looks up exact capitalized keys, and its safe cast turns a missing key or a
 * non-String value into null rather than throwing.
 */
class UserChangeModel(
    @JvmField var virtualRegisteredAt: String?, @JvmField var lastLoginAt: String?,
    @JvmField var passwordExpirationAt: String?,
    @JvmField var passwordResetType: String?
) {
    /**
     * [data] has following keys:
     *
     *
     * VirtualRegisteredAt, LastLoginAt, PasswordExpirationAt, PasswordResetType
     */
    constructor(data: LinkedTreeMap<String, Any>) : this(data["VirtualRegisteredAt"] as? String, data["LastLoginAt"] as? String,
        data["PasswordExpirationAt"] as? String, data["PasswordResetType"] as? String)
}
