package norbevel.novi.sportsbook.models.local

/**
 * The "how it works" text of the league screens, as HTML.
 */
data class HowItWorksTextData(val howItWorksHtmlData: String?)
