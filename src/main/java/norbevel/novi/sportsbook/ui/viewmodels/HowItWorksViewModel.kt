package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel

/**
 * View model registered for the novi league's how-it-works page. The page's rows come from
 * NoviLeagueMainViewModel.getHowItWorks; this one holds no state of its own.
 */
class HowItWorksViewModel(application: VelbetecApplication) : BaseViewModel(application)
