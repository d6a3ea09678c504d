/*
 * Wraps a single ExistingModel holding the contact settings.
 */
package novi.norbevel.library.account.models

data class ContactSettingsWrapperModel(
    val existingModel: ExistingModel)
