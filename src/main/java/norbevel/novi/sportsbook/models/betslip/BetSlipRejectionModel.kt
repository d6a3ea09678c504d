/*
 * Exposes a handling option's texts through getters that read the option on every access, and
 * derives whether it can be used.
 */
package norbevel.novi.sportsbook.models.betslip

import android.view.View
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipItemRejectionHandlingOption

/**
 * One way to resolve a referred bet, offered on the bet slip: its title, message and amount,
 * and the bet (selection id or bet type sysname) it applies to. A disabled option can't be
 * chosen or rejected.
 */
data class BetSlipRejectionModel(
    val handlingOption: BetSlipItemRejectionHandlingOption?,
    val id: String?,
    val type: Int?
) {
    /**
     * Returns id unchanged; equality of the model compares handlingOption, id and type.
     */
    val compositeId: String? get() = id
    val title: String? get() = handlingOption?.title
    val description: String? get() = handlingOption?.message
    val price: String? get() = handlingOption?.formattedTitle
    /**
     * True when handlingOption is null or when isDisabled is false or null; only an explicit
     * isDisabled of true disables the option.
     */
    val isEnabled: Boolean get() = handlingOption?.isDisabled != true
    /**
     * Both visibilities follow isEnabled, so a disabled option hides the action button and the
     * choice container together.
     */
    val buttonActionVisibility: Int get() = if (isEnabled) View.VISIBLE else View.GONE
    val choiceContainerVisibility: Int get() = if (isEnabled) View.VISIBLE else View.GONE
}
