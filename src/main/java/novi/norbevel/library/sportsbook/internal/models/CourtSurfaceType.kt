/*
 * Lists the three court surface kinds: clay, grass and hard.
 */
package novi.norbevel.library.sportsbook.internal.models

enum class CourtSurfaceType {
    Clay,
    Grass,
    Hard
}
