/*
 * Adapts the shared Zendesk chat screen to the radio channel by giving it the radio welcome
 * message, clearing old chat history at start, hiding the rating view and closing the screen on
 * dismiss.
 */
package norbevel.novi.sportsbook.activities.betradio

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.zendesk.BaseZenDeskChatActivity
import norbevel.novi.sportsbook.ui.viewmodels.BetRadioZenDeskChatViewModel

/**
 * implement a zendesk chat activity for betRadio channel
 */
class BetRadioChatActivity : BaseZenDeskChatActivity<BetRadioZenDeskChatViewModel>(BetRadioZenDeskChatViewModel::class) {

    override fun getWelcomeMessage(): String = getString(R.string.chat_first_default_message_radio_channel)

    override fun submitActivityDismiss(): Boolean {
        finish()
        // The screen finishes itself and reports false to the base class.
        return false
    }

    override fun setShouldClearChatHistoryOnInit() {
        // Passes true so the view model clears the chat history when the chat starts.
        zendeskChatViewModel.setShouldClearChatHistoryOnInit(true)
    }

    override fun shouldShowRatingView(): Boolean {
        return false
    }
}
