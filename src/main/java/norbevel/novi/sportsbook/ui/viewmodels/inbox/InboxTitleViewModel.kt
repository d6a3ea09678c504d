package norbevel.novi.sportsbook.ui.viewmodels.inbox

/**
 * Headline row of the inbox: the title and, when given, the count shown after it.
 */
data class InboxTitleViewModel(val titleRes: Int? = null, val size: Int? = null)
