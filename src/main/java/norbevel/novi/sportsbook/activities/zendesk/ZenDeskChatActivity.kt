package norbevel.novi.sportsbook.activities.zendesk

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.ZenDeskChatViewModel

/**
 * The support chat started from the chat form; it ends with the rating screen.
 */
class ZenDeskChatActivity : BaseZenDeskChatActivity<ZenDeskChatViewModel>(ZenDeskChatViewModel::class) {

    override fun getWelcomeMessage(): String = getString(R.string.chat_first_default_message)

    override fun submitActivityDismiss(): Boolean {
        finish()
        return false
    }

    override fun setShouldClearChatHistoryOnInit() {
        zendeskChatViewModel.setShouldClearChatHistoryOnInit(false)
    }

    override fun shouldShowRatingView(): Boolean = true
}
