/*
 * Success flag and message returned for a reality-check interval request.
 */
package novi.norbevel.library.account.models

data class CasinoRealityCheckIntervalResponse(
    @JvmField val success: Boolean?,
    @JvmField val message: String?
)
