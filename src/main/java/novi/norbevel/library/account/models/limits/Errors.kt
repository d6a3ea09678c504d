/*
 * Field errors returned by a limits request.
 */
package novi.norbevel.library.account.models.limits

/**
 * The field errors of a limits request.
 */
data class Errors(
    val fields: List<FieldError>? = listOf()
) {
    data class FieldError(
        val message: String?
    )
}
