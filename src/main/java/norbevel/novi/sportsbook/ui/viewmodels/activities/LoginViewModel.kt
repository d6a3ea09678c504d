package norbevel.novi.sportsbook.ui.viewmodels.activities

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel

/**
 * View model of the login activity, whose login form is a fragment with the shared UserViewModel:
 * it holds no state of its own.
 */
class LoginViewModel(app: VelbetecApplication) : BaseViewModel(app)
