/*
 * Immutable state for an account limits view: constructor fields carry icon and text resources,
 * the expand flag, password input, the call outcome and the limit rows, while body properties
 * derive colours and display text from them. Updates go through copy, which builds a new instance
 * and so recomputes every derived value.
 */
package norbevel.novi.sportsbook.models.account_menu

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel

data class LimitsAccountModel(
    val iconStart: Int? = null,
    val valueText: Int? = null,
    val expandedText: Int? = null,
    val passwordTitle: Int? = null,
    val isExpand: Boolean = false,
    val passWordValue: String? = null,
    val flow: DetailsAccountViewModel.FlowTriggered? = null,
    val callResponseMessage: List<String>? = null,
    val callResponseSuccess: Boolean? = null,

    val infoMessageView: InfoMessageViewModel = InfoMessageViewModel(),
    val limitsModels: List<AccountLimitModel> = emptyList(),

    @StringRes
    val errorText: Int? = null,
    @StringRes
    val infoMessage: List<Int>? = null
) {
    @ColorRes
    val textColor = R.color.colorPrimaryGreyDark700opacity

    @ColorRes
    val valueTextColor = R.color.colorPrimaryGreyDark

    @ColorRes
    val valueTextColorExpandView = R.color.colorPrimaryGreyDark700opacity

    /**
     * Has three states: null when no password was given, false for an empty string, true
     * otherwise; it is evaluated once at construction.
     */
    val emptyPasswordValidationPassed = passWordValue?.isNotEmpty()

    @get:ColorRes
    val callResponseMessageTextColor by lazy {
        // Only an explicit true selects green; false and a missing result (null) both show red.
        if (callResponseSuccess == true) R.color.green_bright else R.color.red
    }

    val callMessageResponseFixedToOneVal by lazy {
        // Every message gets a trailing newline, including the last, so ["a", "b"] becomes
        // "a\nb\n"; a null or empty list yields an empty string.
        StringBuilder().apply {
            callResponseMessage?.forEach { message ->
                append("$message\n")
            }
        }.toString()
    }
}
