/*
 * Wraps one Model value in a data class, with no other fields.
 */
package novi.norbevel.library.account.models

data class GdprSettingsWrapperModel(
    val model: Model
)
