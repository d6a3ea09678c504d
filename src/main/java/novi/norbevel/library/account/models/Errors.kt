package novi.norbevel.library.account.models

/**
 * The field errors of a registration step, each keyed by the field it belongs to.
 */
data class Errors(
    val fields: List<RegistrationErrorFields>? = listOf()
)
