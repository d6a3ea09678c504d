/*
 * Reads one rejection handling option from the server and maps its integer type to a
 * BetRejectionHandlingOption through handlingOption, which is recomputed on every read.
 */
package novi.norbevel.library.sportsbook.internal.models.events

/**
 * One way the user may handle a rejected bet, with its texts and whether it can be chosen.
 */
class BetSlipItemRejectionHandlingOption {
    /**
     * Raw option code; handlingOption maps it like BetSlipItemRejection does.
     */
    val type: Int? = null
    val title: String? = null
    val formattedTitle: String? = null
    val message: String? = null
    val isDisabled: Boolean? = false

    /**
     * Code 0, null and any unknown code fall back to Normal.
     */
    val handlingOption: BetRejectionHandlingOption
        get() = when (type) {
            // For example, type 3 gives ReferAcceptLimited, while 5 or -1 give Normal.
            1 -> BetRejectionHandlingOption.AcceptLimited
            2 -> BetRejectionHandlingOption.AcceptSuggested
            3 -> BetRejectionHandlingOption.ReferAcceptLimited
            4 -> BetRejectionHandlingOption.ReferAllOrNothing
            else -> BetRejectionHandlingOption.Normal
        }
}
