/*
 * Pairs a nullable key with a nullable message, neither having a default.
 */
package novi.norbevel.library.account.models

data class RegistrationErrorFields(@JvmField val key: String?, @JvmField val message: String?)
