package novi.norbevel.library.account.models

/**
 * The outcome of a language change.
 */
data class SetLanguageModel(
    val success: Boolean? = false
)
