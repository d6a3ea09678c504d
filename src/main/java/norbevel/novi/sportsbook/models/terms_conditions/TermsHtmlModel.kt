/*
 * Carries the terms body as a nullable string, defaulting to null.
 */
package norbevel.novi.sportsbook.models.terms_conditions

data class TermsHtmlModel(
    @JvmField val termsText: String? = null
)
