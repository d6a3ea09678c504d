package norbevel.novi.sportsbook.ui.viewmodels.novileague

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel

/**
 * View model of the novi league container, which only switches between the questions and the
 * totals (through the shared NoviLeagueMainViewModel): it holds no state of its own.
 */
class NovileagueContainerViewModel(application: VelbetecApplication) : BaseViewModel(application)
