/*
 * Three sheet states, with UNKNOWN alongside open and closed.
 */
package novi.norbevel.library.managers

enum class BetSlipSheetState {
    OPEN,
    CLOSE,
    UNKNOWN;
}
