/*
 * Enumerates account notification kinds, each paired with a fixed type string.
 */
package novi.norbevel.library.signalr

/**
 * The type string can differ in case or spelling from the constant's name, as with
 * suspensionChanged and betBuilder, so compare incoming values against type and not against name.
 */
enum class AccountNotification(val type:String){
    kycStatus("KycStatus"),
    kycCategory("KycCategory"),
    freebetChange("FreebetChange"),
    inboxMessageActivation("InboxMessageActivation"),
    inboxMessageExpiration("InboxMessageExpiration"),
    promoCodeChange("PromoCodeChange"),
    sessionLimitReached("SessionLimitReached"),
    suspensionChanged("SuspensionsChanged"),
    depositLimitsReached("DepositLimitsReached"),
    lossLimitsReached("LossLimitsReached"),
    timeLimitsReached("TimeLimitsReached"),
    betBuilder("BETBUILDER"),
    sessionPlayingTimeReached("SessionPlayingTimeReached"),
    fundsChanged("FundsChanged"),
    customerDataChanged("CustomerDataChanged"),
    playerLogout("PlayerLogout");
}
