/*
 * Lists bet slip states with their numeric codes, from Empty at 1 to BetReferral at 6.
 */
package novi.norbevel.library.sportsbook.internal.models.events

enum class BetSlipMode(val value: Int) {
    Empty(1),
    Input(2),
    Receipt(3),
    Delayed(4),
    Error(5),
    BetReferral(6);

    companion object {
        /**
         * Searches the constants linearly; an unknown code such as 7 returns Empty.
         */
        fun getMode(value: Int) : BetSlipMode {
            return values().find { it.value == value } ?: Empty
        }
    }
}
