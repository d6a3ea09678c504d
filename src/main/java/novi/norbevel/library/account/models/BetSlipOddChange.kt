/*
 * Enumerates odd-change choices, each carrying a nullable integer state.
 */
package novi.norbevel.library.account.models

enum class BetSlipOddChange(val oddState: Int?) {
    /**
     * None carries a null state, unlike High (1) and Any (2).
     */
    High(1), Any(2), None(null);
}
