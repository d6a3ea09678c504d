package norbevel.novi.sportsbook.ui.viewmodels.activities

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel

/**
 * View model of the self-excluded user's screen, which only shows its texts and the support button:
 * it holds no state of its own.
 */
class SelfExcludeUserViewModel(app: VelbetecApplication) : BaseViewModel(app)
