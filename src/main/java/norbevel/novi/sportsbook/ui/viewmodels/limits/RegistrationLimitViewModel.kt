package norbevel.novi.sportsbook.ui.viewmodels.limits

import novi.norbevel.library.account.models.limits.LimitFrequency
import novi.norbevel.library.account.models.limits.LimitTypes
import novi.norbevel.library.account.models.limits.Limits

/**
 * A limit row of the registration's limits step: kind, chosen frequency, title, options, the hint
 * (the unit) of the value field and the preset value.
 */
data class RegistrationLimitViewModel(
    val limitType: LimitTypes,
    val frequency: LimitFrequency?,
    val limitTitle: Int,
    val limits: Limits?,
    val limitHint: Int,
    val defaultValue: Int?
)
