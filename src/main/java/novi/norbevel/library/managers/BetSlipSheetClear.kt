/*
 * Two constants choosing the clear scope: one entry, or all of them.
 */
package novi.norbevel.library.managers

enum class BetSlipSheetClear {
    CLEAR_SINGLE,
    CLEAR_ALL;
}
