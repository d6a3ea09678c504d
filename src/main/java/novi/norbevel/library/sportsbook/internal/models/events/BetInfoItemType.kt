/*
 * Pairs each bet-info display kind with the string key it carries.
 */
package novi.norbevel.library.sportsbook.internal.models.events

enum class BetInfoItemType(val type: String) {
    CounterDisplay("Counter"),
    TeamDisplay("Team");
}
