/*
 * Outer wrapper whose single nullable field holds the special competition lists for each
 * environment.
 */
package novi.norbevel.library.sportsbook.response

data class SpecialCompetitionsRoot(
    val specialCompetitions: SpecialCompetitions?
)
