/*
 * Display model for a confirmation about a changed or cancelled limit. A null limitValue switches
 * the text resources and the formatted value to the cancellation variant. Otherwise the value
 * formatting depends on whether the flow is TimeLimits.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.checkForComma
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import norbevel.novi.sportsbook.utils.extensions.removeTrailingZeros
import norbevel.novi.sportsbook.utils.extensions.smartCastTime

data class LimitsNotificationChangeViewModel(
    val limitValue: Int? = null, // null means cancelled
    val id: Int? = null,
    val date: String? = null,
    val subtype: Int? = null,
    val flow: DetailsAccountViewModel.FlowTriggered? = null
) {
    /**
     * Body properties are not part of equals, hashCode or the copy parameters; they are fixed per
     * instance from limitValue.
     */
    val infoText =
        if (limitValue == null) R.string.deposit_limit_cancelation else R.string.deposit_limit_daily_new_limit

    val dateValue by lazy {
        // Parses the raw date using the two listed input formats and rewrites it as longDate. A
        // null date gives null, computed on first access.
        date?.smartCastTime(
            arrayOf(DateFormatType.inboxMessageDate, DateFormatType.responseLongWithoutMs),
            outFormat = DateFormatType.longDate
        )
    }

    val dateText =
        if (limitValue == null) R.string.deposit_limit_cancelation_at else R.string.deposit_limit_daily_confirm_date

    /**
     * The first element is the value text and the second an optional unit string resource. For
     * example, limitValue 30 in the TimeLimits flow gives "30" passed through checkForComma and
     * removeTrailingZeros, paired with daily_coupon_filter_time. In any other flow, 30 goes
     * through currencyFormatted with no unit. A null limitValue yields no pair.
     */
    val limitFormatted: Pair<String, Int?>? by lazy {
        if (limitValue == null) {
            null
        } else if (flow == DetailsAccountViewModel.FlowTriggered.TimeLimits) {
            Pair(limitValue.toString().checkForComma().removeTrailingZeros(), R.string.daily_coupon_filter_time)
        } else {
            Pair(limitValue.currencyFormatted(), null)
        }
    }
}
