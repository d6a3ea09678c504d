/*
 * Carries an optional resource id for an empty-inbox message, null by default.
 */
package norbevel.novi.sportsbook.ui.viewmodels.inbox

class InboxNoMessageViewModel(val messageRes: Int? = null)
