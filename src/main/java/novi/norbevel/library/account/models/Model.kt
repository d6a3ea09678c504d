/*
 * Holds two boolean flags, profileCreation and socialCookies, both false by default.
 */
package novi.norbevel.library.account.models

data class Model(
    val profileCreation: Boolean = false,
    val socialCookies: Boolean = false,
)
