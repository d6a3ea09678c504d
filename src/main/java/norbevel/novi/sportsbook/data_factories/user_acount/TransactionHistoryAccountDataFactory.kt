/*
 * Turns a page of transaction history into flat list rows, five label/value rows for each
 * transaction (ID, date, description, type, amount), added after the rows already shown. Callers
 * pass the rows from earlier pages back in as previousList, so the result grows page by page and
 * keeps what came before. The walletActionTypeResId lambda maps the wallet action type code to a
 * string resource. Date and amount formatting read the locale and currency from
 * NoviAccountStorage.shared. Only the first row has rounded top corners and only the last has
 * rounded bottom corners, so the five rows render as one card.
 */
package norbevel.novi.sportsbook.data_factories.user_acount

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.account_menu.UserAccountListModel
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.smartCastTime

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.TransactionHistoryResponse

class TransactionHistoryAccountDataFactory {

    // creating function to convert response string
    // to string resource
    val walletActionTypeResId: (String?) -> (Int) = {
        when (it) {
            "DEPOSIT" -> R.string.DEPOSIT
            "VOIDWITHDRAW" -> R.string.VOIDWITHDRAW
            "VOIDED" -> R.string.VOIDED
            "CASINOTAXATIONROLLBACK" -> R.string.CASINOTAXATIONROLLBACK
            "TRANSFERIN" -> R.string.TRANSFERIN
            "CASINOTAXATIONBONUSROLLBACK" -> R.string.CASINOTAXATIONBONUSROLLBACK
            "VOIDDEPOSIT" -> R.string.VOIDDEPOSIT
            "VOIDFIRSTDEPOSITBONUS" -> R.string.VOIDFIRSTDEPOSITBONUS
            "THIRDDEPOSITBONUS" -> R.string.THIRDDEPOSITBONUS
            "CASINOTAXATIONBONUS" -> R.string.CASINOTAXATIONBONUS
            "CASINOTAXATION" -> R.string.CASINOTAXATION
            "WITHDRAW" -> R.string.WITHDRAW
            "BONUS" -> R.string.BONUS
            "SECONDDEPOSITBONUS" -> R.string.SECONDDEPOSITBONUS
            "BALANCETRANSFER" -> R.string.BALANCETRANSFER
            "TRANSFEROUT" -> R.string.TRANSFEROUT
            "FUNDSADJUST" -> R.string.FUNDSADJUST
            "FIRSTDEPOSITBONUS" -> R.string.FIRSTDEPOSITBONUS
            "VOIDCASINOBONUS" -> R.string.VOIDCASINOBONUS
            "CASINOBONUS" -> R.string.CASINOBONUS
            "FEESREFUNDBONUS" -> R.string.FEESREFUNDBONUS
            "VOIDBONUS" -> R.string.VOIDBONUS
            // Default fail safe [Empty]
            else -> R.string.empty
        }
    }

    /**
     * The earlier rows come first, then the new ones. Example: 10 earlier rows plus a page of 3
     * transactions returns 25 rows. If items is null, nothing is added and the old rows come back
     * unchanged. flatMap keeps each transaction's five rows together and in order.
     */
    fun parseResponseList(
        data: TransactionHistoryResponse,
        previousList: List<UserAccountListModel>
    ): List<UserAccountListModel> {

        // A new list is built, so the caller's previousList is never modified.
        val filteredList = mutableListOf<UserAccountListModel>()

        // assign previousList to filteredList
        filteredList.addAll(previousList)

        // map the new response
        val newList = data.items?.flatMap {
            // Row order matters for the shapes, so add or reorder rows together with their corner
            // radii. The type row sets typeStringId through walletActionTypeResId, so a null or
            // unknown code shows the empty string resource. The date value is null when
            // placementDate is null. The amount value is null when there is no user session or
            // currency.
            listOf(
                // Id
                UserAccountListModel(
                    titleId = R.string.withdrawal_id,
                    valueString = it.id.toString(),
                    typeShape = RoundedCornerShape(4.dp, 4.dp),
                    backgroundColor = R.color.backgroundColorItemList
                ),
                // Date
                UserAccountListModel(
                    titleId = R.string.date_short,
                    valueString = it.placementDate?.smartCastTime(
                        arrayOf(DateFormatType.responseLong, DateFormatType.longDateAndShortTime),
                        DateFormatType.longDateAndShortTimeSlashAmPm,
                        NoviAccountStorage.shared.currentLocale,
                        true
                    ),
                    typeShape = RoundedCornerShape(0.dp),
                    backgroundColor = R.color.backgroundColorItemListLight
                ),
                // Description
                UserAccountListModel(
                    titleId = R.string.description,
                    valueString = it.description,
                    typeShape = RoundedCornerShape(0.dp),
                    backgroundColor = R.color.backgroundColorItemListLight
                ),
                // Type
                UserAccountListModel(
                    titleId = R.string.type,
                    typeStringId = walletActionTypeResId(it.userWalletActionType),
                    typeShape = RoundedCornerShape(0.dp),
                    backgroundColor = R.color.backgroundColorItemListLight
                ),
                // Amount
                UserAccountListModel(
                    titleId = R.string.amount,
                    valueString = NoviAccountStorage.shared.userSession?.currency?.format(it.amount),
                    typeShape = RoundedCornerShape(
                        bottomStart = 4.dp,
                        bottomEnd = 4.dp
                    ),
                    backgroundColor = R.color.backgroundColorItemListLight,
                    textAlignment = 7
                )
            )
        } ?: listOf()

        filteredList.addAll(newList)

        return filteredList
    }
}
