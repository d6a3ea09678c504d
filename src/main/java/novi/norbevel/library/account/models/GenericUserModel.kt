/*
 * Builds a user's display state from a ServerUserModel: the init block copies server fields, seeds
 * deposit, withdrawal and bonus amounts from walletDetails, and creates a currency formatter from
 * currencySysname. The fund getters pass amounts through getPriceWithDecimal and replace every
 * digit with '-' while hideFunds is set. updateFunds later replaces the amounts from a fresh
 * wallet. Equality and hashing depend only on profileId. The nested Gson deserializer picks
 * UserModel or GuestUserModel from isAuthenticated.
 */
package novi.norbevel.library.account.models

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.text.NumberFormat
import novi.norbevel.library.account.controllers.OddTypesEnum

/**
 * Holds display state built once from a server user, [data] (whose ids the account hub's channels
 * take); funds stay private and are read through formatted getters.
 */
abstract class GenericUserModel(val data: ServerUserModel) {
    val profileId: Int
    val firstName: String
    val userName: String
    val freeBetAmount: String
    val userEmail: String
    val showInboxIndicator: Boolean?
    val isAuthenticated: Boolean?
    val showBetRadioButton: Boolean?
    var lastLogin: String?
    val resetPassword: String?
    val passwordExpirationDate: String?
    var localeLanguage: String
    var language: String
    var oddType: OddTypesEnum?
    val oddsRepresentation: Int
    val timeZone: String
    val userGroup: String
    var pendingWithdraws: Boolean? = false
    val hasPromoCode: Boolean
    var betBuilderBetContextId: Int? = null
    var enablePredictionChallenge: Boolean? = null
    var suspensionReason: String?
    var forcedTransition: Boolean? = false
    var showNoviboardSportsbook: Boolean? = null
    var showGiftwheelSportsbook: Boolean? = null
    val walletDetails: ServerWalletDetails?
    var currencySymbol: String?
    val vipType: VipType?
    private var depositFunds: Double = 0.0
    private var withdrawalFunds: Double = 0.0
    private var withheldTax: Double = 0.0
    /**
     * The zero default makes shouldShowBonusAmount and shouldShowTurnOverAmount return false until
     * wallet bonus data arrives.
     */
    var bonusModel: BonusModel = BonusModel(0.0, 0.0, 0.0)
    var currency: NumberFormat? = null
    /**
     * When true, every fund getter masks digits but keeps separators and symbols.
     */
    var hideFunds: Boolean = false

    fun shouldShowBonusAmount(): Boolean {
        return bonusModel.money > 0.0
    }

    fun shouldShowTurnOverAmount(): Boolean {
        return bonusModel.credits > 0.0
    }

    init {
        profileId = data.profileId
        firstName = data.firstName
        userName = data.username
        freeBetAmount = data.freeBetAmountText ?: ""
        userEmail = data.email
        showInboxIndicator = data.showInboxIndicator
        isAuthenticated = data.isAuthenticated
        showBetRadioButton = data.showBetRadioButton
        lastLogin = data.lastLogin
        resetPassword = data.resetPassword
        passwordExpirationDate = data.passwordExpirationDate
        localeLanguage = data.languageSysname
        language = data.languageSysname
        // oddType is the mapped form of the server value; oddsRepresentation keeps the raw int.
        oddType = OddTypesEnum.fromServerValue(data.oddsRepresentation)
        oddsRepresentation = data.oddsRepresentation
        timeZone = data.timeZone
        userGroup = data.userGroupSysname
        // A null from the server is stored as false.
        pendingWithdraws = data.pendingWithdraws ?: false
        hasPromoCode = data.hasPromoCode
        betBuilderBetContextId = data.betBuilderBetContextId
        enablePredictionChallenge = data.enablePredictionChallenge
        suspensionReason = data.suspensionReason
        forcedTransition = data.forcedTransition
        showNoviboardSportsbook = data.showNoviboardSportsbook
        showGiftwheelSportsbook = data.showGiftwheelSportsbook
        walletDetails = data.walletDetails
        currencySymbol = data.currencySymbol
        vipType = data.vipType
        // Without walletDetails, deposit and withdrawal funds stay 0.0 and bonusModel keeps its
        // zero default.
        data.walletDetails?.also {
            depositFunds = it.funds
            withdrawalFunds = it.withdrawableFunds
            // bonusModel is replaced only when bonus data is present.
            it.bonusData?.also { bonus ->
                bonusModel = BonusModel(
                    bonus.bonusMoney,
                    bonus.bonusCredits,
                    bonus.bonusTarget,
                    bonus.sysname,
                )
            }
        }
        // Without currencySysname, currency stays null and amounts print through Double.toString.
        data.currencySysname?.also {
            currency = UserUtils.transformCurrency(it)
        }
    }

    fun getPriceWithDecimal(price: Double): String {
        // With no formatter, 12.5 returns "12.5".
        currency ?: return price.toString()
        val priceString = currency?.format(price) ?: price.toString()
        return priceString
    }

    fun getDepositFund(): String {
        // Masking works on the formatted text, so "12.50" becomes "--.--".
        return if (hideFunds) getPriceWithDecimal(depositFunds).replace("[0-9]".toRegex(), "-")
        else getPriceWithDecimal(depositFunds)
    }

    fun getWithdrawalFund(): String {
        return if (hideFunds) getPriceWithDecimal(withdrawalFunds).replace("[0-9]".toRegex(), "-")
        else getPriceWithDecimal(withdrawalFunds)
    }

    fun getBonusAmount(): String {
        return if (hideFunds) getPriceWithDecimal(bonusModel.money).replace("[0-9]".toRegex(), "-")
        else getPriceWithDecimal(bonusModel.money)
    }

    fun getTurnOverAmount(): String {
        // Builds "credits/target", for example "5.00/20.00", masked as "-.--/--.--".
        return if (hideFunds) "${getPriceWithDecimal(bonusModel.credits)}/${
            getPriceWithDecimal(bonusModel.target)
        }".replace("[0-9]".toRegex(), "-")
        else "${getPriceWithDecimal(bonusModel.credits)}/${getPriceWithDecimal(bonusModel.target)}"
    }

    fun getWithheldTax(): String {
        return if (hideFunds) getPriceWithDecimal(withheldTax).replace("[0-9]".toRegex(), "-")
        else getPriceWithDecimal(withheldTax)
    }

    /**
     * A wallet without bonus data leaves the existing bonusModel unchanged; currency and hideFunds
     * are not touched.
     */
    fun updateFunds(wallet: ServerWalletDetails) {
        depositFunds = wallet.funds
        withdrawalFunds = wallet.withdrawableFunds
        wallet.bonusData?.also {
            bonusModel = BonusModel(it.bonusMoney, it.bonusCredits, it.bonusTarget)
        }
    }

    /**
     * True when deposit funds are at or below the limit: with the default 0.0, funds of 0.0 give
     * true and 3.5 gives false.
     */
    fun enableBetRequestFunds(fundsLimit: Double = 0.0): Boolean {
        return depositFunds <= fundsLimit
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the same runtime class, so a UserModel and a GuestUserModel with equal
        // profileId are not equal.
        if (javaClass != other?.javaClass) return false

        other as GenericUserModel

        return profileId == other.profileId
    }

    /**
     * Like equality, the hash depends only on profileId.
     */
    override fun hashCode(): Int {
        return profileId
    }

    /**
     * Initialized after the init block; missing betting settings give false.
     */
    val canSetBetslip: Boolean = (data.bettingGenericAppSettings?.bettingAllowed) ?: false

    /**
     * True unless kyc, id, age and address all equal 1; a null documentsVerification counts as
     * unverified.
     */
    internal val needVerifyUser: Boolean = !isVerified(data)
    private fun isVerified(data: ServerUserModel): Boolean {
        val kyc = data.documentsVerification?.kyc == 1
        if (kyc && data.documentsVerification?.id == 1 && data.documentsVerification?.age == 1 && data.documentsVerification?.address == 1) {
            return true
        }else{
            return false
        }

    }

    val documentsVerification = data.documentsVerification

    class Deserializer : JsonDeserializer<GenericUserModel> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): GenericUserModel {
            // A new default Gson is used instead of the context, so adapters registered on the
            // calling Gson do not apply to ServerUserModel.
            val response = Gson().fromJson(json, ServerUserModel::class.java)
            // The authenticated flag alone decides which concrete subclass is returned.
            return if (response.isAuthenticated) {
                UserModel(response)
            } else {
                GuestUserModel(response)
            }
        }
    }
}
