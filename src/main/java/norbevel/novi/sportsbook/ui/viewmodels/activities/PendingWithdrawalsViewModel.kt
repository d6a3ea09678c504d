package norbevel.novi.sportsbook.ui.viewmodels.activities

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel

/**
 * View model of the pending withdrawals activity; its list and cancelling are in
 * WithdrawalViewModel: it holds no state of its own.
 */
class PendingWithdrawalsViewModel(app: VelbetecApplication) : BaseViewModel(app)
