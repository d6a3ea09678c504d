package norbevel.novi.sportsbook.models.userbets.openbets

// follow this conformer for colors of different states in cash out & partial cashout button
interface CashoutButtonColorConformer {
    fun partialCashoutCogNormal(): Int
    fun partialCashoutCogActive(): Int
    /**
     * Each Pair holds a drawable resource id first and a colour resource id second.
     */
    fun normalStateWithPartial(): Pair<Int, Int>
    fun normalStateWithOutPartial(): Pair<Int, Int>
    fun confirmationWithPartialState(): Pair<Int, Int>
    fun confirmationWithOutPartialState(): Pair<Int, Int>
    fun confirmationCashOut(): Pair<Int, Int>
    fun elseState(): Pair<Int, Int>
    /**
     * Used when a cash-out attempt fails; it returns the same pair as
     * confirmationWithOutPartialState.
     */
    fun erroState(): Pair<Int, Int>
    fun partialCashoutIconBackgroundLoading(): Int
    fun partialCashoutIconBackgroundConfirmation(): Int
}
