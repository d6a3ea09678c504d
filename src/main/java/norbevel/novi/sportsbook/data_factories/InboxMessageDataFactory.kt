package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.inbox.InboxMessageViewModel
import norbevel.novi.sportsbook.ui.viewmodels.inbox.InboxNoMessageViewModel
import norbevel.novi.sportsbook.ui.viewmodels.inbox.InboxPromoViewModel
import norbevel.novi.sportsbook.ui.viewmodels.inbox.InboxTitleViewModel
import novi.norbevel.library.account.models.InboxModel

/**
 * This manager handles converting the data from the domain layer, into a form that can be understood by the recycler view
 */
class InboxMessageDataFactory(){

    /**
     * Ids of expanded messages; they stay across calls to handle, so rebuilding the list keeps
     * expansion state.
     */
    private val expandedMessages = mutableListOf<Long>()

    /**
     * expand a message that has been clicked or collapse it if it has already expanded
     */
    fun toogleExpand(id:Long) {
        if(expandedMessages.contains(id)){
            expandedMessages.remove(id)
        } else {
            expandedMessages.add(id)
        }
    }


    /**
     * take the server response of inbox and format into a manageable list of different types be used by the recycler adapter
     */
    fun handle(inboxResponse: InboxModel): List<Any>{
        val result = arrayListOf<Any>()

        if(inboxResponse.messages.isNotEmpty()) {
            // The count passed is unread messages only; isRead null is not counted as unread.
            result.add(InboxTitleViewModel(R.string.account_menu_quick_messages, inboxResponse.messages.filter { it.isRead == false }.size))
            extractInboxMessages(inboxResponse).forEach { result.add(it) }
        }else {
            // Messages are empty here, so the count is always 0.
            result.add(InboxTitleViewModel(R.string.account_menu_quick_messages, inboxResponse.messages.size))
            result.add(InboxNoMessageViewModel(R.string.has_no_messages))
        }


        // A null hasPromoCode counts as no promo code.
        val hasPromoCode = inboxResponse.hasPromoCode == true

        // The promo header shows when there is a promo code or free bet text, even if no free bet
        // row follows.
        if (hasPromoCode || !inboxResponse.freeBetAmountText.isNullOrEmpty()) {
            result.add(InboxTitleViewModel(R.string.has_promo))
        }

        if(inboxResponse.hasPromoCode == true) {
            result.add(InboxPromoViewModel(R.string.promo_code_message))
        }

        if (!inboxResponse.freeBetAmountText.isNullOrEmpty()) {
            // Free bet text with a zero, negative or null count adds no row.
            if (inboxResponse.freeBetsCount?:0 > 0) {
                val recountOfPromo = inboxResponse.freeBetsCount.toString()

                // Exactly one free bet picks the singular string; more pick the plural one.
                if ((inboxResponse.freeBetsCount?:0) == 1) {
                    result.add(InboxPromoViewModel(R.string.account_welcome_bonus, inboxResponse.freeBetAmountText, recountOfPromo))
                } else {
                    result.add(InboxPromoViewModel(R.string.account_welcome_bonus_multiple_free_bets, inboxResponse.freeBetAmountText, recountOfPromo))
                }

            }
        }


        return result
    }



    /**
     * the message part of the inbox can have different types of display
     * that is handled here
     */
    private fun extractInboxMessages(inboxModel: InboxModel): List<InboxMessageViewModel> {
        // A message is expanded when its id was toggled an odd number of times.
        return inboxModel.messages.map {
            InboxMessageViewModel(it, expandedMessages.contains(it.id))
        }
    }


}
