/*
 * Limit kinds, each carrying the string key held in type.
 */
package norbevel.novi.sportsbook.models.enums

enum class LimitType(val type: String) {
    DEPOSIT_LIMIT("depositLimit"),
    STOP_LOSS_LIMIT("stopLossLimit"),
    TIME_LIMIT("timeLimit")
}
