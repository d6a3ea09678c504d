package norbevel.novi.sportsbook.models.account_menu

import androidx.annotation.StringRes
import norbevel.novi.sportsbook.R

/**
 * The casino settings section: the play time and reality check reminders.
 */
data class CasinoSettingsModel(
    val casinoInnerFlowList: List<CasinoSettingsInnerModel>? = null,
    @StringRes val title: Int = R.string.account_casino_settings
)
