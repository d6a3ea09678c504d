package norbevel.novi.sportsbook.models.account_menu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import norbevel.novi.compose_arch_module.ViewFactoryModel

/**
 * State of the transaction history screen: the date range, the paged list, the total, and whether
 * the toolbar is collapsed.
 */
data class TransactionHistoryAccountViewFactoryModel(
    val datePickerModel: DatePickerModel = DatePickerModel(),
    val accountListModel: AccountListPaginationModel = AccountListPaginationModel(),
    val summaryModel: SummaryModel = SummaryModel(),
    @JvmField var hide: MutableState<Boolean> = mutableStateOf(true)
) : ViewFactoryModel
