package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.models.account_menu.LimitsNotificationChangeViewModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel
import novi.norbevel.library.account.models.limits.LimitsRequests

/**
 * here we generate limits for current server need it
 * @property data pending limit requests from the server
 * @property flowTriggered flow the limits belong to
 */

internal class CreateLimitsViewModelIfNeedItFunction(
    data: List<LimitsRequests>?,
    flowTriggered: DetailsAccountViewModel.FlowTriggered,
) : Function1<Int, LimitsNotificationChangeViewModel?> {

    /**
     * Kept as plain properties; the constructor values are stored unchanged for every invoke.
     */
    private val data = data
    private val flowTriggered = flowTriggered

    /**
     * Builds the notification model for the first request with the given subtype, or null if there is none
     *
     * @param subtype limit subtype
     */
    override fun invoke(subtype: Int) =
        data?.firstOrNull { it.subtype == subtype }?.let {
            // Only the first request with a matching subtype is used; later duplicates are
            // ignored. Null data or no match gives null, so the caller shows no pending change
            // notification.
            LimitsNotificationChangeViewModel(
                flow = flowTriggered,
                subtype = subtype,
                id = it.id,
                date = it.actionDate,
                limitValue = it.limit,
            )
        }

}
