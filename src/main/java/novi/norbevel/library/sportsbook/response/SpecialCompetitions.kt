/*
 * Holds a separate special competition list for each of local, staging and production, each
 * nullable and null by default.
 */
package novi.norbevel.library.sportsbook.response

data class SpecialCompetitions(
    val local: List<LocalSpecialCompetitions?>? = null,
    val staging: List<LocalSpecialCompetitions?>? = null,
    val production: List<LocalSpecialCompetitions?>? = null
)
