/*
 * Chooses a ShareBetSlipUserState from three inputs: whether the current and shared slips carry a
 * bet-builder context id, whether a slip already exists, and, for plain slips, the item limit. The
 * branches cover every combination of these flags, so ADD is returned only from the final branch
 * when the slip is below the limit.
 */
package norbevel.novi.sportsbook.ui.viewmodels.activities

import novi.norbevel.library.sportsbook.SportBookStorage

class ShareBetSlipStateComputationImplConformer : ShareBetSlipStateComputationConformer {
    override fun handleShareBetId( hasAlreadyBetslip: Boolean,
                                   sharedBBBetContextId: Int?,
                                   betslipAtBBBetContextId: Int?,
                                   totalItemsCount: Int
    ) : ShareBetSlipUserState {
        val isAlreadyBBInBetslip = betslipAtBBBetContextId != null
        val isShareBetIdIsBetBuilder = sharedBBBetContextId != null

        // When the slip has a bet builder and the shared one does not, only hasAlreadyBetslip
        // decides whether an alert variant is used.
        if (isAlreadyBBInBetslip && !isShareBetIdIsBetBuilder && !hasAlreadyBetslip) {
            return ShareBetSlipUserState.ADD_ALL_DISABLE_BB_WITHOUT_ALERT
        } else if (isAlreadyBBInBetslip && !isShareBetIdIsBetBuilder && hasAlreadyBetslip){
            return ShareBetSlipUserState.ADD_ALL_DISABLE_BB
        }else if (isAlreadyBBInBetslip && isShareBetIdIsBetBuilder &&
            betslipAtBBBetContextId == sharedBBBetContextId) {
            // Both ids are present and equal here, e.g. 5 and 5. hasAlreadyBetslip is not
            // consulted in this branch or the next one, so 5 against 7 gives REPLACE_BB whether or
            // not a slip exists.
            return ShareBetSlipUserState.REPLACE_ALL_FOR_SAME_BB
        } else if(isAlreadyBBInBetslip && isShareBetIdIsBetBuilder && betslipAtBBBetContextId != sharedBBBetContextId){
            return ShareBetSlipUserState.REPLACE_BB
        }else if(!isAlreadyBBInBetslip && isShareBetIdIsBetBuilder && !hasAlreadyBetslip){
            return ShareBetSlipUserState.ADD_ALL_ENABLE_BB_WITHOUT_ALERT
        }else if(!isAlreadyBBInBetslip && !isShareBetIdIsBetBuilder && !hasAlreadyBetslip){
            return ShareBetSlipUserState.ADD_ALL_WITHOUT_ALERT
        }else if(!isAlreadyBBInBetslip && isShareBetIdIsBetBuilder && hasAlreadyBetslip){
            return ShareBetSlipUserState.REPLACE_AND_ENABLE_BB

        }else if(!isAlreadyBBInBetslip && !isShareBetIdIsBetBuilder && hasAlreadyBetslip){
            // The limit falls back to 20 when the configuration, its betSlip section or
            // maxBetItems is null.
            val maxBetItems = SportBookStorage.shared.configuration?.betSlip?.maxBetItems ?: 20
            // At or over the limit the slip is replaced: with the fallback, 20 items gives REPLACE
            // and 19 falls through to ADD.
            if(totalItemsCount >= maxBetItems){
                return ShareBetSlipUserState.REPLACE
            }
        }

        return ShareBetSlipUserState.ADD
    }




}
