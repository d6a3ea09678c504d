package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.VelbetecApplication

/**
 * The chat of the bet radio channel: the same chat as ZenDeskChatViewModel, kept apart so the
 * radio chat and the support chat do not share one view model.
 */
class BetRadioZenDeskChatViewModel(application: VelbetecApplication) : ZenDeskChatViewModel(application)
