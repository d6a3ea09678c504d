/*
 * Groups one casino bonus's title tab, info and steps, with a Compose state flag so VIP changes
 * trigger recomposition.
 */
package norbevel.novi.sportsbook.models.account_menu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class CasinoBonusModel(
    val bonusTitle: CasinoBonusTitleTab = CasinoBonusTitleTab(),
    val bonusInfo: CasinoBonusInfoModel = CasinoBonusInfoModel(),
    val steps: CasinoBonusSteps = CasinoBonusSteps(),
    val isVip: MutableState<Boolean> = mutableStateOf(false)
)
