/*
 * A found address split into the separate registration form fields.
 */
package novi.norbevel.library.account.models.registration

/**
 * An address found from a place or from a position, split into the form's fields.
 */
data class RegisterAddress(
    val addressComponent: AddressComponent? = null
) {
    /**
     * Each part may be null when the lookup gives no value for it.
     */
    data class AddressComponent(
        val address: String? = null,
        val streetNumber: String? = null,
        val postCode: String? = null,
        val city: String? = null
    )
}
