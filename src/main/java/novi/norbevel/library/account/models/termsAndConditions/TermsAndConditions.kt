package novi.norbevel.library.account.models.termsAndConditions

/**
 * The terms and conditions to accept, as HTML texts; the first one is shown.
 */
data class TermsAndConditions(
    val items: List<String> = listOf()
)
