package norbevel.novi.sportsbook.ui.viewmodels.registration

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel

/**
 * View model registered for the registration's find-address dialog. No screen in the tree reads
 * it, so it holds no state of its own.
 */
class FindAddressViewModel(application: VelbetecApplication) : BaseViewModel(application)
