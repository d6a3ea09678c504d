/*
 * Holds a user's account, settings, wallet and session data in one data class whose defaults fill
 * in fields that are not supplied. Only funds and walletDetails are mutable, so they can change
 * without a copy, and one helper renders virtualSessionId as text.
 */
package novi.norbevel.library.account.models

/**
 * Every construction must pass sessionId, virtualSessionId and vipType, since only they lack
 * defaults. equals, hashCode and copy cover every constructor field, including the two vars.
 */
data class ServerUserModel(
    val firstName: String = "",
    val email: String = "",
    val username: String = "",
    val profileId: Int = -1,
    val serverIp: String? = null,
    val freeBetAmountText: String? = "",
    var funds: Double = 0.0,
    val isAuthenticated: Boolean = false,
    val showBetRadioButton: Boolean = false,
    val languageSysname: String = "",
    val currencySysname: String? = null,
    val currencySymbol: String? = null,
    val pendingWithdraws: Boolean? = false,
    val hasPromoCode: Boolean = false,
    val enablePredictionChallenge: Boolean = false,
    val oddsRepresentation: Int = -1,
    val userGroupSysname: String = "",
    val timeZone: String = "",
    val timeZoneOffset: String = "",
    val userTimeStampUnix: Long = 0,
    val countrySysname: String = "",
    val bettingGenericAppSettings: BettingAppSettingsModel? = null,
    val documentsVerification: DocumentVerification? = null,
    var walletDetails: ServerWalletDetails? = null,
    val checkUserStatusUrl: String? = "",
    val showInboxIndicator: Boolean? = false,
    val suspensionReason: String? = "",
    val forcedTransition: Boolean? = false,
    val betBuilderBetContextId: Int? = null,
    val showNoviboardSportsbook: Boolean? = false,
    val showGiftwheelSportsbook: Boolean? = false,
    val sessionId: String?,
    val lastLogin: String? = null,
    val resetPassword: String? = null,
    val passwordExpirationDate: String? = null,
    val virtualSessionId: Any?,
    val vipType: VipType?
) {
    // A numeric session id may arrive as a Double; render it without the fractional part.
    fun getVirtualSessionIdUnwrapped(): String {
        // A Double such as 12345.0 becomes "12345" because toLong truncates (12.9 gives "12"). Any
        // other type uses its own toString, and null yields the text "null".
        return (virtualSessionId as? Double)?.toLong()?.toString() ?: virtualSessionId.toString()
    }
}
