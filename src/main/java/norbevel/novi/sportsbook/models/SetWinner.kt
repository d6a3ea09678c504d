/*
 * Result of a set: home win, away win, or still undecided.
 */
package norbevel.novi.sportsbook.models

enum class SetWinner {
    HOME, AWAY, PENDING
}
