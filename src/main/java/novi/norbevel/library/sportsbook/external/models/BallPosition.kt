/*
 * Enum naming which side holds the ball or serve, or UNDEFINED.
 */
package novi.norbevel.library.sportsbook.external.models

enum class BallPosition {
    UNDEFINED,
    HOME,
    AWAY,
}
