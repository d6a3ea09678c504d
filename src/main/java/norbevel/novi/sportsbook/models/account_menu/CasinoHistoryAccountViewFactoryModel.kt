/*
 * Holds the casino history screen's date picker, paginated list and a pair of bonus models, with
 * Compose state for expansion and hiding.
 */
package norbevel.novi.sportsbook.models.account_menu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import norbevel.novi.compose_arch_module.ViewFactoryModel

/**
 * Hide starts true and expandBonus false; because Pair is immutable, changing either bonus means
 * assigning a new pair.
 */
data class CasinoHistoryAccountViewFactoryModel(
    val datePickerModel: DatePickerModel = DatePickerModel(),
    val accountListModel: AccountListPaginationModel = AccountListPaginationModel(),
    var expandBonus: MutableState<Boolean> = mutableStateOf(false),
    val bonusModel: MutableState<Pair<CasinoBonusModel, CasinoBonusModel>> = mutableStateOf(
        CasinoBonusModel() to CasinoBonusModel()
    ),
    @JvmField var hide: MutableState<Boolean> = mutableStateOf(true)

) : ViewFactoryModel
