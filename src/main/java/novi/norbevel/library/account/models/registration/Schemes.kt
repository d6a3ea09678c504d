package novi.norbevel.library.account.models.registration

/**
 * A welcome bonus offered after registration; type is the product it belongs to and text its
 * description.
 */
data class Schemes(
    val bonusSchemeId: Int = 0,
    val sysname: String = "",
    val caption: String? = null,
    val type: String? = null,
    val text: String? = null
)
