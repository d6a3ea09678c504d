/*
 * Three choices, each tied to a fixed position from 0 to 2.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

enum class OpenBetsShortType(val position: Int) {
    Time(position = 0),
    MaxBet(position = 1),
    MaxReturn(position = 2)
}
