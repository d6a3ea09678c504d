package norbevel.novi.sportsbook.models

/**
 * Implementation for betslip message on success type item
 */
class BetSlipMessageSuccess(betSlipMessage: String?) :
        LocalModel((betSlipMessage?.hashCode() ?: 0), Type.BETSLIP_MESSAGE_SUCCESS) {

    /**
     * Always equal, so a new message text does not count as a content change.
     */
    override fun compareContent(other: Any?) = true

    val betSlipMessage = betSlipMessage
}
