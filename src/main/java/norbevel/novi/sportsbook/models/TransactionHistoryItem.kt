/*
 * Builds a transaction-history row from a response. Init formats the placement date once and maps
 * the wallet action type to a string resource. The date, time and amount getters derive their text
 * on each read. The currency formatter is read from the shared session when the item is created.
 */
package norbevel.novi.sportsbook.models

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.smartCastTime
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.TransactionHistoryItemResponse

class TransactionHistoryItem(data: TransactionHistoryItemResponse) :
    LocalModel(data.id?.toInt() ?: 0, Type.TRANSACTION_HISTORY_ITEM) {

    val dateString: String?
    val walletActionTypeResId: Int
    val description: String = data.description ?: ""
    /**
     * This is null when there is no user session, and formattedAmount then returns an empty
     * string.
     */
    val numberFormatter = NoviAccountStorage.shared.userSession?.currency
    val amount: Double = data.amount ?: 0.0
    val transactionCode: Long = data.id ?: 0L

    init {
        // This stays null when placementDate is null. Otherwise smartCastTime receives both input
        // formats, the slash AM/PM output format and the current locale.
        dateString = data.placementDate?.let { date ->
            date.smartCastTime(
                inputArray = arrayOf(DateFormatType.responseLong, DateFormatType.longDateAndShortTime),
                outFormat = DateFormatType.longDateAndShortTimeSlashAmPm,
                location = NoviAccountStorage.shared.currentLocale,
                dateOnly = true
            )
        }
        // Each known action code maps to the string resource of the same name; unknown or null
        // codes use the generic fallback string.
        walletActionTypeResId = when (data.userWalletActionType) {
            "BALANCETRANSFER" -> R.string.BALANCETRANSFER
            "BONUS" -> R.string.BONUS
            "CASINOBONUS" -> R.string.CASINOBONUS
            "CASINOTAXATION" -> R.string.CASINOTAXATION
            "CASINOTAXATIONBONUS" -> R.string.CASINOTAXATIONBONUS
            "CASINOTAXATIONBONUSROLLBACK" -> R.string.CASINOTAXATIONBONUSROLLBACK
            "CASINOTAXATIONROLLBACK" -> R.string.CASINOTAXATIONROLLBACK
            "DEPOSIT" -> R.string.DEPOSIT
            "FEESREFUNDBONUS" -> R.string.FEESREFUNDBONUS
            "FIRSTDEPOSITBONUS" -> R.string.FIRSTDEPOSITBONUS
            "FUNDSADJUST" -> R.string.FUNDSADJUST
            "SECONDDEPOSITBONUS" -> R.string.SECONDDEPOSITBONUS
            "THIRDDEPOSITBONUS" -> R.string.THIRDDEPOSITBONUS
            "TRANSFERIN" -> R.string.TRANSFERIN
            "TRANSFEROUT" -> R.string.TRANSFEROUT
            "VOIDBONUS" -> R.string.VOIDBONUS
            "VOIDCASINOBONUS" -> R.string.VOIDCASINOBONUS
            "VOIDDEPOSIT" -> R.string.VOIDDEPOSIT
            "VOIDED" -> R.string.VOIDED
            "VOIDFIRSTDEPOSITBONUS" -> R.string.VOIDFIRSTDEPOSITBONUS
            "VOIDWITHDRAW" -> R.string.VOIDWITHDRAW
            "WITHDRAW" -> R.string.WITHDRAW
            else -> R.string.generic_fallback_string
        }
    }

    val date: String
        get() = try {
            // A null dateString gives an empty string, and any exception while taking the part
            // gives "undefined".
            dateString?.split(*charArrayOf())?.get(0) ?: ""

        } catch (e: Exception) {
            "undefined"
        }

    val time: String
        get() = try {
            // Same fallbacks as date, but it takes the second part, so a missing second part gives
            // "undefined".
            dateString?.split(*charArrayOf())?.get(1)?.removeSuffix("") ?: ""

        } catch (e: Exception) {
            "undefined"
        }

    val completeDate: String
        get() = dateString ?: ""

    val formattedAmount: String
        get() = numberFormatter?.format(amount) ?: ""


    /**
     * Only action type, description and amount are compared; id, date and transactionCode are
     * ignored.
     */
    override fun compareContent(other: Any?): Boolean {
        (other as? TransactionHistoryItem)?.let { item ->
            if(item.walletActionTypeResId == this.walletActionTypeResId
                && item.description == this.description
                && item.amount == this.amount
            ){
                return true
            }
        }
        return false
    }

}
