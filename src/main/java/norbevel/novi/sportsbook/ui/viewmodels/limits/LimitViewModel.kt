package norbevel.novi.sportsbook.ui.viewmodels.limits

import novi.norbevel.library.account.models.limits.LimitFrequency
import novi.norbevel.library.account.models.limits.LimitTypes
import novi.norbevel.library.account.models.limits.Limits

/**
 * One row of the limits pop-up: the limit's kind and options, the frequency it opens with, the
 * preset value and the row title.
 */
data class LimitViewModel(
    val limitType: LimitTypes,
    val frequency: LimitFrequency?,
    val limits: Limits?,
    val defaultValue: Int?,
    val viewTitle: Int
)
