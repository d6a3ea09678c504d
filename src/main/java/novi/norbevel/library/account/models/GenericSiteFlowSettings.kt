/*
 * Three site-flow flags; only depositRegFlow is non-null and has no default.
 */
package novi.norbevel.library.account.models

data class GenericSiteFlowSettings(
    val checkAge: Boolean?,
    val ixrerexRegFlow: Boolean?,
    val depositRegFlow: Boolean,
)
