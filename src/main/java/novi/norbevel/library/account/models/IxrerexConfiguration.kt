/*
 * Groups an Ixrerex result, user settings, Ixrerex settings and an access token; each field is
 * nullable and defaults to null.
 */
package novi.norbevel.library.account.models

data class IxrerexConfiguration(
    val ixrerexResult: IxrerexResult? = null,
    val userSettings: IxrerexUserSettings? = null,
    val ixrerexSettings: IxrerexSettings? = null,
    val accessToken: String? = null
)
