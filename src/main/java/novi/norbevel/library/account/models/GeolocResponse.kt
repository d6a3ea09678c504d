/*
 * Carries one required boolean, insideCountryLimits, which has no default value.
 */
package novi.norbevel.library.account.models

data class GeolocResponse(
    val insideCountryLimits: Boolean
)
