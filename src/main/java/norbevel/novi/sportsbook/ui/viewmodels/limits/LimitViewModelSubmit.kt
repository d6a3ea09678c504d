package norbevel.novi.sportsbook.ui.viewmodels.limits

import novi.norbevel.library.account.models.limits.LimitFrequency
import novi.norbevel.library.account.models.limits.LimitTypes

/**
 * The limit the user is choosing in a limits row: its kind, its frequency ([type]) and its value.
 * The row changes type and value in place and hands the same object on after each change.
 */
class LimitViewModelSubmit(val limitType: LimitTypes?, var type: LimitFrequency?, var value: Int?)
